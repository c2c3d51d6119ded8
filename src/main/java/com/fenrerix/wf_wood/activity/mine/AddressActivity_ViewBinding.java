/*
 * Binds AddressActivity's search field and its two lists to the layout, and routes the back,
 * search and add buttons to its onClick, which switches on the view id. The button views are kept
 * so unbind can detach their listeners, and a second unbind throws.
 */
package com.fenrerix.wf_wood.activity.mine;

import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrerix.wf_wood.R;

/**
 * Binds the views of AddressActivity and sends its clicks to the annotated methods.
 */
public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  private View mAddressBackView;

  private View mAddressSearchView;

  private View mAddressAddView;

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    target.mSearchName = Utils.findRequiredViewAsType(source, R.id.mAddressSearchName, "field 'mSearchName'", EditText.class);
    // mPoiRcy holds the search results and rcy the saved addresses; each id must resolve to a
    // RecyclerView or binding throws.
    target.mPoiRcy = Utils.findRequiredViewAsType(source, R.id.mAddressPoiRcy, "field 'mPoiRcy'", RecyclerView.class);
    target.rcy = Utils.findRequiredViewAsType(source, R.id.mAddressRcy, "field 'rcy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mAddressBack, "method 'onClick'");
    mAddressBackView = view;
    // All three buttons use the debouncing listener, so a fast second tap that arrives before the
    // first click is handled is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mAddressSearch, "method 'onClick'");
    mAddressSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mAddressAdd, "method 'onClick'");
    mAddressAddView = view;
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
    AddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the check above.
    this.target = null;

    target.mSearchName = null;
    target.mPoiRcy = null;
    target.rcy = null;

    // Listeners are removed so these views no longer call back into the activity after unbind.
    mAddressBackView.setOnClickListener(null);
    mAddressBackView = null;

    mAddressSearchView.setOnClickListener(null);
    mAddressSearchView = null;

    mAddressAddView.setOnClickListener(null);
    mAddressAddView = null;
  }
}
