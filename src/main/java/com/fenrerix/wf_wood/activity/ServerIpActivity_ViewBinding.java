/*
 * Connects ServerIpActivity to its layout. The mServerIpAddress view becomes mServerIp, and the
 * back and save views get debounced listeners that both call target.onClick, which chooses by view
 * id. unbind detaches those two listeners, clears mServerIp, and throws if called again.
 */
package com.fenrerix.wf_wood.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrerix.wf_wood.R;
import com.xw.repo.XEditText;

public class ServerIpActivity_ViewBinding implements Unbinder {
  private ServerIpActivity target;

  /**
   * Kept only so unbind can clear its click listener.
   */
  private View mServerIpBackView;

  private View mLoginPasdBtnView;

  @UiThread
  public ServerIpActivity_ViewBinding(ServerIpActivity target) {
    // Uses the decor view as the lookup root, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServerIpActivity_ViewBinding(final ServerIpActivity target, View source) {
    this.target = target;

    View view;
    // Throws if mServerIpAddress is missing or is not an XEditText.
    target.mServerIp = Utils.findRequiredViewAsType(source, R.id.mServerIpAddress, "field 'mServerIp'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.mServerIpBack, "method 'onClick'");
    mServerIpBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLoginPasdBtn, "method 'onClick'");
    mLoginPasdBtnView = view;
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
    ServerIpActivity target = this.target;
    // A null target means unbind already ran, so the second call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mServerIp = null;

    mServerIpBackView.setOnClickListener(null);
    mServerIpBackView = null;
    mLoginPasdBtnView.setOnClickListener(null);
    mLoginPasdBtnView = null;
  }
}
