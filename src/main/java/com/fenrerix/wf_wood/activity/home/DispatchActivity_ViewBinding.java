/*
 * Looks up each widget of the dispatch screen by resource id in a given root view, stores it in
 * the activity's fields, and routes clicks on thirteen views to the activity's single onClick
 * method. The constructor does all lookups and listener wiring at once, so it must run after the
 * activity's content view exists. Any missing id or wrong widget type makes the lookup throw. The
 * clickable views are also kept in this object's own fields so that unbind can detach their
 * listeners and clear both the activity's fields and its own, after which the binding cannot be
 * used again.
 */
package com.fenrerix.wf_wood.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrerix.wf_wood.R;

public class DispatchActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity from construction until unbind; unbind treats a null here as the sign
   * that the bindings were already cleared.
   */
  private DispatchActivity target;

  /**
   * Each of these View fields keeps a view that received a click listener, because the activity
   * field alone would not let unbind detach the listener; back and confirm have no activity field
   * at all.
   */
  private View mDispatchBillNoView;

  private View mDispatchOrgNameView;

  private View mDispatchCalcCountView;

  private View mDispatchStoreView;

  private View mDispatchMaterialClassView;

  private View mDispatchReceivedCustomerView;

  private View mDispatchSendCustomerView;

  private View mDispatchDriverNameView;

  private View mDispatchCarsNameView;

  private View mDispatchCYSView;

  private View mDispatchYWTypeView;

  private View mDispatchBackView;

  private View mDispatchConfrimView;

  /**
   * Searches the window's decor view, so the ids are found only once the activity's layout has
   * been inflated into the window; otherwise the first required lookup throws.
   */
  public DispatchActivity_ViewBinding(DispatchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes the root to search explicitly, so the same binding works against any view tree that
   * contains these ids.
   */
  public DispatchActivity_ViewBinding(final DispatchActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, which is cast into the activity field, saved in this
    // object's field and given its listener before the next lookup overwrites it.
    View view;
    // Fields with no click handler use the combined find-and-cast; the quoted description is used
    // only in the exception message if the id is absent or the widget is not a TextView.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mDispatchTitle, "field 'mTitle'", TextView.class);
    // Clickable fields are found first as a plain View so the same reference can be cast for the
    // activity and also kept here for unbind.
    view = Utils.findRequiredView(source, R.id.mDispatchBillNo, "field 'mBillNo' and method 'onClick'");
    target.mBillNo = Utils.castView(view, R.id.mDispatchBillNo, "field 'mBillNo'", TextView.class);
    mDispatchBillNoView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous debounced click is
    // still pending on the main thread, so a quick double tap reaches onClick once. Every listener
    // forwards the clicked view, so onClick has to tell the views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter, so each listener keeps the activity reachable
        // from its view until unbind removes the listener.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mDispatchOrgName, "field 'mOrgName' and method 'onClick'");
    target.mOrgName = Utils.castView(view, R.id.mDispatchOrgName, "field 'mOrgName'", TextView.class);
    mDispatchOrgNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The ship name is only looked up, not clickable, so it gets no stored view and no listener.
    target.mShipName = Utils.findRequiredViewAsType(source, R.id.mDispatchShipName, "field 'mShipName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mDispatchCalcCount, "field 'mWeightCount' and method 'onClick'");
    target.mWeightCount = Utils.castView(view, R.id.mDispatchCalcCount, "field 'mWeightCount'", TextView.class);
    mDispatchCalcCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mDispatchStore, "field 'mStore' and method 'onClick'");
    target.mStore = Utils.castView(view, R.id.mDispatchStore, "field 'mStore'", TextView.class);
    mDispatchStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mDispatchYWType, "field 'mYWType' and method 'onClick'");
    target.mYWType = Utils.castView(view, R.id.mDispatchYWType, "field 'mYWType'", TextView.class);
    mDispatchYWTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mDispatchSendCustomer, "field 'mSendCustomer' and method 'onClick'");
    target.mSendCustomer = Utils.castView(view, R.id.mDispatchSendCustomer, "field 'mSendCustomer'", TextView.class);
    mDispatchSendCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mDispatchReceivedCustomer, "field 'mReceivedCustomer' and method 'onClick'");
    target.mReceivedCustomer = Utils.castView(view, R.id.mDispatchReceivedCustomer, "field 'mReceivedCustomer'", TextView.class);
    mDispatchReceivedCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mDispatchDriverName, "field 'mDriverName' and method 'onClick'");
    target.mDriverName = Utils.castView(view, R.id.mDispatchDriverName, "field 'mDriverName'", TextView.class);
    mDispatchDriverNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mDispatchCarsName, "field 'mCarsName' and method 'onClick'");
    target.mCarsName = Utils.castView(view, R.id.mDispatchCarsName, "field 'mCarsName'", TextView.class);
    mDispatchCarsNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mDispatchCYS, "field 'mCYS' and method 'onClick'");
    target.mCYS = Utils.castView(view, R.id.mDispatchCYS, "field 'mCYS'", TextView.class);
    mDispatchCYSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mDispatchMaterialClass, "field 'mMaterialClass' and method 'onClick'");
    target.mMaterialClass = Utils.castView(view, R.id.mDispatchMaterialClass, "field 'mMaterialClass'", TextView.class);
    mDispatchMaterialClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Material name, dispatch count and memo are typed as EditText, so a layout that puts a plain
    // TextView at any of these ids makes the cast throw.
    target.mMaterialName = Utils.findRequiredViewAsType(source, R.id.mDispatchMaterial, "field 'mMaterialName'", EditText.class);
    target.mSuttle = Utils.findRequiredViewAsType(source, R.id.mDispatchSuttle, "field 'mSuttle'", TextView.class);
    target.mDispatchCount = Utils.findRequiredViewAsType(source, R.id.mDispatchDispatchCount, "field 'mDispatchCount'", EditText.class);
    target.mMemo = Utils.findRequiredViewAsType(source, R.id.mDispatchMemo, "field 'mMemo'", EditText.class);
    // Back and confirm are bound only for their clicks; the description names the method alone
    // because no activity field receives them.
    view = Utils.findRequiredView(source, R.id.mDispatchBack, "method 'onClick'");
    mDispatchBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mDispatchConfrim, "method 'onClick'");
    mDispatchConfrimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local before nulling the field, so the activity's fields can still be
    // cleared after the binding is marked as cleared.
    DispatchActivity target = this.target;
    // A second unbind call throws rather than doing nothing, because target is already null after
    // the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's widget fields stops them from holding the view tree; using any of
    // them after unbind gives a NullPointerException.
    target.mTitle = null;
    target.mBillNo = null;
    target.mOrgName = null;
    target.mShipName = null;
    target.mWeightCount = null;
    target.mStore = null;
    target.mYWType = null;
    target.mSendCustomer = null;
    target.mReceivedCustomer = null;
    target.mDriverName = null;
    target.mCarsName = null;
    target.mCYS = null;
    target.mMaterialClass = null;
    target.mMaterialName = null;
    target.mSuttle = null;
    target.mDispatchCount = null;
    target.mMemo = null;

    // Removing each listener drops the anonymous listener's captured reference to the activity,
    // and the view field is nulled afterwards so this object keeps no views either.
    mDispatchBillNoView.setOnClickListener(null);
    mDispatchBillNoView = null;
    mDispatchOrgNameView.setOnClickListener(null);
    mDispatchOrgNameView = null;
    mDispatchCalcCountView.setOnClickListener(null);
    mDispatchCalcCountView = null;
    mDispatchStoreView.setOnClickListener(null);
    mDispatchStoreView = null;
    mDispatchYWTypeView.setOnClickListener(null);
    mDispatchYWTypeView = null;
    mDispatchSendCustomerView.setOnClickListener(null);
    mDispatchSendCustomerView = null;
    mDispatchReceivedCustomerView.setOnClickListener(null);
    mDispatchReceivedCustomerView = null;
    mDispatchDriverNameView.setOnClickListener(null);
    mDispatchDriverNameView = null;
    mDispatchCarsNameView.setOnClickListener(null);
    mDispatchCarsNameView = null;
    mDispatchCYSView.setOnClickListener(null);
    mDispatchCYSView = null;
    mDispatchMaterialClassView.setOnClickListener(null);
    mDispatchMaterialClassView = null;
    mDispatchBackView.setOnClickListener(null);
    mDispatchBackView = null;
    mDispatchConfrimView.setOnClickListener(null);
    mDispatchConfrimView = null;
  }
}
