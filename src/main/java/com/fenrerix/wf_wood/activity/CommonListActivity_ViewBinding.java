/*
 * Fills CommonListActivity's title, list, status and refresh fields from a root view, routes the
 * back button to onBack, and undoes both in unbind. The one-argument constructor uses the window's
 * decor view as the root. Every lookup is required, so a missing id or a view of another type
 * fails while binding, with the quoted member name in the message. Back clicks pass through a
 * debouncing listener before onBack runs.
 */
package com.fenrerix.wf_wood.activity;

import android.view.View;
import android.widget.TextView;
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
 * Binds the views of CommonListActivity and sends its clicks to the annotated methods.
 */
public class CommonListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as released, so a second unbind throws.
   */
  private CommonListActivity target;

  private View mListBackView;

  @UiThread
  public CommonListActivity_ViewBinding(CommonListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonListActivity_ViewBinding(final CommonListActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mListTitle, "field 'mTitle'", TextView.class);
    target.rcy = Utils.findRequiredViewAsType(source, R.id.mListRcy, "field 'rcy'", RecyclerView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.mListStatusView, "field 'mStatusView'", MultipleStatusView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mListRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.mListBack, "method 'onBack'");
    // Kept so unbind can detach the listener from this same view.
    mListBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the guard above rejects any later call.
    this.target = null;

    target.mTitle = null;
    target.rcy = null;
    target.mStatusView = null;
    target.mRefresh = null;

    // Removing the listener drops the view's reference to the activity through the click callback.
    mListBackView.setOnClickListener(null);
    mListBackView = null;
  }
}
