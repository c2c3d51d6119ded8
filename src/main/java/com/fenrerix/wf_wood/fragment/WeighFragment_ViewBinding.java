/*
 * Fills WeighFragment's eight @BindView fields from the inflated root. It sends clicks from the
 * search button and the drawer's clear and confirm buttons to the fragment's onClick. The three
 * clickable views have no fragment field, so they are kept here for unbind to detach their
 * listeners. Lookups throw on a missing id or a view of the wrong class.
 */
package com.fenrerix.wf_wood.fragment;

import android.view.View;
import android.widget.EditText;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.fenrerix.wf_wood.view.AppMultipleStatusView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrerix.wf_wood.R;

/**
 * Binds the views of WeighFragment and sends its clicks to the annotated methods.
 */
public class WeighFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the binding is already released.
   */
  private WeighFragment target;

  private View mWeighSearchView;

  private View mWeighDrawerClearView;

  private View mWeighDrawerConfirmView;

  /**
   * Reached through ButterKnife.bind in onCreateView on the main thread. The fields are usable
   * only after it returns.
   */
  @UiThread
  public WeighFragment_ViewBinding(final WeighFragment target, View source) {
    this.target = target;

    View view;
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.mWeighDrawerLayout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mWeighRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.mWeighStatusView, "field 'mStatusView'", AppMultipleStatusView.class);
    target.rcy = Utils.findRequiredViewAsType(source, R.id.mWeighRcy, "field 'rcy'", RecyclerView.class);
    target.mDrawerBillNo = Utils.findRequiredViewAsType(source, R.id.mWeighDrawerBillNo, "field 'mDrawerBillNo'", EditText.class);
    target.mDrawerCarsName = Utils.findRequiredViewAsType(source, R.id.mWeighDrawerCarsName, "field 'mDrawerCarsName'", EditText.class);
    target.mDrawerMaterialName = Utils.findRequiredViewAsType(source, R.id.mWeighDrawerMaterialName, "field 'mDrawerMaterialName'", EditText.class);
    target.mDrawerRcy = Utils.findRequiredViewAsType(source, R.id.mWeighDrawerRcy, "field 'mDrawerRcy'", RecyclerView.class);
    // Each listener passes the clicked view, and the fragment's switch on its id picks the action.
    view = Utils.findRequiredView(source, R.id.mWeighSearch, "method 'onClick'");
    mWeighSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mWeighDrawerClear, "method 'onClick'");
    mWeighDrawerClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mWeighDrawerConfirm, "method 'onClick'");
    mWeighDrawerConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Called from onDestroyView. After it, the fragment's bound fields are null, which its network
   * callbacks test through mRefresh.
   */
  @Override
  @CallSuper
  public void unbind() {
    WeighFragment target = this.target;
    // Throws on a second call, so the fragment must unbind only once per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDrawerLayout = null;
    target.mRefresh = null;
    target.mStatusView = null;
    target.rcy = null;
    target.mDrawerBillNo = null;
    target.mDrawerCarsName = null;
    target.mDrawerMaterialName = null;
    target.mDrawerRcy = null;

    // Removing the listeners drops the captured reference from the views back to the fragment.
    mWeighSearchView.setOnClickListener(null);
    mWeighSearchView = null;

    mWeighDrawerClearView.setOnClickListener(null);
    mWeighDrawerClearView = null;

    mWeighDrawerConfirmView.setOnClickListener(null);
    mWeighDrawerConfirmView = null;
  }
}
