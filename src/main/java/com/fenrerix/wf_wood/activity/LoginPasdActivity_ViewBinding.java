/*
 * Connects a LoginPasdActivity to its layout. The constructor looks up two XEditText fields and a
 * LinearLayout by id and stores them in the activity. It attaches a DebouncingOnClickListener to
 * seven views, and every one of them forwards to target.onViewClicked, so that method must tell
 * them apart by view id. The View fields keep those clicked views so unbind can detach their
 * listeners later. unbind clears the activity's fields and works once per binding, because a
 * second call throws.
 */
package com.fenrerix.wf_wood.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrerix.wf_wood.R;
import com.xw.repo.XEditText;

public class LoginPasdActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private LoginPasdActivity target;

  private View mLoginPasswordView;

  private View mLoginPasdToVerifyView;

  private View mLoginPasdToPasdView;

  private View mLoginBeianView;

  private View mLoginPasdNetworkSwitchView;

  private View mLoginPasdBtnView;

  private View mLoginPasdServerSettingView;

  @UiThread
  public LoginPasdActivity_ViewBinding(LoginPasdActivity target) {
    // Binds against the window's decor view, so setContentView must already have run; otherwise
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginPasdActivity_ViewBinding(final LoginPasdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not an XEditText, and it
    // names the quoted field in the error message.
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.mLoginPasdPhone, "field 'mPhone'", XEditText.class);
    // mLoginPassword is both a bound field and a click source, so it is looked up once and then
    // cast, instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.mLoginPassword, "field 'mPassword' and method 'onViewClicked'");
    target.mPassword = Utils.castView(view, R.id.mLoginPassword, "field 'mPassword'", XEditText.class);
    mLoginPasswordView = view;
    // Every DebouncingOnClickListener shares one enabled flag, so a second tap on any of these
    // views is ignored until the main thread re-enables it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mSettingLayout is bound only as a field and gets no listener, so unbind just nulls it.
    target.mSettingLayout = Utils.findRequiredViewAsType(source, R.id.mLoginPasdServerSettingLayout, "field 'mSettingLayout'", LinearLayout.class);
    // The remaining ids are bound for clicks only; each View is kept solely so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.mLoginPasdToVerify, "method 'onViewClicked'");
    mLoginPasdToVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLoginPasdToPasd, "method 'onViewClicked'");
    mLoginPasdToPasdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLoginBeian, "method 'onViewClicked'");
    mLoginBeianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLoginPasdNetworkSwitch, "method 'onViewClicked'");
    mLoginPasdNetworkSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLoginPasdBtn, "method 'onViewClicked'");
    mLoginPasdBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLoginPasdServerSetting, "method 'onViewClicked'");
    mLoginPasdServerSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginPasdActivity target = this.target;
    // The field is copied to a local before it is nulled, so the rest of unbind can still use it,
    // and a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhone = null;
    target.mPassword = null;
    target.mSettingLayout = null;

    // Each listener is removed before its reference is dropped, so the view stops holding an
    // anonymous listener that captures the activity.
    mLoginPasswordView.setOnClickListener(null);
    mLoginPasswordView = null;
    mLoginPasdToVerifyView.setOnClickListener(null);
    mLoginPasdToVerifyView = null;
    mLoginPasdToPasdView.setOnClickListener(null);
    mLoginPasdToPasdView = null;
    mLoginBeianView.setOnClickListener(null);
    mLoginBeianView = null;
    mLoginPasdNetworkSwitchView.setOnClickListener(null);
    mLoginPasdNetworkSwitchView = null;
    mLoginPasdBtnView.setOnClickListener(null);
    mLoginPasdBtnView = null;
    mLoginPasdServerSettingView.setOnClickListener(null);
    mLoginPasdServerSettingView = null;
  }
}
