/*
 * Binds a JieDanFragment to its inflated layout. The constructor looks up each required view under
 * the given root, stores it in the fragment's fields, and gives the drawer's clear and confirm
 * buttons debounced click listeners that both forward to the fragment's onClick. unbind reverses
 * this by nulling every field the constructor set and detaching both listeners. unbind may run
 * only once per instance.
 */
package com.fenrerix.wf_wood.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.view.AppMultipleStatusView;
import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class JieDanFragment_ViewBinding implements Unbinder {
  private JieDanFragment target;

  /**
   * Kept only so unbind can remove the listener again; confirmView plays the same role for the
   * confirm button.
   */
  private View clearView;

  private View confirmView;

  /**
   * source must be a root whose hierarchy holds every id below; a missing id makes ButterKnife
   * throw, and the quoted description names the field or method in that error.
   */
  public JieDanFragment_ViewBinding(final JieDanFragment target, View source) {
    this.target = target;

    // Two separate SmartRefreshLayout fields are bound here, this one and mRefresh, from different
    // ids.
    target.mDrawerRootLayout = Utils.findRequiredViewAsType(source, R.id.mHomeFragmentDrawerRootLayout, "field 'mDrawerRootLayout'", SmartRefreshLayout.class);
    target.mDrawerTypeRcy = Utils.findRequiredViewAsType(source, R.id.mHomeDrawerRcy, "field 'mDrawerTypeRcy'", RecyclerView.class);
    target.rcy = Utils.findRequiredViewAsType(source, R.id.mHomeFragmentRcy, "field 'rcy'", RecyclerView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.mHomeFragmentStatusView, "field 'mStatusView'", AppMultipleStatusView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mHomeFragmentRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mDrawerSendUnit = Utils.findRequiredViewAsType(source, R.id.mHomeDrawerSendUnit, "field 'mDrawerSendUnit'", EditText.class);
    target.mDrawerReceivedUnit = Utils.findRequiredViewAsType(source, R.id.mHomeDrawerReceivedUnit, "field 'mDrawerReceivedUnit'", EditText.class);
    target.mDrawerSendStore = Utils.findRequiredViewAsType(source, R.id.mHomeDrawerSendStore, "field 'mDrawerSendStore'", EditText.class);
    target.mDrawerReceivedStore = Utils.findRequiredViewAsType(source, R.id.mHomeDrawerReceivedStore, "field 'mDrawerReceivedStore'", EditText.class);
    target.mDrawerMaterialName = Utils.findRequiredViewAsType(source, R.id.mHomeDrawerMaterialName, "field 'mDrawerMaterialName'", EditText.class);
    target.mDrawerPlanNumber = Utils.findRequiredViewAsType(source, R.id.mHomeDrawerPlanNumber, "field 'mDrawerPlanNumber'", EditText.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.mHomeDrawerLayout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mHomeFragmentTabLayout, "field 'mTabLayout'", CommonTabLayout.class);
    target.mTotalInfo = Utils.findRequiredViewAsType(source, R.id.mHomeTotalInfo, "field 'mTotalInfo'", TextView.class);
    target.mTotalLayout = Utils.findRequiredViewAsType(source, R.id.mHomeTotalLayout, "field 'mTotalLayout'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.mHomeDrawerClear, "method 'onClick'");
    clearView = view;
    // The debouncing listener drops repeat clicks that arrive before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both buttons call the same onClick, so the fragment can only tell them apart by the view
        // v it receives.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mHomeDrawerConfrim, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local because it is cleared before the fragment's fields are
    // nulled.
    JieDanFragment target = this.target;
    // A second unbind call fails here instead of clearing an already-released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDrawerRootLayout = null;
    target.mDrawerTypeRcy = null;
    target.rcy = null;
    target.mStatusView = null;
    target.mRefresh = null;
    target.mDrawerSendUnit = null;
    target.mDrawerReceivedUnit = null;
    target.mDrawerSendStore = null;
    target.mDrawerReceivedStore = null;
    target.mDrawerMaterialName = null;
    target.mDrawerPlanNumber = null;
    target.mDrawerLayout = null;
    target.mTabLayout = null;
    target.mTotalInfo = null;
    target.mTotalLayout = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // fragment reachable.
    clearView.setOnClickListener(null);
    clearView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
