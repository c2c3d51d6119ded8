/*
 * Links TrailerActivity's annotated fields and click handler to views in its layout, and removes
 * those links again. The constructor looks up each required view by id and assigns it to the
 * activity's field. It then wraps the back and search buttons in debouncing listeners that forward
 * to onViewClicked. unbind reverses all of this and may run only once per binding.
 */
package com.fenrerix.wf_wood.activity.inorder;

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

public class TrailerActivity_ViewBinding implements Unbinder {
  private TrailerActivity target;

  private View mTrailerBackView;
  private View mTrailerListSearchView;

  @UiThread
  public TrailerActivity_ViewBinding(TrailerActivity target) {
    // Searching from the window's decor view covers the content set by setContentView, so binding
    // must come after that call, as it does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrailerActivity_ViewBinding(final TrailerActivity target, View source) {
    this.target = target;

    View view;
    target.rcy = Utils.findRequiredViewAsType(source, R.id.mTrailerRcy, "field 'rcy'", RecyclerView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.mTrailerStatusView, "field 'mStatusView'", MultipleStatusView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mTrailerRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mSerarchCarNum = Utils.findRequiredViewAsType(source, R.id.mTrailerListSerarchCarNum, "field 'mSerarchCarNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mTrailerBack, "method 'onViewClicked'");
    // The button views are kept in fields only so unbind can detach their listeners later.
    mTrailerBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTrailerListSearch, "method 'onViewClicked'");
    mTrailerListSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TrailerActivity target = this.target;
    // Nulling target before clearing makes a second call throw instead of touching fields that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcy = null;
    target.mStatusView = null;
    target.mRefresh = null;
    target.mSerarchCarNum = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    mTrailerBackView.setOnClickListener(null);
    mTrailerBackView = null;
    mTrailerListSearchView.setOnClickListener(null);
    mTrailerListSearchView = null;
  }
}
