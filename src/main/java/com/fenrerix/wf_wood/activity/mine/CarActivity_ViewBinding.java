/*
 * Connects CarActivity to its layout: each constructor looks up the five bound views by id and
 * stores them in the activity's fields, and routes clicks on the add, back and search views to
 * onViewClicked through debouncing listeners. unbind reverses this by nulling those fields and
 * detaching the listeners, and may run only once per binding.
 */
package com.fenrerix.wf_wood.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.fenrerix.wf_wood.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CarActivity_ViewBinding implements Unbinder {
  private CarActivity target;

  private View mCarAddView;

  private View mCarBackView;

  private View mCarListSearchView;

  @UiThread
  public CarActivity_ViewBinding(CarActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarActivity_ViewBinding(final CarActivity target, View source) {
    this.target = target;

    View view;
    target.rcy = Utils.findRequiredViewAsType(source, R.id.mCarRcy, "field 'rcy'", RecyclerView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.mCarStatusView, "field 'mStatusView'", MultipleStatusView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mCarRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mSerarchCarNum = Utils.findRequiredViewAsType(source, R.id.mCarListSerarchCarNum, "field 'mSerarchCarNum'", EditText.class);
    // The add view is both a bound field and a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.mCarAdd, "field 'mCarAddBtn' and method 'onViewClicked'");
    target.mCarAddBtn = Utils.castView(view, R.id.mCarAdd, "field 'mCarAddBtn'", TextView.class);
    mCarAddView = view;
    // The debouncing listener drops a repeat click that follows too quickly, so one tap cannot
    // open the add dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCarBack, "method 'onViewClicked'");
    mCarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCarListSearch, "method 'onViewClicked'");
    mCarListSearchView = view;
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
    CarActivity target = this.target;
    // Clearing target marks the binding as released, so a second call throws instead of failing on
    // null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcy = null;
    target.mStatusView = null;
    target.mRefresh = null;
    target.mSerarchCarNum = null;
    target.mCarAddBtn = null;

    // The click views were kept in fields only so their listeners can be removed here, releasing
    // the references to the activity.
    mCarAddView.setOnClickListener(null);
    mCarAddView = null;
    mCarBackView.setOnClickListener(null);
    mCarBackView = null;
    mCarListSearchView.setOnClickListener(null);
    mCarListSearchView = null;
  }
}
