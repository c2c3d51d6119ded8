/*
 * Connects SelectMaterialActivity to its layout. Each annotated view is looked up by id and stored
 * in the activity's field, and clicks on the four buttons are routed to the activity's onClick.
 * unbind reverses this by dropping the view references and click listeners; the binding holds the
 * activity only until then.
 */
package com.fenrerix.wf_wood.activity.home;

import android.view.View;
import android.widget.EditText;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.fenrerix.wf_wood.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SelectMaterialActivity_ViewBinding implements Unbinder {

  private SelectMaterialActivity target;

  private View viewBack;
  private View viewSearch;
  private View viewDrawerClear;
  private View viewDrawerConfirm;

  public SelectMaterialActivity_ViewBinding(SelectMaterialActivity target) {
    // With only the activity given, views are searched in its window's decor view, which contains
    // the whole content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public SelectMaterialActivity_ViewBinding(final SelectMaterialActivity target, View source) {
    this.target = target;

    // Every lookup is required and typed, so a missing id or a view of another class fails with
    // the quoted field name. The layout must therefore contain each of these ids.
    target.mDrawerRootLayout = Utils.findRequiredViewAsType(source, R.id.mSelectMaterialDrawerRootLayout, "field 'mDrawerRootLayout'", SmartRefreshLayout.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.mSelectMaterialDrawerLayout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mDrawerName = Utils.findRequiredViewAsType(source, R.id.mSelectMaterialDrawerName, "field 'mDrawerName'", EditText.class);
    target.mDrawerCode = Utils.findRequiredViewAsType(source, R.id.mSelectMaterialDrawerCode, "field 'mDrawerCode'", EditText.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mSelectMaterialRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.mSelectMaterialStatusView, "field 'mStatusView'", MultipleStatusView.class);
    target.rcy = Utils.findRequiredViewAsType(source, R.id.mSelectMaterialRcy, "field 'rcy'", RecyclerView.class);
    // The four click views are kept in fields only so that unbind can detach their listeners.
    viewBack = Utils.findRequiredView(source, R.id.mSelectMaterialBack, "method 'onClick'");
    // The debouncing listener ignores repeated taps in quick succession, so a double tap cannot
    // run onClick twice. Every button leads into the same onClick, which switches on the view id.
    viewBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewSearch = Utils.findRequiredView(source, R.id.mSelectMaterialSearch, "method 'onClick'");
    viewSearch.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewDrawerClear = Utils.findRequiredView(source, R.id.mSelectMaterialDrawerClear, "method 'onClick'");
    viewDrawerClear.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewDrawerConfirm = Utils.findRequiredView(source, R.id.mSelectMaterialDrawerConfirm, "method 'onClick'");
    viewDrawerConfirm.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectMaterialActivity target = this.target;
    // unbind can run once; a second call fails because the first clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDrawerRootLayout = null;
    target.mDrawerLayout = null;
    target.mDrawerName = null;
    target.mDrawerCode = null;
    target.mRefresh = null;
    target.mStatusView = null;
    target.rcy = null;

    // Listeners are removed as well as the references dropped, so the views no longer hold
    // callbacks into the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewDrawerClear.setOnClickListener(null);
    viewDrawerClear = null;
    viewDrawerConfirm.setOnClickListener(null);
    viewDrawerConfirm = null;
  }
}
