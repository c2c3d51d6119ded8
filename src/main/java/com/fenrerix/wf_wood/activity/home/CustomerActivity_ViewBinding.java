/*
 * Sets CustomerActivity's search box, list, status view and refresh layout fields from a root
 * view. Both the back and search buttons go to the one onClick method, which receives the clicked
 * view so it can tell them apart by id. unbind clears the four fields and both click listeners,
 * and it can run only once. The lookups are required, so a missing id or wrong view type fails
 * while binding, with the quoted member name.
 */
package com.fenrerix.wf_wood.activity.home;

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
 * Binds the views of CustomerActivity and sends its clicks to the annotated methods.
 */
public class CustomerActivity_ViewBinding implements Unbinder {
  private CustomerActivity target;

  /**
   * The back and search views are kept so unbind can detach their listeners.
   */
  private View mCustomerBackView;

  private View mCustomerListSearchView;

  @UiThread
  public CustomerActivity_ViewBinding(CustomerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerActivity_ViewBinding(final CustomerActivity target, View source) {
    this.target = target;

    View view;
    target.mSearchName = Utils.findRequiredViewAsType(source, R.id.mCustomerSearchName, "field 'mSearchName'", EditText.class);
    target.rcy = Utils.findRequiredViewAsType(source, R.id.mCustomerRcy, "field 'rcy'", RecyclerView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.mCustomerStatusView, "field 'mStatusView'", MultipleStatusView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mCustomerRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.mCustomerBack, "method 'onClick'");
    mCustomerBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is forwarded; onClick uses its id to choose between finishing and
        // reloading.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCustomerListSearch, "method 'onClick'");
    mCustomerListSearchView = view;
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
    CustomerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first lets the guard above reject a second unbind.
    this.target = null;

    target.mSearchName = null;
    target.rcy = null;
    target.mStatusView = null;
    target.mRefresh = null;

    // Removing both listeners drops the views' references to the activity through the click
    // callbacks.
    mCustomerBackView.setOnClickListener(null);
    mCustomerBackView = null;

    mCustomerListSearchView.setOnClickListener(null);
    mCustomerListSearchView = null;
  }
}
