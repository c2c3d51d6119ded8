/*
 * Connects InCloseTranActivity's label and reason field to its layout and sends both button clicks
 * to its onClick, which tells them apart by view id. The one-argument constructor searches the
 * whole window, and unbind undoes every binding and may run only once.
 */
package com.fenrerix.wf_wood.activity.inorder;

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
 * Binds the views of InCloseTranActivity and sends its clicks to the annotated methods.
 */
public class InCloseTranActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null to mark the bindings as cleared.
   */
  private InCloseTranActivity target;

  private View mInCloseBackView;

  private View mInCloseConfirmView;

  @UiThread
  public InCloseTranActivity_ViewBinding(InCloseTranActivity target) {
    // The decor view is the window's root, so every view of the content layout is reachable from
    // it once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InCloseTranActivity_ViewBinding(final InCloseTranActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text only feeds that error message.
    target.mInfo = Utils.findRequiredViewAsType(source, R.id.mInCloseInfo, "field 'mInfo'", TextView.class);
    target.mReason = Utils.findRequiredViewAsType(source, R.id.mInCloseReason, "field 'mReason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mInCloseBack, "method 'onClick'");
    mInCloseBackView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mInCloseConfirm, "method 'onClick'");
    mInCloseConfirmView = view;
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
    InCloseTranActivity target = this.target;
    // A second call throws here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInfo = null;
    target.mReason = null;

    mInCloseBackView.setOnClickListener(null);
    mInCloseBackView = null;

    mInCloseConfirmView.setOnClickListener(null);
    mInCloseConfirmView = null;
  }
}
