/*
 * Connects StoreActivity's annotated fields and click handler to its layout's views, and reverses
 * that in unbind. The constructor finds four views by id and expected type and assigns them into
 * the activity's fields, then routes the back and search buttons to target.onClick. The
 * single-argument constructor uses the window's decor view as the search root. unbind clears
 * everything and may be called only once.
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

public class StoreActivity_ViewBinding implements Unbinder {
  private StoreActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View mCustomerBackView;

  private View mCustomerListSearchView;

  @UiThread
  public StoreActivity_ViewBinding(StoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreActivity_ViewBinding(final StoreActivity target, View source) {
    this.target = target;

    View view;
    // Lookups throw if an id is missing or has the wrong view type, so a broken layout fails when
    // binding.
    target.mSearchName = Utils.findRequiredViewAsType(source, R.id.mCustomerSearchName, "field 'mSearchName'", EditText.class);
    target.rcy = Utils.findRequiredViewAsType(source, R.id.mCustomerRcy, "field 'rcy'", RecyclerView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.mCustomerStatusView, "field 'mStatusView'", MultipleStatusView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mCustomerRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.mCustomerBack, "method 'onClick'");
    mCustomerBackView = view;
    // Debouncing drops rapid repeat clicks, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCustomerListSearch, "method 'onClick'");
    mCustomerListSearchView = view;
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
    StoreActivity target = this.target;
    // Calling unbind twice throws rather than operating on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchName = null;
    target.rcy = null;
    target.mStatusView = null;
    target.mRefresh = null;

    // Detaching the listeners removes their reference to the activity.
    mCustomerBackView.setOnClickListener(null);
    mCustomerBackView = null;
    mCustomerListSearchView.setOnClickListener(null);
    mCustomerListSearchView = null;
  }
}
