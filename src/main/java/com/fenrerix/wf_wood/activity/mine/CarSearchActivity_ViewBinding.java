/*
 * Looks up the views of a CarSearchActivity inside a root view and assigns the edit field, list,
 * status view and refresh layout to the activity's fields. It also routes clicks on the back and
 * search views to the activity's onClick. The constructor runs on the UI thread, and every lookup
 * is required, so the layout holding these ids must already be in the source view. unbind() then
 * clears the same fields and listeners, and it may run only once.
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
 * Binds the views of CarSearchActivity and sends its clicks to the annotated methods.
 */
public class CarSearchActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); a null value afterwards marks the binding as cleared.
   */
  private CarSearchActivity target;

  /**
   * Kept only so unbind() can detach the click listener from it.
   */
  private View mCarSearchBackView;

  private View mCarSearchSearchView;

  @UiThread
  public CarSearchActivity_ViewBinding(CarSearchActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarSearchActivity_ViewBinding(final CarSearchActivity target, View source) {
    this.target = target;

    View view;
    target.mSearchName = Utils.findRequiredViewAsType(source, R.id.mCarSearchSearchName, "field 'mSearchName'", EditText.class);
    target.rcy = Utils.findRequiredViewAsType(source, R.id.mCarSearchRcy, "field 'rcy'", RecyclerView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.mCarSearchStatusView, "field 'mStatusView'", MultipleStatusView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mCarSearchRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    // Both click views call the same onClick with the clicked view, so the activity tells them
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.mCarSearchBack, "method 'onClick'");
    mCarSearchBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCarSearchSearch, "method 'onClick'");
    mCarSearchSearchView = view;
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
    CarSearchActivity target = this.target;
    // A second unbind() finds target null and throws, instead of touching views that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchName = null;
    target.rcy = null;
    target.mStatusView = null;
    target.mRefresh = null;

    mCarSearchBackView.setOnClickListener(null);
    mCarSearchBackView = null;

    mCarSearchSearchView.setOnClickListener(null);
    mCarSearchSearchView = null;
  }
}
