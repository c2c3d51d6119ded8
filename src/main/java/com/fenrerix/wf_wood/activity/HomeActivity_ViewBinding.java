/*
 * Sets HomeActivity's frame container and bottom tab bar fields from a root view and clears them
 * in unbind. There are no click bindings, so unbind only resets the two fields. Both lookups are
 * required and fail with the quoted field name if an id is absent or has another type.
 */
package com.fenrerix.wf_wood.activity;

import android.view.View;
import android.widget.FrameLayout;
import com.flyco.tablayout.CommonTabLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrerix.wf_wood.R;

/**
 * Binds the views of HomeActivity.
 */
public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; calling unbind again then throws IllegalStateException.
   */
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.mHomeFrameLayout, "field 'mFrameLayout'", FrameLayout.class);
    target.mBottomTabLayout = Utils.findRequiredViewAsType(source, R.id.mHomeBottomTabLayout, "field 'mBottomTabLayout'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFrameLayout = null;
    target.mBottomTabLayout = null;
  }
}
