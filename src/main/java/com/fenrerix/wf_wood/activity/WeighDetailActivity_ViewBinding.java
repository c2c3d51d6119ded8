/*
 * Connects WeighDetailActivity's annotated fields and click handler to the inflated views. The
 * constructor looks up each required id, casts it to TextView and assigns it to the matching
 * activity field. It also attaches a debouncing listener that forwards back-image clicks to
 * onClick. unbind reverses this: it nulls every field and detaches the listener, and it may be
 * called only once.
 */
package com.fenrerix.wf_wood.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrerix.wf_wood.R;

public class WeighDetailActivity_ViewBinding implements Unbinder {
  private WeighDetailActivity target;

  private View imgBackView;

  public WeighDetailActivity_ViewBinding(WeighDetailActivity target) {
    // Searches from the window's decor view, so any view in the content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public WeighDetailActivity_ViewBinding(final WeighDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the error that ButterKnife raises when the id is missing
    // or the view has a different type, so binding fails at once rather than on first use.
    target.mBill = Utils.findRequiredViewAsType(source, R.id.mWeighDetailBill, "field 'mBill'", TextView.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.mWeighDetailCode, "field 'mCode'", TextView.class);
    target.mTran = Utils.findRequiredViewAsType(source, R.id.mWeighDetailTran, "field 'mTran'", TextView.class);
    target.mSendUnit = Utils.findRequiredViewAsType(source, R.id.mWeighDetailSendUnit, "field 'mSendUnit'", TextView.class);
    target.mReceivedUnit = Utils.findRequiredViewAsType(source, R.id.mWeighDetailReceivedUnit, "field 'mReceivedUnit'", TextView.class);
    target.mMaterial = Utils.findRequiredViewAsType(source, R.id.mWeighDetailMaterial, "field 'mMaterial'", TextView.class);
    target.mStore = Utils.findRequiredViewAsType(source, R.id.mWeighDetailStore, "field 'mStore'", TextView.class);
    target.mDriver = Utils.findRequiredViewAsType(source, R.id.mWeighDetailDriver, "field 'mDriver'", TextView.class);
    target.mShipper = Utils.findRequiredViewAsType(source, R.id.mWeighDetailShipper, "field 'mShipper'", TextView.class);
    target.mGross = Utils.findRequiredViewAsType(source, R.id.mWeighDetailGross, "field 'mGross'", TextView.class);
    target.mTare = Utils.findRequiredViewAsType(source, R.id.mWeighDetailTare, "field 'mTare'", TextView.class);
    target.mSuttle = Utils.findRequiredViewAsType(source, R.id.mWeighDetailSuttle, "field 'mSuttle'", TextView.class);
    target.mLightTime = Utils.findRequiredViewAsType(source, R.id.mWeighDetailLightTime, "field 'mLightTime'", TextView.class);
    target.mWeightTime = Utils.findRequiredViewAsType(source, R.id.mWeighDetailWeightTime, "field 'mWeightTime'", TextView.class);
    target.mJLStatus = Utils.findRequiredViewAsType(source, R.id.mWeighDetailJLStatus, "field 'mJLStatus'", TextView.class);
    target.mYWType = Utils.findRequiredViewAsType(source, R.id.mWeighDetailYWType, "field 'mYWType'", TextView.class);
    target.mNextSendName = Utils.findRequiredViewAsType(source, R.id.mWeighDetailNextSendName, "field 'mNextSendName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mWeighDetailImgBack, "method 'onClick'");
    // Kept in a field so that unbind can later remove its listener.
    imgBackView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive in quick succession, so a
    // double tap does not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WeighDetailActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above trips on any repeat call.
    this.target = null;

    target.mBill = null;
    target.mCode = null;
    target.mTran = null;
    target.mSendUnit = null;
    target.mReceivedUnit = null;
    target.mMaterial = null;
    target.mStore = null;
    target.mDriver = null;
    target.mShipper = null;
    target.mGross = null;
    target.mTare = null;
    target.mSuttle = null;
    target.mLightTime = null;
    target.mWeightTime = null;
    target.mJLStatus = null;
    target.mYWType = null;
    target.mNextSendName = null;

    // Removing the listener stops the view from holding a reference to the activity after
    // unbinding.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
