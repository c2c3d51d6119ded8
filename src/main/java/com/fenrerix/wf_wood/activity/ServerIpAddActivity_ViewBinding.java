/*
 * Connects ServerIpAddActivity to its layout. It fills the name and address XEditText fields and
 * gives the back and save views debounced listeners that both call target.onClick. unbind clears
 * both fields and both listeners, and a second call throws.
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

public class ServerIpAddActivity_ViewBinding implements Unbinder {
  private ServerIpAddActivity target;

  /**
   * Kept only so unbind can detach the back view's listener.
   */
  private View mServerIpBackView;

  private View mLoginPasdBtnView;

  @UiThread
  public ServerIpAddActivity_ViewBinding(ServerIpAddActivity target) {
    // Looks views up under the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServerIpAddActivity_ViewBinding(final ServerIpAddActivity target, View source) {
    this.target = target;

    View view;
    // Both fields are required; a missing id or a view that is not an XEditText throws here,
    // during onCreate.
    target.mServerIpName = Utils.findRequiredViewAsType(source, R.id.mServerIpName, "field 'mServerIpName'", XEditText.class);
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
    // The save and back listeners share the debounce flag, so a quick tap on both delivers only
    // the first.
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
    ServerIpAddActivity target = this.target;
    // unbind can succeed once; after that target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mServerIpName = null;
    target.mServerIp = null;

    mServerIpBackView.setOnClickListener(null);
    mServerIpBackView = null;
    mLoginPasdBtnView.setOnClickListener(null);
    mLoginPasdBtnView = null;
  }
}
