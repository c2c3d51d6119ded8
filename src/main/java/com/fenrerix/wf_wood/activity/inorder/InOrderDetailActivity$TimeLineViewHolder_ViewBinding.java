/*
 * Binds the views of one timeline row to a TimeLineViewHolder and releases them again. The
 * constructor looks up each required view in the row by id, casts it to the field's type and
 * stores it on the holder. unbind clears those fields and the stored holder, so it can run only
 * once for each binding.
 */
package com.fenrerix.wf_wood.activity.inorder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrerix.wf_wood.R;
import com.github.vipulasri.timelineview.TimelineView;

public class InOrderDetailActivity$TimeLineViewHolder_ViewBinding implements Unbinder {
  private InOrderDetailActivity.TimeLineViewHolder target;

  @UiThread
  public InOrderDetailActivity$TimeLineViewHolder_ViewBinding(
      InOrderDetailActivity.TimeLineViewHolder target, View source) {
    this.target = target;

    // Each lookup throws at once if the row layout lacks the id or holds a different view type,
    // and the message names the field.
    target.mTimelineView = Utils.findRequiredViewAsType(source, R.id.time_marker, "field 'mTimelineView'", TimelineView.class);
    target.mState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mState'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTime'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mDate'", TextView.class);
    target.rcy = Utils.findRequiredViewAsType(source, R.id.mStatusItemRcy, "field 'rcy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InOrderDetailActivity.TimeLineViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind call hits the exception above instead of
    // clearing the holder twice.
    this.target = null;

    target.mTimelineView = null;
    target.mState = null;
    target.mTime = null;
    target.mDate = null;
    target.rcy = null;
  }
}
