/*
 * Connects SendUnitActivity's annotated fields and click handler to the views of its layout, and
 * undoes that in unbind. The constructor looks up four views by id and type and writes them
 * straight into the activity's fields, then routes the back and search buttons to target.onClick.
 * The one-argument constructor searches the window's decor view. unbind clears fields and
 * listeners and may run only once.
 */
package com.fenrerix.wf_wood.activity.home;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.fenrerix.wf_wood.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SendUnitActivity_ViewBinding implements Unbinder {
  private SendUnitActivity target;

  /**
   * Held only so unbind can detach the click listener from this view.
   */
  private View mSendUnitBackView;

  private View mSendUnitListSearchView;

  @UiThread
  public SendUnitActivity_ViewBinding(SendUnitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendUnitActivity_ViewBinding(final SendUnitActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent from the layout or the view has a different
    // type, so layout changes that drop these ids fail at bind time rather than later.
    target.mSerarchName = Utils.findRequiredViewAsType(source, R.id.mSendUnitListSerarchName, "field 'mSerarchName'", EditText.class);
    target.rcy = Utils.findRequiredViewAsType(source, R.id.mSendUnitRcy, "field 'rcy'", RecyclerView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.mSendUnitStatusView, "field 'mStatusView'", MultipleStatusView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mSendUnitRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.mSendUnitBack, "method 'onClick'");
    mSendUnitBackView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap on search does not
    // start two refreshes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSendUnitListSearch, "method 'onClick'");
    mSendUnitListSearchView = view;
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
    SendUnitActivity target = this.target;
    // A second unbind throws instead of silently running on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSerarchName = null;
    target.rcy = null;
    target.mStatusView = null;
    target.mRefresh = null;

    // Removing the listeners drops their reference to the activity held through the final target.
    mSendUnitBackView.setOnClickListener(null);
    mSendUnitBackView = null;
    mSendUnitListSearchView.setOnClickListener(null);
    mSendUnitListSearchView = null;
  }
}
