/*
 * Binds YFInputActivity's title, info text, price and memo fields to their views, and routes back
 * and save to its onClick. The two button views are kept so that unbind, which may run only once,
 * can detach their listeners.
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
 * Binds the views of YFInputActivity and sends its clicks to the annotated methods.
 */
public class YFInputActivity_ViewBinding implements Unbinder {
  private YFInputActivity target;

  /**
   * Kept so unbind can detach the back button's listener.
   */
  private View mFormBackView;

  private View mFormSaveView;

  @UiThread
  public YFInputActivity_ViewBinding(YFInputActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YFInputActivity_ViewBinding(final YFInputActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mFormTitle, "field 'mTitle'", TextView.class);
    target.mInfo = Utils.findRequiredViewAsType(source, R.id.mFormInfo, "field 'mInfo'", TextView.class);
    // The price and memo fields are bound to the first two generic form ids; the third form field
    // is not bound here.
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.mFormField1, "field 'mPrice'", EditText.class);
    target.mMemo = Utils.findRequiredViewAsType(source, R.id.mFormField2, "field 'mMemo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mFormBack, "method 'onClick'");
    mFormBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mFormSave, "method 'onClick'");
    mFormSaveView = view;
    // The debouncing listener drops repeat taps while one is being handled, so a double tap on
    // save sends one request.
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
    YFInputActivity target = this.target;
    // A second unbind throws here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners releases the views on unbind.
    target.mTitle = null;
    target.mInfo = null;
    target.mPrice = null;
    target.mMemo = null;

    mFormBackView.setOnClickListener(null);
    mFormBackView = null;

    mFormSaveView.setOnClickListener(null);
    mFormSaveView = null;
  }
}
