/*
 * Connects the plan-add screen's widgets, found by resource id in a root view, to the activity's
 * fields and routes clicks on eight views to its one onClick method. Besides text fields it binds
 * two RecyclerViews, several RelativeLayout rows with separator views bound as plain View, and
 * NumberDecimalEditText inputs for the gross and tare totals. The constructor does every lookup in
 * one pass and throws on the first missing id or wrong type, so the layout must already be in
 * place. unbind clears the activity's fields and detaches the listeners kept in this object's
 * fields, and may be called only once.
 */
package com.fenrerix.wf_wood.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.view.NumberDecimalEditText;

public class PlanAddActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here as its already-cleared marker.
   */
  private PlanAddActivity target;

  /**
   * These fields keep the eight views that get click listeners, so unbind can remove the
   * listeners; three of them, back, confirm and the scheduled-date layout, have no matching
   * activity field.
   */
  private View mTranAddDriverNameView;

  private View mTranAddCarsNameView;

  private View mTranAddShipperView;

  private View mTranAddSendUnitView;

  private View mTranAddYWContactView;

  private View mTranAddBackView;

  private View mTranAddConfrimView;

  private View mTranAddSchendledDateLayoutView;

  /**
   * Searches the window's decor view, so the activity's layout must be set before this runs, or
   * the first required lookup throws.
   */
  public PlanAddActivity_ViewBinding(PlanAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view; the lookups run in a fixed order and stop at the first failure, leaving
   * the fields assigned before it set on the activity.
   */
  public PlanAddActivity_ViewBinding(final PlanAddActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTranAddTitle, "field 'mTitle'", TextView.class);
    // Both lists are bound only as RecyclerView; their adapters and layout managers are not
    // touched here.
    target.rcy = Utils.findRequiredViewAsType(source, R.id.mTranAddRcy, "field 'rcy'", RecyclerView.class);
    target.rcyImg = Utils.findRequiredViewAsType(source, R.id.mTranAddImgRcy, "field 'rcyImg'", RecyclerView.class);
    // A clickable field is fetched as a View first, so one reference serves for the cast into the
    // activity, for storage here and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.mTranAddDriverName, "field 'mDriverName' and method 'onClick'");
    target.mDriverName = Utils.castView(view, R.id.mTranAddDriverName, "field 'mDriverName'", TextView.class);
    mTranAddDriverNameView = view;
    // The debouncing listener ignores a click that arrives while another debounced click is still
    // pending, and it forwards the clicked view, so onClick must branch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Captures the final target, keeping the activity reachable from this view until unbind
        // removes the listener.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTranAddCarsName, "field 'mCarsName' and method 'onClick'");
    target.mCarsName = Utils.castView(view, R.id.mTranAddCarsName, "field 'mCarsName'", TextView.class);
    mTranAddCarsNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTranAddShipper, "field 'mShipper' and method 'onClick'");
    target.mShipper = Utils.castView(view, R.id.mTranAddShipper, "field 'mShipper'", TextView.class);
    mTranAddShipperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mGuaLayout = Utils.findRequiredViewAsType(source, R.id.mTranAddGuaCarsNameLayout, "field 'mGuaLayout'", RelativeLayout.class);
    // Separator lines are bound with findRequiredView and no type, so any View subclass at these
    // ids is accepted.
    target.mGuaLine = Utils.findRequiredView(source, R.id.mTranAddGuaCarsNameLine, "field 'mGuaLine'");
    target.mGuaCarsName = Utils.findRequiredViewAsType(source, R.id.mTranAddGuaCarsName, "field 'mGuaCarsName'", EditText.class);
    target.mBoxNum = Utils.findRequiredViewAsType(source, R.id.mTranAddBoxNum, "field 'mBoxNum'", EditText.class);
    target.mScheduledDate = Utils.findRequiredViewAsType(source, R.id.mTranAddSchendledDate, "field 'mScheduledDate'", TextView.class);
    target.mScheduledTime = Utils.findRequiredViewAsType(source, R.id.mTranAddSchendledTime, "field 'mScheduledTime'", TextView.class);
    // The gross and tare totals require the custom NumberDecimalEditText; a plain EditText at
    // these ids fails the cast.
    target.mGrossTotal = Utils.findRequiredViewAsType(source, R.id.mTranAddGross, "field 'mGrossTotal'", NumberDecimalEditText.class);
    target.mTareTotal = Utils.findRequiredViewAsType(source, R.id.mTranAddTare, "field 'mTareTotal'", NumberDecimalEditText.class);
    target.mBoxNumLayout = Utils.findRequiredViewAsType(source, R.id.mTranAddBoxNumLayout, "field 'mBoxNumLayout'", RelativeLayout.class);
    target.mBoxNumLine = Utils.findRequiredView(source, R.id.mTranAddBoxNumLine, "field 'mBoxNumLine'");
    target.mGrossLayout = Utils.findRequiredViewAsType(source, R.id.mTranAddGrossLayout, "field 'mGrossLayout'", RelativeLayout.class);
    target.mGrossLine = Utils.findRequiredView(source, R.id.mTranAddGrossLine, "field 'mGrossLine'");
    target.mTareLayout = Utils.findRequiredViewAsType(source, R.id.mTranAddTareLayout, "field 'mTareLayout'", RelativeLayout.class);
    target.mTareLine = Utils.findRequiredView(source, R.id.mTranAddTareLine, "field 'mTareLine'");
    view = Utils.findRequiredView(source, R.id.mTranAddSendUnit, "field 'mSendUnit' and method 'onClick'");
    target.mSendUnit = Utils.castView(view, R.id.mTranAddSendUnit, "field 'mSendUnit'", TextView.class);
    mTranAddSendUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSendUnitLayout = Utils.findRequiredViewAsType(source, R.id.mTranAddSendUnitLayout, "field 'mSendUnitLayout'", RelativeLayout.class);
    target.mSendUnitLine = Utils.findRequiredView(source, R.id.mTranAddSendUnitLine, "field 'mSendUnitLine'");
    view = Utils.findRequiredView(source, R.id.mTranAddYWContact, "field 'mYWContact' and method 'onClick'");
    target.mYWContact = Utils.castView(view, R.id.mTranAddYWContact, "field 'mYWContact'", TextView.class);
    mTranAddYWContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mYWContactLayout = Utils.findRequiredViewAsType(source, R.id.mTranAddYWContactLayout, "field 'mYWContactLayout'", RelativeLayout.class);
    target.mYWContactLine = Utils.findRequiredView(source, R.id.mTranAddYWContactLine, "field 'mYWContactLine'");
    target.mYWContactPhone = Utils.findRequiredViewAsType(source, R.id.mTranAddYWContactPhone, "field 'mYWContactPhone'", TextView.class);
    target.mYWContactPhoneLayout = Utils.findRequiredViewAsType(source, R.id.mTranAddYWContactPhoneLayout, "field 'mYWContactPhoneLayout'", RelativeLayout.class);
    // The scheduled-date root is bound only as a field, while the scheduled-date layout below is
    // bound only for clicks; they are two separate ids.
    target.mSchendledDateRoot = Utils.findRequiredViewAsType(source, R.id.mTranAddSchendledDateRoot, "field 'mSchendledDateRoot'", RelativeLayout.class);
    target.mYWContactPhoneLine = Utils.findRequiredView(source, R.id.mTranAddYWContactPhoneLine, "field 'mYWContactPhoneLine'");
    target.mDispatchCount = Utils.findRequiredViewAsType(source, R.id.mTranAddDispatchCount, "field 'mDispatchCount'", EditText.class);
    target.mDispatchCountLayout = Utils.findRequiredViewAsType(source, R.id.mTranAddDispatchCountLayout, "field 'mDispatchCountLayout'", RelativeLayout.class);
    target.mMemo = Utils.findRequiredViewAsType(source, R.id.mTranAddMemo, "field 'mMemo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mTranAddBack, "method 'onClick'");
    mTranAddBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTranAddConfrim, "method 'onClick'");
    mTranAddConfrimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The scheduled date and time text views get no listener of their own; this layout's id is the
    // one that reaches onClick for scheduling.
    view = Utils.findRequiredView(source, R.id.mTranAddSchendledDateLayout, "method 'onClick'");
    mTranAddSchendledDateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Takes the target into a local and clears the field first, so a repeated unbind hits the null
    // check and throws.
    PlanAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every activity field set in the constructor, including the layouts and separator
    // lines, so the activity no longer keeps the view tree alive through them.
    target.mTitle = null;
    target.rcy = null;
    target.rcyImg = null;
    target.mDriverName = null;
    target.mCarsName = null;
    target.mShipper = null;
    target.mGuaLayout = null;
    target.mGuaLine = null;
    target.mGuaCarsName = null;
    target.mBoxNum = null;
    target.mScheduledDate = null;
    target.mScheduledTime = null;
    target.mGrossTotal = null;
    target.mTareTotal = null;
    target.mBoxNumLayout = null;
    target.mBoxNumLine = null;
    target.mGrossLayout = null;
    target.mGrossLine = null;
    target.mTareLayout = null;
    target.mTareLine = null;
    target.mSendUnit = null;
    target.mSendUnitLayout = null;
    target.mSendUnitLine = null;
    target.mYWContact = null;
    target.mYWContactLayout = null;
    target.mYWContactLine = null;
    target.mYWContactPhone = null;
    target.mYWContactPhoneLayout = null;
    target.mSchendledDateRoot = null;
    target.mYWContactPhoneLine = null;
    target.mDispatchCount = null;
    target.mDispatchCountLayout = null;
    target.mMemo = null;

    // Each listener is removed before its stored view is nulled, since the reference is needed for
    // setOnClickListener; removing it also drops the listener's captured activity.
    mTranAddDriverNameView.setOnClickListener(null);
    mTranAddDriverNameView = null;
    mTranAddCarsNameView.setOnClickListener(null);
    mTranAddCarsNameView = null;
    mTranAddShipperView.setOnClickListener(null);
    mTranAddShipperView = null;
    mTranAddSendUnitView.setOnClickListener(null);
    mTranAddSendUnitView = null;
    mTranAddYWContactView.setOnClickListener(null);
    mTranAddYWContactView = null;
    mTranAddBackView.setOnClickListener(null);
    mTranAddBackView = null;
    mTranAddConfrimView.setOnClickListener(null);
    mTranAddConfrimView = null;
    mTranAddSchendledDateLayoutView.setOnClickListener(null);
    mTranAddSchendledDateLayoutView = null;
  }
}
