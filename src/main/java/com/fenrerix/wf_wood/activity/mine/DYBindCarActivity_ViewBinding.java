/*
 * Binds the name TextView of a DYBindCarActivity and routes clicks on the back, select and unbind
 * views to its single onClick. The constructor runs on the UI thread and fails if any required id
 * is missing from the source view. unbind() detaches the three listeners, clears the bound field
 * and may run only once.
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
 * Binds the views of DYBindCarActivity and sends its clicks to the annotated methods.
 */
public class DYBindCarActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind(), which uses a null value to detect a repeated
   * call.
   */
  private DYBindCarActivity target;

  /**
   * The three click views are kept only so unbind() can remove their listeners.
   */
  private View mDYBindCarBackView;

  private View mDYBindCarSelectView;

  private View mDYBindCarUnbindView;

  @UiThread
  public DYBindCarActivity_ViewBinding(DYBindCarActivity target) {
    // Uses the decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DYBindCarActivity_ViewBinding(final DYBindCarActivity target, View source) {
    this.target = target;

    View view;
    target.mCarName = Utils.findRequiredViewAsType(source, R.id.mDYBindCarName, "field 'mCarName'", TextView.class);
    // The same onClick receives every click with the clicked view, and it branches on the view id.
    view = Utils.findRequiredView(source, R.id.mDYBindCarBack, "method 'onClick'");
    mDYBindCarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mDYBindCarSelect, "method 'onClick'");
    mDYBindCarSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mDYBindCarUnbind, "method 'onClick'");
    mDYBindCarUnbindView = view;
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
    DYBindCarActivity target = this.target;
    // Repeated unbinding throws rather than clearing already-null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCarName = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    mDYBindCarBackView.setOnClickListener(null);
    mDYBindCarBackView = null;

    mDYBindCarSelectView.setOnClickListener(null);
    mDYBindCarSelectView = null;

    mDYBindCarUnbindView.setOnClickListener(null);
    mDYBindCarUnbindView = null;
  }
}
