/*
 * Connects UseNoteActivity's annotated fields and its onClick handler to the layout, and undoes
 * this in unbind. The constructor finds the search box, list, status view and refresh layout by
 * id, failing if any is missing. It attaches debounced listeners that send back and search taps to
 * onClick. unbind may run only once, and it nulls every field and detaches both listeners.
 */
package com.fenrerix.wf_wood.activity.mine;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.fenrerix.wf_wood.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class UseNoteActivity_ViewBinding implements Unbinder {
  private UseNoteActivity target;

  /**
   * Button views are held only so that unbind can remove their listeners.
   */
  private View mBackView;

  private View mSearchView;

  /**
   * Looks views up from the window's decor view, so it must run after setContentView, as onCreate
   * does before binding.
   */
  public UseNoteActivity_ViewBinding(UseNoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UseNoteActivity_ViewBinding(final UseNoteActivity target, View source) {
    this.target = target;

    View view;
    target.mSerarchName = Utils.findRequiredViewAsType(source, R.id.mUseNoteSerarchName, "field 'mSerarchName'", EditText.class);
    target.rcy = Utils.findRequiredViewAsType(source, R.id.mUseNoteRcy, "field 'rcy'", RecyclerView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.mUseNoteStatusView, "field 'mStatusView'", MultipleStatusView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mUseNoteRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.mUseNoteBack, "method 'onClick'");
    mBackView = view;
    // The debouncing listener filters rapid repeated taps, so a double tap on back or search calls
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mUseNoteSearch, "method 'onClick'");
    mSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UseNoteActivity target = this.target;
    // The first unbind nulls target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSerarchName = null;
    target.rcy = null;
    target.mStatusView = null;
    target.mRefresh = null;

    mBackView.setOnClickListener(null);
    mBackView = null;
    mSearchView.setOnClickListener(null);
    mSearchView = null;
  }
}
