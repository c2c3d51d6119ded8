/*
 * Binds InOrderDetailActivity's annotated views and click handlers and undoes that binding. The
 * constructor resolves each required view by id and type into the activity's fields. It then
 * connects the back and map buttons to the activity's onClick through debouncing listeners,
 * keeping both views so that unbind can detach them. unbind clears the fields and listeners and
 * may run only once.
 */
package com.fenrerix.wf_wood.activity.inorder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrerix.wf_wood.R;

public class InOrderDetailActivity_ViewBinding implements Unbinder {
  private InOrderDetailActivity target;

  private View mBackView;

  private View mMapView;

  @UiThread
  public InOrderDetailActivity_ViewBinding(InOrderDetailActivity target) {
    // Without an explicit root, the lookup runs over the activity window's decor view, which
    // contains the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InOrderDetailActivity_ViewBinding(final InOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws at once with the field name in the message, so the
    // activity never runs with a bound field left null.
    target.mStartAddress = Utils.findRequiredViewAsType(source, R.id.mOrderDetailStartAddress, "field 'mStartAddress'", TextView.class);
    target.mEndAddress = Utils.findRequiredViewAsType(source, R.id.mOrderDetailEndAddress, "field 'mEndAddress'", TextView.class);
    target.mSuttle = Utils.findRequiredViewAsType(source, R.id.mOrderDetailSuttle, "field 'mSuttle'", TextView.class);
    target.mTranCode = Utils.findRequiredViewAsType(source, R.id.mOrderDetailTranCode, "field 'mTranCode'", TextView.class);
    target.mPlanCode = Utils.findRequiredViewAsType(source, R.id.mOrderDetailPlanCode, "field 'mPlanCode'", TextView.class);
    target.mDriver = Utils.findRequiredViewAsType(source, R.id.mOrderDetailDriver, "field 'mDriver'", TextView.class);
    target.mCar = Utils.findRequiredViewAsType(source, R.id.mOrderDetailCar, "field 'mCar'", TextView.class);
    target.mMaterialInfo = Utils.findRequiredViewAsType(source, R.id.mOrderDetailMaterial, "field 'mMaterialInfo'", TextView.class);
    target.rcyImg = Utils.findRequiredViewAsType(source, R.id.mOrderDetailImgRcy, "field 'rcyImg'", RecyclerView.class);
    target.mImgLayout = Utils.findRequiredViewAsType(source, R.id.mOrderDetailImgLayout, "field 'mImgLayout'", LinearLayout.class);
    target.mGrossTotal = Utils.findRequiredViewAsType(source, R.id.mOrderDetailGross, "field 'mGrossTotal'", TextView.class);
    target.mTareTotal = Utils.findRequiredViewAsType(source, R.id.mOrderDetailTare, "field 'mTareTotal'", TextView.class);
    target.mMaterialSpec = Utils.findRequiredViewAsType(source, R.id.mOrderDetailMaterialSpec, "field 'mMaterialSpec'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.mOrderDetailPrice, "field 'mPrice'", TextView.class);
    // Both buttons share target.onClick, which tells them apart by view id; the debouncing
    // listener ignores taps that follow too quickly after one it has accepted.
    view = Utils.findRequiredView(source, R.id.mOrderDetailBack, "method 'onClick'");
    // Kept so that unbind can remove its listener.
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mOrderDetailMap, "method 'onClick'");
    mMapView = view;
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
    InOrderDetailActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStartAddress = null;
    target.mEndAddress = null;
    target.mSuttle = null;
    target.mTranCode = null;
    target.mPlanCode = null;
    target.mDriver = null;
    target.mCar = null;
    target.mMaterialInfo = null;
    target.rcyImg = null;
    target.mImgLayout = null;
    target.mGrossTotal = null;
    target.mTareTotal = null;
    target.mMaterialSpec = null;
    target.mPrice = null;

    // Removing the listeners keeps later taps from reaching the activity after unbind.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mMapView.setOnClickListener(null);
    mMapView = null;
  }
}
