/*
 * Binds CheckInActivity's title, info text and three input fields to their views, and routes both
 * the back and save buttons to the activity's single onClick. The constructor does every lookup at
 * once and keeps the two button views so that unbind can later detach their listeners. Only one
 * unbind call is allowed per binding.
 */
package com.fenrerix.wf_wood.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrerix.wf_wood.R;

/**
 * Binds the views of CheckInActivity and sends its clicks to the annotated methods.
 */
public class CheckInActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private CheckInActivity target;

  /**
   * Kept only so unbind can remove the listener set on it.
   */
  private View mFormBackView;

  private View mFormSaveView;

  /**
   * Searches the whole window's decor view, so the activity's layout must already be set when this
   * runs, or the required lookups fail.
   */
  @UiThread
  public CheckInActivity_ViewBinding(CheckInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckInActivity_ViewBinding(final CheckInActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if an id is missing or its view has the wrong type; the quoted
    // text names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mFormTitle, "field 'mTitle'", TextView.class);
    target.mInfo = Utils.findRequiredViewAsType(source, R.id.mFormInfo, "field 'mInfo'", TextView.class);
    target.mTemperature = Utils.findRequiredViewAsType(source, R.id.mFormField1, "field 'mTemperature'", EditText.class);
    target.mFrom = Utils.findRequiredViewAsType(source, R.id.mFormField2, "field 'mFrom'", EditText.class);
    target.mTel = Utils.findRequiredViewAsType(source, R.id.mFormField3, "field 'mTel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mFormBack, "method 'onClick'");
    mFormBackView = view;
    // The debouncing listener drops extra taps that arrive while a tap is still being handled, so
    // a quick double tap on save sends one click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both buttons go to the same onClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.mFormSave, "method 'onClick'");
    mFormSaveView = view;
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
    CheckInActivity target = this.target;
    // A second unbind fails loudly here instead of silently clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners stops the activity and this binding from holding on to the
    // views after unbind.
    target.mTitle = null;
    target.mInfo = null;
    target.mTemperature = null;
    target.mFrom = null;
    target.mTel = null;

    mFormBackView.setOnClickListener(null);
    mFormBackView = null;

    mFormSaveView.setOnClickListener(null);
    mFormSaveView = null;
  }
}
