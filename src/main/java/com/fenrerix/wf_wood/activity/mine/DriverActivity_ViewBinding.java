/*
 * Binds four fields of a DriverActivity (search text, list, status view, refresh layout) and
 * routes clicks on the back, search and add views to its onClick. The constructor runs on the UI
 * thread and requires every id to be present under the source view. unbind() nulls the fields,
 * removes the three listeners and throws if it is called a second time.
 */
package com.fenrerix.wf_wood.activity.mine;

import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.classic.common.MultipleStatusView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrerix.wf_wood.R;

/**
 * Binds the views of DriverActivity and sends its clicks to the annotated methods.
 */
public class DriverActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor; unbind() nulls it first, so later calls can detect that the binding is
   * already cleared.
   */
  private DriverActivity target;

  /**
   * The click views are stored only so their listeners can be detached later.
   */
  private View mDriverBackView;

  private View mDriverSearchView;

  private View mDriverAddView;

  @UiThread
  public DriverActivity_ViewBinding(DriverActivity target) {
    // Binds against the window's decor view, which needs the content view to be set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverActivity_ViewBinding(final DriverActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted description if the id is absent or the view has
    // the wrong type.
    target.mSearchName = Utils.findRequiredViewAsType(source, R.id.mDriverSearchName, "field 'mSearchName'", EditText.class);
    target.rcy = Utils.findRequiredViewAsType(source, R.id.mDriverRcy, "field 'rcy'", RecyclerView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.mDriverStatusView, "field 'mStatusView'", MultipleStatusView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mDriverRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    // Clicks go through a debouncing listener, so repeated taps in quick succession call onClick
    // only once.
    view = Utils.findRequiredView(source, R.id.mDriverBack, "method 'onClick'");
    mDriverBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mDriverSearch, "method 'onClick'");
    mDriverSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The add view shares onClick with back and search; DriverActivity branches on the view id.
    view = Utils.findRequiredView(source, R.id.mDriverAdd, "method 'onClick'");
    mDriverAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverActivity target = this.target;
    // Guards against a second unbind(), which would otherwise dereference views that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchName = null;
    target.rcy = null;
    target.mStatusView = null;
    target.mRefresh = null;

    // The listener is cleared before the reference is dropped, so the view no longer holds the
    // activity through it.
    mDriverBackView.setOnClickListener(null);
    mDriverBackView = null;

    mDriverSearchView.setOnClickListener(null);
    mDriverSearchView = null;

    mDriverAddView.setOnClickListener(null);
    mDriverAddView = null;
  }
}
