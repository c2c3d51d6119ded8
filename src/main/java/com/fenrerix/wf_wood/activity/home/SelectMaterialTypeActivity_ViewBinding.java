/*
 * Connects SelectMaterialTypeActivity to its layout by looking up each annotated view by id into
 * the activity's fields and routing clicks on the back and search buttons to its onClick; unbind
 * undoes both.
 */
package com.fenrerix.wf_wood.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.fenrerix.wf_wood.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SelectMaterialTypeActivity_ViewBinding implements Unbinder {

  private SelectMaterialTypeActivity target;

  private View viewBack;
  private View viewSearch;

  public SelectMaterialTypeActivity_ViewBinding(SelectMaterialTypeActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the content set by
    // setContentView are found.
    this(target, target.getWindow().getDecorView());
  }

  public SelectMaterialTypeActivity_ViewBinding(final SelectMaterialTypeActivity target, View source) {
    this.target = target;

    // Every lookup is required and typed, so a missing id or a view of another class fails with
    // the quoted field name.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTreeListTitle, "field 'mTitle'", TextView.class);
    target.mSearchName = Utils.findRequiredViewAsType(source, R.id.mTreeListSearchName, "field 'mSearchName'", EditText.class);
    target.rcy = Utils.findRequiredViewAsType(source, R.id.mTreeListRcy, "field 'rcy'", RecyclerView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.mTreeListStatusView, "field 'mStatusView'", MultipleStatusView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mTreeListRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    viewBack = Utils.findRequiredView(source, R.id.mTreeListBack, "method 'onClick'");
    // The debouncing listener ignores repeated taps in quick succession, so a double tap cannot
    // run onClick twice.
    viewBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewSearch = Utils.findRequiredView(source, R.id.mTreeListSearch, "method 'onClick'");
    viewSearch.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectMaterialTypeActivity target = this.target;
    // unbind can run once; a second call fails because the first clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSearchName = null;
    target.rcy = null;
    target.mStatusView = null;
    target.mRefresh = null;

    // Detaching the listeners stops the views from calling back into the activity after unbind.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
