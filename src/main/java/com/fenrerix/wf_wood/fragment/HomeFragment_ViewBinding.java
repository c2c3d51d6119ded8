/*
 * Connects HomeFragment to its layout: the constructor looks up each required view by id, stores
 * it in the fragment's package-visible fields and, for the five clickable views, sets a debounced
 * listener that forwards to HomeFragment.onClick. unbind undoes this once, setting those fields
 * and listeners to null, and HomeFragment's network callbacks rely on mRefresh being null
 * afterwards.
 */
package com.fenrerix.wf_wood.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.view.AppMultipleStatusView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses the null value to refuse a second call.
   */
  private HomeFragment target;

  /**
   * Clickable views are kept only so unbind can remove their listeners; the search, confirm and
   * clear views have no field in HomeFragment.
   */
  private View dispatchView;

  private View fabView;

  private View searchView;

  private View confirmView;

  private View clearView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, with the quoted text
    // naming the field in the message.
    target.mDrawerRootLayout = Utils.findRequiredViewAsType(source, R.id.mHomeFragmentDrawerRootLayout, "field 'mDrawerRootLayout'", SmartRefreshLayout.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.mHomeDrawerLayout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mDrawerRcy = Utils.findRequiredViewAsType(source, R.id.mHomeDrawerRcy, "field 'mDrawerRcy'", RecyclerView.class);
    target.mDrawerMaterialName = Utils.findRequiredViewAsType(source, R.id.mHomeDrawerMaterialName, "field 'mDrawerMaterialName'", EditText.class);
    target.mDrawerOrderNumber = Utils.findRequiredViewAsType(source, R.id.mHomeDrawerOrderNumber, "field 'mDrawerOrderNumber'", EditText.class);
    target.mDrawerPlanNumber = Utils.findRequiredViewAsType(source, R.id.mHomeDrawerPlanNumber, "field 'mDrawerPlanNumber'", EditText.class);
    target.mDrawerSendCustomer = Utils.findRequiredViewAsType(source, R.id.mHomeDrawerSendCustomer, "field 'mDrawerSendCustomer'", EditText.class);
    target.mDrawerReceivedCustomer = Utils.findRequiredViewAsType(source, R.id.mHomeDrawerReceivedCustomer, "field 'mDrawerReceivedCustomer'", EditText.class);
    target.mDrawerCYS = Utils.findRequiredViewAsType(source, R.id.mHomeDrawerCYS, "field 'mDrawerCYS'", EditText.class);
    // Views with a field and a click handler are found once and then cast, so the same view object
    // gets both the field and the listener.
    view = Utils.findRequiredView(source, R.id.mHomeFragmentDispatch, "field 'mDispatchBtn' and method 'onClick'");
    target.mDispatchBtn = Utils.castView(view, R.id.mHomeFragmentDispatch, "field 'mDispatchBtn'", ImageView.class);
    dispatchView = view;
    // DebouncingOnClickListener drops clicks that follow too quickly on one another, so a double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rcy = Utils.findRequiredViewAsType(source, R.id.mHomeFragmentRcy, "field 'rcy'", RecyclerView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.mHomeFragmentStatusView, "field 'mStatusView'", AppMultipleStatusView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mHomeFragmentRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.mHomeFragmentFBA, "field 'mFBA' and method 'onClick'");
    target.mFBA = Utils.castView(view, R.id.mHomeFragmentFBA, "field 'mFBA'", CircleImageView.class);
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Only a click handler is bound here; HomeFragment keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.mHomeFragmentSearch, "method 'onClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mHomeDrawerConfrim, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mHomeDrawerClear, "method 'onClick'");
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second call throws instead of running the clean-up again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null is the state the null checks in HomeFragment's callbacks look for
    // once the view is gone.
    target.mDrawerRootLayout = null;
    target.mDrawerLayout = null;
    target.mDrawerRcy = null;
    target.mDrawerMaterialName = null;
    target.mDrawerOrderNumber = null;
    target.mDrawerPlanNumber = null;
    target.mDrawerSendCustomer = null;
    target.mDrawerReceivedCustomer = null;
    target.mDrawerCYS = null;
    target.mDispatchBtn = null;
    target.rcy = null;
    target.mStatusView = null;
    target.mRefresh = null;
    target.mFBA = null;

    // Removing the listeners drops the views' references to the fragment held through target.
    dispatchView.setOnClickListener(null);
    dispatchView = null;
    fabView.setOnClickListener(null);
    fabView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    clearView.setOnClickListener(null);
    clearView = null;
  }
}
