/*
 * Connects the fields of CarAddActivity's vehicle form to its layout and sends every clickable
 * part of the form to one method, onViewClicked, which must tell the views apart by id. Text
 * inputs, numeric and pattern inputs, radio buttons and radio groups are bound as plain fields.
 * Clickable TextViews and image slots are bound both as fields and as click targets. The save
 * image, back image and root layout are click targets only. Each click target is also kept
 * privately so unbind can remove its listener, and unbind may run only once.
 */
package com.fenrerix.wf_wood.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.fenrerix.wf_wood.view.NumberDecimalEditText;
import com.fenrerix.wf_wood.widget.RegexEditText;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrerix.wf_wood.R;

/**
 * Binds the views of CarAddActivity and sends its clicks to the annotated methods.
 */
public class CarAddActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value is what marks the bindings as cleared.
   */
  private CarAddActivity target;

  /**
   * Each of these views gets a listener in the constructor and is kept only so unbind can clear
   * it; none is read anywhere else in this class.
   */
  private View mCarAddPolicyeDateView;

  private View mCarAddDLLXView;

  private View mCarAddBrandView;

  private View mCarAddPFBZView;

  private View mCarAddCarColorView;

  private View mCarAddZhouShuView;

  private View mCarAddCarTypeView;

  private View mCarAddPropView;

  private View mCarAddImgDLYSView;

  private View mCarAddImgXSZView;

  private View mCarAddImgSaveView;

  private View mCarAddImgCheTouView;

  private View mCarAddShipperView;

  private View mCarAddImgHBXXView;

  private View mCarAddRegisteTimeView;

  private View mCarAddUnloadTypeView;

  private View mCarAddImgCheShenView;

  private View mCarAddImgCheWeiView;

  /**
   * The layout's root view also forwards its clicks to onViewClicked.
   */
  private View rootView;

  private View mCarAddORGView;

  private View mCarAddYWTypeView;

  private View mCarAddImgBackView;

  /**
   * View lookup and listener setup must run on the main thread.
   */
  @UiThread
  public CarAddActivity_ViewBinding(CarAddActivity target) {
    // The one-argument form searches from the window's decor view, so the activity's content view
    // must already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The two-argument form accepts any view that contains all these ids.
   */
  @UiThread
  public CarAddActivity_ViewBinding(final CarAddActivity target, View source) {
    // Assigned first so unbind can later find the activity whose fields it clears.
    this.target = target;

    // view is reused for each lookup; its current value is copied to a private field before the
    // next lookup overwrites it.
    View view;
    // A view that is both a field and a click target is found once and cast with castView, and
    // that same instance gets the listener. A missing id or a wrong type throws, and the quoted
    // description only appears in that error.
    view = Utils.findRequiredView(source, R.id.mCarAddORG, "field 'mORG' and method 'onViewClicked'");
    target.mORG = Utils.castView(view, R.id.mCarAddORG, "field 'mORG'", TextView.class);
    mCarAddORGView = view;
    // Debouncing drops a further click from any of these listeners until the current one has been
    // handled, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // doClick passes on the clicked view itself, which is the same object stored in the
        // matching field, so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    // Plain inputs such as this one are only assigned; no listener is attached.
    target.mCarsName = Utils.findRequiredViewAsType(source, R.id.mCarAddCarsName, "field 'mCarsName'", EditText.class);
    // mCarColor, mCarType and mZhouShu follow the same found-cast-listened pattern, and each
    // stored view is the same instance assigned to the target field.
    view = Utils.findRequiredView(source, R.id.mCarAddCarColor, "field 'mCarColor' and method 'onViewClicked'");
    target.mCarColor = Utils.castView(view, R.id.mCarAddCarColor, "field 'mCarColor'", TextView.class);
    mCarAddCarColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCarAddCarType, "field 'mCarType' and method 'onViewClicked'");
    target.mCarType = Utils.castView(view, R.id.mCarAddCarType, "field 'mCarType'", TextView.class);
    mCarAddCarTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCarAddZhouShu, "field 'mZhouShu' and method 'onViewClicked'");
    target.mZhouShu = Utils.castView(view, R.id.mCarAddZhouShu, "field 'mZhouShu'", TextView.class);
    mCarAddZhouShuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three inputs must be NumberDecimalEditText in the layout, or findRequiredViewAsType
    // throws.
    target.mTare = Utils.findRequiredViewAsType(source, R.id.mCarAddTare, "field 'mTare'", NumberDecimalEditText.class);
    target.mTotalWeight = Utils.findRequiredViewAsType(source, R.id.mCarAddTotalWeight, "field 'mTotalWeight'", NumberDecimalEditText.class);
    target.mSuttle = Utils.findRequiredViewAsType(source, R.id.mCarAddSuttle, "field 'mSuttle'", NumberDecimalEditText.class);
    // mDLLX is bound as a TextView that also forwards clicks, not as an input.
    view = Utils.findRequiredView(source, R.id.mCarAddDLLX, "field 'mDLLX' and method 'onViewClicked'");
    target.mDLLX = Utils.castView(view, R.id.mCarAddDLLX, "field 'mDLLX'", TextView.class);
    mCarAddDLLXView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.mCarAddUserName, "field 'mUserName'", EditText.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.mCarAddPhone, "field 'mPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mCarAddShipper, "field 'mShipper' and method 'onViewClicked'");
    target.mShipper = Utils.castView(view, R.id.mCarAddShipper, "field 'mShipper'", TextView.class);
    mCarAddShipperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCarAddBrand, "field 'mBrand' and method 'onViewClicked'");
    target.mBrand = Utils.castView(view, R.id.mCarAddBrand, "field 'mBrand'", TextView.class);
    mCarAddBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mEngineNumber and mShiBieHao must be RegexEditText views in the layout.
    target.mEngineNumber = Utils.findRequiredViewAsType(source, R.id.mCarAddEngineNumber, "field 'mEngineNumber'", RegexEditText.class);
    target.mShiBieHao = Utils.findRequiredViewAsType(source, R.id.mCarAddShiBieHao, "field 'mShiBieHao'", RegexEditText.class);
    // mPFBZ and mProp are clickable TextViews as well.
    view = Utils.findRequiredView(source, R.id.mCarAddPFBZ, "field 'mPFBZ' and method 'onViewClicked'");
    target.mPFBZ = Utils.castView(view, R.id.mCarAddPFBZ, "field 'mPFBZ'", TextView.class);
    mCarAddPFBZView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCarAddProp, "field 'mProp' and method 'onViewClicked'");
    target.mProp = Utils.castView(view, R.id.mCarAddProp, "field 'mProp'", TextView.class);
    mCarAddPropView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each True/False pair of RadioButtons is bound separately from the RadioGroup fields below.
    target.mODBTrue = Utils.findRequiredViewAsType(source, R.id.mCarAddRBODBTrue, "field 'mODBTrue'", RadioButton.class);
    target.mODBFalse = Utils.findRequiredViewAsType(source, R.id.mCarAddRBODBFalse, "field 'mODBFalse'", RadioButton.class);
    target.mWHPTrue = Utils.findRequiredViewAsType(source, R.id.mCarAddRBWHPTrue, "field 'mWHPTrue'", RadioButton.class);
    target.mWHPFalse = Utils.findRequiredViewAsType(source, R.id.mCarAddRBWHPFalse, "field 'mWHPFalse'", RadioButton.class);
    // The two RadioGroups are bound as their own fields, independent of the buttons.
    target.mODBRG = Utils.findRequiredViewAsType(source, R.id.mCarAddRGODB, "field 'mODBRG'", RadioGroup.class);
    target.mWHPRG = Utils.findRequiredViewAsType(source, R.id.mCarAddRGWHP, "field 'mWHPRG'", RadioGroup.class);
    // mYWType follows the same clickable TextView pattern.
    view = Utils.findRequiredView(source, R.id.mCarAddYWType, "field 'mYWType' and method 'onViewClicked'");
    target.mYWType = Utils.castView(view, R.id.mCarAddYWType, "field 'mYWType'", TextView.class);
    mCarAddYWTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Image slots are RoundedImageView and, like the clickable TextViews, are both fields and
    // click targets.
    view = Utils.findRequiredView(source, R.id.mCarAddImgXSZ, "field 'mImgXSZ' and method 'onViewClicked'");
    target.mImgXSZ = Utils.castView(view, R.id.mCarAddImgXSZ, "field 'mImgXSZ'", RoundedImageView.class);
    mCarAddImgXSZView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining RoundedImageView slots repeat this pattern.
    view = Utils.findRequiredView(source, R.id.mCarAddImgDLYS, "field 'mImgDLYS' and method 'onViewClicked'");
    target.mImgDLYS = Utils.castView(view, R.id.mCarAddImgDLYS, "field 'mImgDLYS'", RoundedImageView.class);
    mCarAddImgDLYSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCarAddImgHBXX, "field 'mImgHBXX' and method 'onViewClicked'");
    target.mImgHBXX = Utils.castView(view, R.id.mCarAddImgHBXX, "field 'mImgHBXX'", RoundedImageView.class);
    mCarAddImgHBXXView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCarAddImgCheTou, "field 'mImgCheTou' and method 'onViewClicked'");
    target.mImgCheTou = Utils.castView(view, R.id.mCarAddImgCheTou, "field 'mImgCheTou'", RoundedImageView.class);
    mCarAddImgCheTouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCarAddImgCheShen, "field 'mImgCheShen' and method 'onViewClicked'");
    target.mImgCheShen = Utils.castView(view, R.id.mCarAddImgCheShen, "field 'mImgCheShen'", RoundedImageView.class);
    mCarAddImgCheShenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCarAddImgCheWei, "field 'mImgCheWei' and method 'onViewClicked'");
    target.mImgCheWei = Utils.castView(view, R.id.mCarAddImgCheWei, "field 'mImgCheWei'", RoundedImageView.class);
    mCarAddImgCheWeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mUnloadType, mRegisteTime and mPolicyeDate finish the run of clickable TextViews.
    view = Utils.findRequiredView(source, R.id.mCarAddUnloadType, "field 'mUnloadType' and method 'onViewClicked'");
    target.mUnloadType = Utils.castView(view, R.id.mCarAddUnloadType, "field 'mUnloadType'", TextView.class);
    mCarAddUnloadTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCarAddRegisteTime, "field 'mRegisteTime' and method 'onViewClicked'");
    target.mRegisteTime = Utils.castView(view, R.id.mCarAddRegisteTime, "field 'mRegisteTime'", TextView.class);
    mCarAddRegisteTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mRTCNO is a plain EditText with no listener.
    target.mRTCNO = Utils.findRequiredViewAsType(source, R.id.mCarAddRTCNO, "field 'mRTCNO'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mCarAddPolicyeDate, "field 'mPolicyeDate' and method 'onViewClicked'");
    target.mPolicyeDate = Utils.castView(view, R.id.mCarAddPolicyeDate, "field 'mPolicyeDate'", TextView.class);
    mCarAddPolicyeDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The save image has no field; its only effect comes through onViewClicked with this id.
    view = Utils.findRequiredView(source, R.id.mCarAddImgSave, "method 'onViewClicked'");
    mCarAddImgSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike the other ids, this one has no screen prefix, so the layout's root element must carry
    // exactly R.id.root.
    view = Utils.findRequiredView(source, R.id.root, "method 'onViewClicked'");
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back image is a click target only, like the save image.
    view = Utils.findRequiredView(source, R.id.mCarAddImgBack, "method 'onViewClicked'");
    mCarAddImgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A subclass that overrides unbind must call this version so these fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local lets the check and the field clearing work on one reference
    // after this.target is nulled.
    CarAddActivity target = this.target;
    // Throws IllegalStateException on a second call, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field of the activity is set to null, so using any of them after unbind throws a
    // NullPointerException.
    target.mORG = null;
    target.mCarsName = null;
    target.mCarColor = null;
    target.mCarType = null;
    target.mZhouShu = null;
    target.mTare = null;
    target.mTotalWeight = null;
    target.mSuttle = null;
    target.mDLLX = null;
    target.mUserName = null;
    target.mPhone = null;
    target.mShipper = null;
    target.mBrand = null;
    target.mEngineNumber = null;
    target.mShiBieHao = null;
    target.mPFBZ = null;
    target.mProp = null;
    target.mODBTrue = null;
    target.mODBFalse = null;
    target.mWHPTrue = null;
    target.mWHPFalse = null;
    target.mODBRG = null;
    target.mWHPRG = null;
    target.mYWType = null;
    target.mImgXSZ = null;
    target.mImgDLYS = null;
    target.mImgHBXX = null;
    target.mImgCheTou = null;
    target.mImgCheShen = null;
    target.mImgCheWei = null;
    target.mUnloadType = null;
    target.mRegisteTime = null;
    target.mRTCNO = null;
    target.mPolicyeDate = null;

    // Each kept click target loses its listener before its reference is dropped; the order of
    // these pairs does not matter, since none depends on another.
    mCarAddPolicyeDateView.setOnClickListener(null);
    mCarAddPolicyeDateView = null;

    mCarAddDLLXView.setOnClickListener(null);
    mCarAddDLLXView = null;

    mCarAddBrandView.setOnClickListener(null);
    mCarAddBrandView = null;

    mCarAddPFBZView.setOnClickListener(null);
    mCarAddPFBZView = null;

    mCarAddCarColorView.setOnClickListener(null);
    mCarAddCarColorView = null;

    mCarAddZhouShuView.setOnClickListener(null);
    mCarAddZhouShuView = null;

    mCarAddCarTypeView.setOnClickListener(null);
    mCarAddCarTypeView = null;

    mCarAddPropView.setOnClickListener(null);
    mCarAddPropView = null;

    mCarAddImgDLYSView.setOnClickListener(null);
    mCarAddImgDLYSView = null;

    mCarAddImgXSZView.setOnClickListener(null);
    mCarAddImgXSZView = null;

    mCarAddImgSaveView.setOnClickListener(null);
    mCarAddImgSaveView = null;

    mCarAddImgCheTouView.setOnClickListener(null);
    mCarAddImgCheTouView = null;

    mCarAddShipperView.setOnClickListener(null);
    mCarAddShipperView = null;

    mCarAddImgHBXXView.setOnClickListener(null);
    mCarAddImgHBXXView = null;

    mCarAddRegisteTimeView.setOnClickListener(null);
    mCarAddRegisteTimeView = null;

    mCarAddUnloadTypeView.setOnClickListener(null);
    mCarAddUnloadTypeView = null;

    mCarAddImgCheShenView.setOnClickListener(null);
    mCarAddImgCheShenView = null;

    mCarAddImgCheWeiView.setOnClickListener(null);
    mCarAddImgCheWeiView = null;

    // The root's listener is cleared like the others.
    rootView.setOnClickListener(null);
    rootView = null;

    mCarAddORGView.setOnClickListener(null);
    mCarAddORGView = null;

    mCarAddYWTypeView.setOnClickListener(null);
    mCarAddYWTypeView = null;

    // After this last pair, the binding holds no references to views or to the activity.
    mCarAddImgBackView.setOnClickListener(null);
    mCarAddImgBackView = null;
  }
}
