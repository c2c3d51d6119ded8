/*
 * Connects SelectShipperActivity's annotated view fields and its click handler to the inflated
 * layout, and undoes that connection in unbind. The constructor looks up each view by id, failing
 * if a required one is missing. It routes the back and search buttons to onViewClicked through
 * debounced listeners. unbind clears the fields and listeners and may run only once.
 */
package com.fenrerix.wf_wood.activity.mine;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.fenrerix.wf_wood.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SelectShipperActivity_ViewBinding implements Unbinder {
  private SelectShipperActivity target;

  /**
   * The two button views are kept so that unbind can detach their listeners.
   */
  private View mBackView;

  private View mSearchView;

  /**
   * Takes the window's decor view as the lookup root, so the content view must already be set, as
   * onCreate does before binding.
   */
  public SelectShipperActivity_ViewBinding(SelectShipperActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectShipperActivity_ViewBinding(final SelectShipperActivity target, View source) {
    this.target = target;

    View view;
    target.rcy = Utils.findRequiredViewAsType(source, R.id.mSelectShipperRcy, "field 'rcy'", RecyclerView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.mSelectShipperStatusView, "field 'mStatusView'", MultipleStatusView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mSelectShipperRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mSerarchName = Utils.findRequiredViewAsType(source, R.id.mSelectShipperListSearchName, "field 'mSerarchName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mSelectShipperBack, "method 'onViewClicked'");
    mBackView = view;
    // A debouncing listener filters rapid repeated taps, so one quick double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSelectShipperListSearch, "method 'onViewClicked'");
    mSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectShipperActivity target = this.target;
    // target is nulled by the first unbind, so a second call fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcy = null;
    target.mStatusView = null;
    target.mRefresh = null;
    target.mSerarchName = null;

    mBackView.setOnClickListener(null);
    mBackView = null;
    mSearchView.setOnClickListener(null);
    mSearchView = null;
  }
}
