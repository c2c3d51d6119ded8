/*
 * Connects the order list screen's layout to OrderFragment. Twenty views go into fragment fields.
 * Six views, two of them among those fields, send their clicks to the fragment's onClick with the
 * clicked view. All lookups happen once in the constructor and throw on a missing id or a
 * mismatched class. unbind clears the twenty fields, then detaches the six listeners through the
 * views kept in private fields.
 */
package com.fenrerix.wf_wood.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.fenrerix.wf_wood.view.AppMultipleStatusView;
import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrerix.wf_wood.R;

/**
 * Binds the views of OrderFragment and sends its clicks to the annotated methods.
 */
public class OrderFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check at the top of unbind relies on this.
   */
  private OrderFragment target;

  /**
   * Kept only to clear the listener in unbind. The search buttons have no field in the fragment.
   */
  private View mOrderFragmentSearchView;

  private View mOrderFragmentSearch2View;

  private View mOrderFragmentBackBtnView;

  private View mOrderDrawerConfrimView;

  private View mOrderDrawerClearView;

  private View mOrderFragmentDispatchView;

  /**
   * Must run on the main thread. Field lookups and listener setup are interleaved, but none
   * depends on another, so the order only decides which error comes first when ids are missing.
   */
  @UiThread
  public OrderFragment_ViewBinding(final OrderFragment target, View source) {
    this.target = target;

    View view;
    // Both toolbar ids must exist in the inflated layout, or binding throws.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mOrderFragmentToolbar, "field 'mToolbar'", Toolbar.class);
    target.mOtherToolbar = Utils.findRequiredViewAsType(source, R.id.mOrderFragmentOtherToolbar, "field 'mOtherToolbar'", Toolbar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mOrderFragmentTabLayout, "field 'mTabLayout'", CommonTabLayout.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mOrderRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.rcy = Utils.findRequiredViewAsType(source, R.id.mOrderRcy, "field 'rcy'", RecyclerView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.mOrderStatusView, "field 'mStatusView'", AppMultipleStatusView.class);
    // The drawer root is looked up as a SmartRefreshLayout; any other class under this id makes
    // the cast throw.
    target.mDrawerRootLayout = Utils.findRequiredViewAsType(source, R.id.mOrderFragmentDrawerRootLayout, "field 'mDrawerRootLayout'", SmartRefreshLayout.class);
    // The eight drawer EditText fields are filled without listeners; this class attaches nothing
    // to them.
    target.mDrawerMaterialName = Utils.findRequiredViewAsType(source, R.id.mOrderDrawerMaterialName, "field 'mDrawerMaterialName'", EditText.class);
    target.mDrawerCarsName = Utils.findRequiredViewAsType(source, R.id.mOrderDrawerCarsName, "field 'mDrawerCarsName'", EditText.class);
    target.mDrawerDriverName = Utils.findRequiredViewAsType(source, R.id.mOrderDrawerDriverName, "field 'mDrawerDriverName'", EditText.class);
    target.mDrawerOrderNo = Utils.findRequiredViewAsType(source, R.id.mOrderDrawerOrderNo, "field 'mDrawerOrderNo'", EditText.class);
    target.mDrawerSendCustomer = Utils.findRequiredViewAsType(source, R.id.mOrderDrawerSendCustomer, "field 'mDrawerSendCustomer'", EditText.class);
    target.mDrawerReceivedCustomer = Utils.findRequiredViewAsType(source, R.id.mOrderDrawerReceivedCustomer, "field 'mDrawerReceivedCustomer'", EditText.class);
    target.mDrawerCYS = Utils.findRequiredViewAsType(source, R.id.mOrderDrawerCYS, "field 'mDrawerCYS'", EditText.class);
    // Bound both as a TextView field and as a click source. The kept view and
    // target.mDrawerConfrim are the same object.
    view = Utils.findRequiredView(source, R.id.mOrderDrawerConfrim, "field 'mDrawerConfrim' and method 'onClick'");
    target.mDrawerConfrim = Utils.castView(view, R.id.mOrderDrawerConfrim, "field 'mDrawerConfrim'", TextView.class);
    mOrderDrawerConfrimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same onClick, so the fragment receives the view and decides
        // what the click means.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mOrderDrawerClear, "field 'mDrawerClear' and method 'onClick'");
    target.mDrawerClear = Utils.castView(view, R.id.mOrderDrawerClear, "field 'mDrawerClear'", TextView.class);
    mOrderDrawerClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.mOrderDrawerLayout, "field 'mDrawerLayout'", DrawerLayout.class);
    // The totals views are bound without listeners.
    target.mTotalLayout = Utils.findRequiredViewAsType(source, R.id.mWeighTotalLayout, "field 'mTotalLayout'", LinearLayout.class);
    target.mTotalCars = Utils.findRequiredViewAsType(source, R.id.mWeighTotalCars, "field 'mTotalCars'", TextView.class);
    target.mDrawerTypeRcy = Utils.findRequiredViewAsType(source, R.id.mOrderDrawerTypeRcy, "field 'mDrawerTypeRcy'", RecyclerView.class);
    // This and the three lookups below are click sources only, so no cast is made and no fragment
    // field is written.
    view = Utils.findRequiredView(source, R.id.mOrderFragmentSearch, "method 'onClick'");
    mOrderFragmentSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mOrderFragmentSearch2, "method 'onClick'");
    mOrderFragmentSearch2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mOrderFragmentBackBtn, "method 'onClick'");
    mOrderFragmentBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mOrderFragmentDispatch, "method 'onClick'");
    mOrderFragmentDispatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the fields before the listeners. A second call throws, because the first set target to
   * null.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment sees null in all twenty fields, so code that may run after the view
    // is destroyed must check them.
    target.mToolbar = null;
    target.mOtherToolbar = null;
    target.mTabLayout = null;
    target.mRefresh = null;
    target.rcy = null;
    target.mStatusView = null;
    target.mDrawerRootLayout = null;
    target.mDrawerMaterialName = null;
    target.mDrawerCarsName = null;
    target.mDrawerDriverName = null;
    target.mDrawerOrderNo = null;
    target.mDrawerSendCustomer = null;
    target.mDrawerReceivedCustomer = null;
    target.mDrawerCYS = null;
    target.mDrawerConfrim = null;
    target.mDrawerClear = null;
    target.mDrawerLayout = null;
    target.mTotalLayout = null;
    target.mTotalCars = null;
    target.mDrawerTypeRcy = null;

    // Removing the listener drops the view's path back to the fragment, which the listener holds.
    mOrderFragmentSearchView.setOnClickListener(null);
    mOrderFragmentSearchView = null;

    mOrderFragmentSearch2View.setOnClickListener(null);
    mOrderFragmentSearch2View = null;

    mOrderFragmentBackBtnView.setOnClickListener(null);
    mOrderFragmentBackBtnView = null;

    mOrderDrawerConfrimView.setOnClickListener(null);
    mOrderDrawerConfrimView = null;

    mOrderDrawerClearView.setOnClickListener(null);
    mOrderDrawerClearView = null;

    mOrderFragmentDispatchView.setOnClickListener(null);
    mOrderFragmentDispatchView = null;
  }
}
