/*
 * Sets FormInfoActivity's title and info fields from a root view and routes the back button to
 * onBack; unbind reverses both. The lookups are required and fail while binding, with the quoted
 * member name, when an id is missing or has another type. Clicks go through a debouncing listener.
 */
package com.fenrerix.wf_wood.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrerix.wf_wood.R;

/**
 * Binds the views of FormInfoActivity and sends its clicks to the annotated methods.
 */
public class FormInfoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, after which any further unbind throws IllegalStateException.
   */
  private FormInfoActivity target;

  private View mFormBackView;

  @UiThread
  public FormInfoActivity_ViewBinding(FormInfoActivity target) {
    // Uses the window's decor view, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FormInfoActivity_ViewBinding(final FormInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mFormTitle, "field 'mTitle'", TextView.class);
    target.mInfo = Utils.findRequiredViewAsType(source, R.id.mFormInfo, "field 'mInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mFormBack, "method 'onBack'");
    mFormBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FormInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mInfo = null;

    // Detaching the listener stops the view from holding the activity through it.
    mFormBackView.setOnClickListener(null);
    mFormBackView = null;
  }
}
