/*
 * Binds CarDetailActivity's info label and routes its back and edit buttons to onClick, which
 * checks for the edit id and finishes in both cases. The button views are kept only so unbind can
 * detach them.
 */
package com.fenrerix.wf_wood.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrerix.wf_wood.R;

/**
 * Binds the views of CarDetailActivity and sends its clicks to the annotated methods.
 */
public class CarDetailActivity_ViewBinding implements Unbinder {
  private CarDetailActivity target;

  private View mCarDetailBackView;

  private View mCarDetailEditView;

  @UiThread
  public CarDetailActivity_ViewBinding(CarDetailActivity target) {
    // Searches the whole window, so setContentView must have run first or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarDetailActivity_ViewBinding(final CarDetailActivity target, View source) {
    this.target = target;

    View view;
    // mInfo must be a TextView in the layout; the quoted text is used only in the error thrown
    // when it is not.
    target.mInfo = Utils.findRequiredViewAsType(source, R.id.mCarDetailInfo, "field 'mInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mCarDetailBack, "method 'onClick'");
    mCarDetailBackView = view;
    // Debounced so that a rapid double tap on back or edit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCarDetailEdit, "method 'onClick'");
    mCarDetailEditView = view;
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
    CarDetailActivity target = this.target;
    // Unbinding twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInfo = null;

    mCarDetailBackView.setOnClickListener(null);
    mCarDetailBackView = null;

    mCarDetailEditView.setOnClickListener(null);
    mCarDetailEditView = null;
  }
}
