/*
 * Binds the fields of an InOrderFragment to views looked up by id under a given root view, and
 * undoes that binding later. The constructor fills in the search button, the drawer's filter
 * inputs and buttons, the tab layout, the list, the status view and the refresh layout. It also
 * attaches click listeners to the search, clear and confirm views, and each of them forwards to
 * target.onClick. Call unbind at most once, and only after the constructor has run, because a
 * second call throws.
 */
package com.fenrerix.wf_wood.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.view.AppMultipleStatusView;
import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class InOrderFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind runs, and is null afterwards; unbind uses that null to
   * detect a repeated call.
   */
  private InOrderFragment target;

  /**
   * Keeps the three clickable views so unbind can detach their listeners even after the fragment's
   * own fields are cleared.
   */
  private View mSearchView;
  private View mDrawerClearView;
  private View mDrawerConfrimView;

  public InOrderFragment_ViewBinding(final InOrderFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing under source; the description text only feeds that error
    // message.
    view = Utils.findRequiredView(source, R.id.mOrderFragmentSearch, "field 'mSearch' and method 'onClick'");
    target.mSearch = Utils.castView(view, R.id.mOrderFragmentSearch, "field 'mSearch'", ImageView.class);
    mSearchView = view;
    // Repeated taps in quick succession are suppressed, and the clicked view is passed on so the
    // single shared handler can tell the three buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looks the view up and casts it in one step, failing if the view is absent or has the wrong
    // type.
    target.mDrawerRootLayout = Utils.findRequiredViewAsType(source, R.id.mOrderFragmentDrawerRootLayout, "field 'mDrawerRootLayout'", SmartRefreshLayout.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.mOrderDrawerLayout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mDrawerCarsName = Utils.findRequiredViewAsType(source, R.id.mOrderDrawerCarsName, "field 'mDrawerCarsName'", EditText.class);
    target.mDrawerDriverName = Utils.findRequiredViewAsType(source, R.id.mOrderDrawerDriverName, "field 'mDrawerDriverName'", EditText.class);
    target.mDrawerMaterialName = Utils.findRequiredViewAsType(source, R.id.mOrderDrawerMaterialName, "field 'mDrawerMaterialName'", EditText.class);
    target.mDrawerOrderNo = Utils.findRequiredViewAsType(source, R.id.mOrderDrawerOrderNo, "field 'mDrawerOrderNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mOrderDrawerClear, "field 'mDrawerClear' and method 'onClick'");
    target.mDrawerClear = Utils.castView(view, R.id.mOrderDrawerClear, "field 'mDrawerClear'", TextView.class);
    mDrawerClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mOrderDrawerConfrim, "field 'mDrawerConfrim' and method 'onClick'");
    target.mDrawerConfrim = Utils.castView(view, R.id.mOrderDrawerConfrim, "field 'mDrawerConfrim'", TextView.class);
    mDrawerConfrimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mOrderFragmentTabLayout, "field 'mTabLayout'", CommonTabLayout.class);
    target.rcy = Utils.findRequiredViewAsType(source, R.id.mOrderRcy, "field 'rcy'", RecyclerView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.mOrderStatusView, "field 'mStatusView'", AppMultipleStatusView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mOrderRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    InOrderFragment target = this.target;
    // The target is cleared before anything else, so a second unbind throws instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the fragment's references into the view hierarchy it was
    // bound to.
    target.mSearch = null;
    target.mDrawerRootLayout = null;
    target.mDrawerLayout = null;
    target.mDrawerCarsName = null;
    target.mDrawerDriverName = null;
    target.mDrawerMaterialName = null;
    target.mDrawerOrderNo = null;
    target.mDrawerClear = null;
    target.mDrawerConfrim = null;
    target.mTabLayout = null;
    target.rcy = null;
    target.mStatusView = null;
    target.mRefresh = null;

    // The anonymous listeners capture target, so they are removed from the views to break that
    // reference too.
    mSearchView.setOnClickListener(null);
    mSearchView = null;
    mDrawerClearView.setOnClickListener(null);
    mDrawerClearView = null;
    mDrawerConfrimView.setOnClickListener(null);
    mDrawerConfrimView = null;
  }
}
