/*
 * Connects ServerIpListActivity to its layout. mServerIpListRcy becomes rcy, and the back, add and
 * save views get debounced listeners that all call target.onViewClicked, which chooses by view id.
 * unbind clears rcy and the three listeners, and throws if called a second time.
 */
package com.fenrerix.wf_wood.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrerix.wf_wood.R;

public class ServerIpListActivity_ViewBinding implements Unbinder {
  private ServerIpListActivity target;

  /**
   * This and the next two View fields exist only so unbind can remove the listeners it attached.
   */
  private View mServerIpListBackView;

  private View mServerIpListAddView;

  private View mServerIpListSaveBtnView;

  @UiThread
  public ServerIpListActivity_ViewBinding(ServerIpListActivity target) {
    // Binds against the decor view, so setContentView must have run; ServerIpListActivity binds
    // right after setting its layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServerIpListActivity_ViewBinding(final ServerIpListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if mServerIpListRcy is missing or is not a RecyclerView, so the activity never sees a
    // null rcy after binding.
    target.rcy = Utils.findRequiredViewAsType(source, R.id.mServerIpListRcy, "field 'rcy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mServerIpListBack, "method 'onViewClicked'");
    mServerIpListBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mServerIpListAdd, "method 'onViewClicked'");
    mServerIpListAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The save button goes through the same debounced listener type, so a rapid double tap calls
    // onViewClicked only once.
    view = Utils.findRequiredView(source, R.id.mServerIpListSaveBtn, "method 'onViewClicked'");
    mServerIpListSaveBtnView = view;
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
    ServerIpListActivity target = this.target;
    // A null target means the bindings were already cleared; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcy = null;

    // Removes each listener before dropping the view reference, so the views no longer keep the
    // activity reachable through their listeners.
    mServerIpListBackView.setOnClickListener(null);
    mServerIpListBackView = null;
    mServerIpListAddView.setOnClickListener(null);
    mServerIpListAddView = null;
    mServerIpListSaveBtnView.setOnClickListener(null);
    mServerIpListSaveBtnView = null;
  }
}
