/*
 * Binds DiaoBoContainerFragment's views for ButterKnife. The constructor finds the required tab
 * layout and search view in source and attaches a debounced click that calls onSearchClick. unbind
 * nulls the field, detaches the listener and clears target, so each binding can be unbound only
 * once.
 */
package com.fenrerix.wf_wood.fragment;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.fenrerix.wf_wood.R;
import com.flyco.tablayout.CommonTabLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

public class DiaoBoContainerFragment_ViewBinding implements Unbinder {
  private DiaoBoContainerFragment target;

  private View mDiaoBoSearchView;

  @UiThread
  public DiaoBoContainerFragment_ViewBinding(final DiaoBoContainerFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from source or the view is not a CommonTabLayout, naming the
    // field in the message.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mDiaoBoTabLayout, "field 'mTabLayout'", CommonTabLayout.class);
    view = Utils.findRequiredView(source, R.id.mDiaoBoSearch, "method 'onSearchClick'");
    mDiaoBoSearchView = view;
    // The debouncing listener ignores quick repeat clicks, so onSearchClick is not fired twice
    // from one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiaoBoContainerFragment target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;

    // Removing the listener drops its reference to the fragment held through target.
    mDiaoBoSearchView.setOnClickListener(null);
    mDiaoBoSearchView = null;
  }
}
