/*
 * Connects a FakuanActivity to its layout. The constructor looks up each required view by id in
 * the given root and stores it in the activity's fields. Clicks on the type field, the pay button
 * and the back control all go to the activity's single onClick. unbind reverses this and may run
 * only once per binding.
 */
package com.fenrerix.wf_wood.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrerix.wf_wood.R;

/**
 * 罚款
 */
public class FakuanActivity_ViewBinding implements Unbinder {
  private FakuanActivity target;

  /**
   * The views that receive clicks are kept here so that unbind can remove their listeners after
   * the activity's fields are cleared.
   */
  private View typeView;

  private View payBtnView;

  /**
   * The back control has no field on the activity, so this is the only reference unbind has for
   * detaching its listener.
   */
  private View backView;

  public FakuanActivity_ViewBinding(FakuanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FakuanActivity_ViewBinding(final FakuanActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is absent or the view is not of the
    // requested type, and the message names the field.
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.mOrderFakuanMoney, "field 'mMoney'", TextView.class);
    target.mTranCode = Utils.findRequiredViewAsType(source, R.id.mOrderFakuanTranCode, "field 'mTranCode'", TextView.class);
    target.mCar = Utils.findRequiredViewAsType(source, R.id.mOrderFakuanCar, "field 'mCar'", TextView.class);
    target.mCarrierName = Utils.findRequiredViewAsType(source, R.id.mOrderFakuanCarrierName, "field 'mCarrierName'", TextView.class);
    target.mCustomerName = Utils.findRequiredViewAsType(source, R.id.mOrderFakuanCustomerName, "field 'mCustomerName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mOrderFakuanType, "field 'mType' and method 'onClick'");
    target.mType = Utils.castView(view, R.id.mOrderFakuanType, "field 'mType'", TextView.class);
    typeView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mReason = Utils.findRequiredViewAsType(source, R.id.mOrderFakuanReason, "field 'mReason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mOrderFakuanBtn, "field 'mPayBtn' and method 'onClick'");
    target.mPayBtn = Utils.castView(view, R.id.mOrderFakuanBtn, "field 'mPayBtn'", Button.class);
    payBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mOrderFakuanBack, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FakuanActivity target = this.target;
    // target is nulled before anything else, so a second call to unbind fails here instead of
    // touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMoney = null;
    target.mTranCode = null;
    target.mCar = null;
    target.mCarrierName = null;
    target.mCustomerName = null;
    target.mType = null;
    target.mReason = null;
    target.mPayBtn = null;

    // Removing the listeners stops the views from keeping references back to the activity through
    // the anonymous click handlers.
    typeView.setOnClickListener(null);
    typeView = null;
    payBtnView.setOnClickListener(null);
    payBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
