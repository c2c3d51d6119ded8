/*
 * Connects a BindCarActivity to the form layout. It fills the title, info text and save button,
 * and routes both the save and back buttons to the activity's onClick. unbind reverses this once,
 * clearing the three fields and both listeners, and a second call throws.
 */
package com.fenrerix.wf_wood.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrerix.wf_wood.R;

/**
 * Binds the views of BindCarActivity and sends its clicks to the annotated methods.
 */
public class BindCarActivity_ViewBinding implements Unbinder {
  private BindCarActivity target;

  /**
   * Both view fields exist only so unbind can remove the listeners set below.
   */
  private View mFormBackView;

  private View mFormSaveView;

  @UiThread
  public BindCarActivity_ViewBinding(BindCarActivity target) {
    // The window's decor view is the lookup root, so the activity must have set its layout first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindCarActivity_ViewBinding(final BindCarActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mFormTitle, "field 'mTitle'", TextView.class);
    target.mInfo = Utils.findRequiredViewAsType(source, R.id.mFormInfo, "field 'mInfo'", TextView.class);
    // The save button is both a field and a click target, so one lookup serves both: the quoted
    // text names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.mFormSave, "field 'mSave' and method 'onClick'");
    // castView throws if the view at mFormSave is not a Button, even though the lookup itself
    // succeeded.
    target.mSave = Utils.castView(view, R.id.mFormSave, "field 'mSave'", Button.class);
    mFormSaveView = view;
    // The debouncing listener ignores repeat clicks until the main thread re-enables it, so one
    // quick double tap posts the bind once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mFormBack, "method 'onClick'");
    mFormBackView = view;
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
    BindCarActivity target = this.target;
    // Clearing target first means a second unbind throws instead of running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mInfo = null;
    target.mSave = null;

    // Detaching the listeners ends the views' references to the activity through the anonymous
    // classes.
    mFormBackView.setOnClickListener(null);
    mFormBackView = null;

    mFormSaveView.setOnClickListener(null);
    mFormSaveView = null;
  }
}
