/*
 * Connects a PunchInActivity to its layout. The constructor fills the title, address text, history
 * RecyclerView, status view and refresh layout from their ids. It also sends the back, punch-in
 * and punch-out buttons to the activity's single onClick, which tells them apart by view id.
 * unbind reverses all of this once, and a second call throws.
 */
package com.fenrerix.wf_wood.activity.mine;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.classic.common.MultipleStatusView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrerix.wf_wood.R;

/**
 * Binds the views of PunchInActivity and sends its clicks to the annotated methods.
 */
public class PunchInActivity_ViewBinding implements Unbinder {
  private PunchInActivity target;

  /**
   * This and the two view fields below are kept only so unbind can take their listeners off again.
   */
  private View mListBackView;

  private View mPunchInView;

  private View mPunchOutView;

  @UiThread
  public PunchInActivity_ViewBinding(PunchInActivity target) {
    // Searches from the window's decor view, which requires the activity's content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PunchInActivity_ViewBinding(final PunchInActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or the view has another type, so the punch layout
    // must supply all five typed views.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mListTitle, "field 'mTitle'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.mPunchAddress, "field 'mAddress'", TextView.class);
    target.rcy = Utils.findRequiredViewAsType(source, R.id.mListRcy, "field 'rcy'", RecyclerView.class);
    // MultipleStatusView and SmartRefreshLayout are checked by exact class, so the layout must use
    // those library widgets for these ids.
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.mListStatusView, "field 'mStatusView'", MultipleStatusView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mListRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.mListBack, "method 'onClick'");
    mListBackView = view;
    // Each button gets its own debouncing listener, which drops repeat clicks until the main
    // thread re-enables it; this limits double punches from a fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mPunchIn, "method 'onClick'");
    mPunchInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mPunchOut, "method 'onClick'");
    mPunchOutView = view;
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
    PunchInActivity target = this.target;
    // Nulling target before the cleanup turns a repeated unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mAddress = null;
    target.rcy = null;
    target.mStatusView = null;
    target.mRefresh = null;

    // All three listeners are removed so none of the buttons keeps the activity reachable after
    // unbinding.
    mListBackView.setOnClickListener(null);
    mListBackView = null;

    mPunchInView.setOnClickListener(null);
    mPunchInView = null;

    mPunchOutView.setOnClickListener(null);
    mPunchOutView = null;
  }
}
