/*
 * Binds OrderLoadPhotoActivity's title, address, photo grid and save button to their views, and
 * routes the back and save buttons to its onClick. The button views are kept so unbind can remove
 * their listeners, and unbind may run only once.
 */
package com.fenrerix.wf_wood.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrerix.wf_wood.R;

/**
 * Binds the views of OrderLoadPhotoActivity and sends its clicks to the annotated methods.
 */
public class OrderLoadPhotoActivity_ViewBinding implements Unbinder {
  private OrderLoadPhotoActivity target;

  /**
   * Kept only so unbind can detach the back button's listener.
   */
  private View mLoadPhotoBackView;

  private View mLoadPhotoSaveView;

  @UiThread
  public OrderLoadPhotoActivity_ViewBinding(OrderLoadPhotoActivity target) {
    // Looks up views under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderLoadPhotoActivity_ViewBinding(final OrderLoadPhotoActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mLoadPhotoTitle, "field 'mTitle'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.mLoadPhotoAddress, "field 'mAddress'", TextView.class);
    target.rcy = Utils.findRequiredViewAsType(source, R.id.mLoadPhotoRcy, "field 'rcy'", RecyclerView.class);
    // The save view is looked up once and used both as the mSave field and as a click source.
    view = Utils.findRequiredView(source, R.id.mLoadPhotoSave, "field 'mSave' and method 'onClick'");
    // The cast step checks that the view is a Button and throws with the quoted field name if it
    // is not.
    target.mSave = Utils.castView(view, R.id.mLoadPhotoSave, "field 'mSave'", Button.class);
    mLoadPhotoSaveView = view;
    // The debouncing listener drops repeat taps while one is being handled, which keeps a double
    // tap from starting two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLoadPhotoBack, "method 'onClick'");
    mLoadPhotoBackView = view;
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
    OrderLoadPhotoActivity target = this.target;
    // Calling unbind twice throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and listeners lets the views be released with the activity.
    target.mTitle = null;
    target.mAddress = null;
    target.rcy = null;
    target.mSave = null;

    mLoadPhotoBackView.setOnClickListener(null);
    mLoadPhotoBackView = null;

    mLoadPhotoSaveView.setOnClickListener(null);
    mLoadPhotoSaveView = null;
  }
}
