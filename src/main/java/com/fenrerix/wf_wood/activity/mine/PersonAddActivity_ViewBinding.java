/*
 * Connects a PersonAddActivity to the shared form layout. The constructor fills the activity's
 * title, name, phone and ID fields by id and routes the back and save buttons to its single
 * onClick. unbind reverses this once: it nulls those fields and removes both listeners, and
 * calling it again throws.
 */
package com.fenrerix.wf_wood.activity.mine;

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
 * Binds the views of PersonAddActivity and sends its clicks to the annotated methods.
 */
public class PersonAddActivity_ViewBinding implements Unbinder {
  private PersonAddActivity target;

  /**
   * Kept so unbind can detach the click listener placed on this view.
   */
  private View mFormBackView;

  private View mFormSaveView;

  @UiThread
  public PersonAddActivity_ViewBinding(PersonAddActivity target) {
    // The decor view of the activity's window is the search root, so setContentView must have run
    // before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonAddActivity_ViewBinding(final PersonAddActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes this throw, with the quoted field named in the
    // message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mFormTitle, "field 'mTitle'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.mFormField1, "field 'mName'", EditText.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.mFormField2, "field 'mPhone'", EditText.class);
    target.mIdCard = Utils.findRequiredViewAsType(source, R.id.mFormField3, "field 'mIdCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mFormBack, "method 'onClick'");
    mFormBackView = view;
    // The debouncing listener drops clicks until the main thread re-enables it, so a quick double
    // tap on save sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    PersonAddActivity target = this.target;
    // target is cleared before anything else so a second unbind throws instead of clearing views a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mName = null;
    target.mPhone = null;
    target.mIdCard = null;

    // Removing the listener breaks the link from the view back to the activity through the
    // anonymous class.
    mFormBackView.setOnClickListener(null);
    mFormBackView = null;

    mFormSaveView.setOnClickListener(null);
    mFormSaveView = null;
  }
}
