/*
 * Looks up the views of the personal page inside the inflated root passed in, stores twelve of
 * them in fields of MineFragment, and sends clicks from twenty-three views to its single
 * onViewClicked method. The constructor does every lookup at once, so a missing id or a view of
 * the wrong class fails when binding rather than on first use. Each clickable view is also kept in
 * a private field here, because unbind needs it to detach the listener after the fragment's own
 * fields are cleared. The constructor must run first, and unbind may run only once; a second call
 * throws.
 */
package com.fenrerix.wf_wood.fragment;

import android.view.View;
import android.widget.TextView;
import com.fenrerix.wf_wood.view.SettingView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import de.hdodenhof.circleimageview.CircleImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrerix.wf_wood.R;

/**
 * Binds the views of MineFragment and sends its clicks to the annotated methods.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private MineFragment target;

  /**
   * Each View field below holds a clicked view only so that unbind can remove its listener.
   * Several refer to the same object as a typed fragment field, such as the person row.
   */
  private View mMinePhotoLayoutView;

  private View mMineMessageBtnView;

  private View mMineKeFuBtnView;

  private View mMineQueueView;

  private View mMineSettingChangeView;

  private View mMinePersonView;

  private View mMineDriverView;

  private View mMineInviteCarView;

  private View mMineInvitePesonView;

  private View mMineCommonAddressView;

  private View mMineFakuanHistoryView;

  private View mMinePayHistoryView;

  private View mMineSettingCarView;

  private View mMineSettingDYBindCarView;

  private View mMineSettingEngineerCarView;

  private View mMineSettingPunchInView;

  private View mMineSettingPasdView;

  private View mMineSettingUseNoteView;

  private View mMineCarStatisticsView;

  private View mMineSettingAboutView;

  private View mMineSettingHelpView;

  private View mMineSettingUpdateView;

  private View mMineSettingExitView;

  /**
   * Must run on the main thread, since it attaches listeners to views. The source argument is the
   * root the ids are searched under. Each lookup throws an IllegalStateException naming the field
   * or method when the id is absent.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused holder for each looked-up view. It is overwritten at every step, so the private-field
    // assignment right after each lookup is what keeps the reference.
    View view;
    // Looks up and casts in one call. A view whose class is not CircleImageView makes this throw
    // instead of leaving a bad reference in mPhoto.
    target.mPhoto = Utils.findRequiredViewAsType(source, R.id.mMinePhoto, "field 'mPhoto'", CircleImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.mMineUserName, "field 'mUserName'", TextView.class);
    target.mCompany = Utils.findRequiredViewAsType(source, R.id.mMineCompany, "field 'mCompany'", TextView.class);
    // The refresh layout gets no click listener here; only the fragment field is filled.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mMineRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    // The description string names both the field and the method, so an error message points to
    // both uses of the id.
    view = Utils.findRequiredView(source, R.id.mMinePerson, "field 'mPerson' and method 'onViewClicked'");
    // castView checks the view already found against SettingView. The same object therefore ends
    // up both in mPerson and in mMinePersonView.
    target.mPerson = Utils.castView(view, R.id.mMinePerson, "field 'mPerson'", SettingView.class);
    mMinePersonView = view;
    // The debouncing listener ignores further clicks on any debounced view until a task it posts
    // enables clicks again. A fast double tap therefore calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, so the one handler receives which row was tapped.
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the person row: a typed field, a kept view and a listener to the shared
    // handler. Only the id and the field change.
    view = Utils.findRequiredView(source, R.id.mMineSettingDYBindCar, "field 'mDYBindCar' and method 'onViewClicked'");
    target.mDYBindCar = Utils.castView(view, R.id.mMineSettingDYBindCar, "field 'mDYBindCar'", SettingView.class);
    mMineSettingDYBindCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mMineSettingPunchIn, "field 'mPunchIn' and method 'onViewClicked'");
    target.mPunchIn = Utils.castView(view, R.id.mMineSettingPunchIn, "field 'mPunchIn'", SettingView.class);
    mMineSettingPunchInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mMineDriver, "field 'mDriver' and method 'onViewClicked'");
    target.mDriver = Utils.castView(view, R.id.mMineDriver, "field 'mDriver'", SettingView.class);
    mMineDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mMineInvitePeson, "field 'mInvitePeson' and method 'onViewClicked'");
    target.mInvitePeson = Utils.castView(view, R.id.mMineInvitePeson, "field 'mInvitePeson'", SettingView.class);
    mMineInvitePesonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mMineCommonAddress, "field 'mAddressView' and method 'onViewClicked'");
    target.mAddressView = Utils.castView(view, R.id.mMineCommonAddress, "field 'mAddressView'", SettingView.class);
    mMineCommonAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mMineCarStatistics, "field 'mCarStatistics' and method 'onViewClicked'");
    target.mCarStatistics = Utils.castView(view, R.id.mMineCarStatistics, "field 'mCarStatistics'", SettingView.class);
    mMineCarStatisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last of the eight rows that are both fields and click targets. From here on, views are
    // looked up only for their clicks.
    view = Utils.findRequiredView(source, R.id.mMineSettingUpdate, "field 'mUpdateView' and method 'onViewClicked'");
    target.mUpdateView = Utils.castView(view, R.id.mMineSettingUpdate, "field 'mUpdateView'", SettingView.class);
    mMineSettingUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names only the method, since no fragment field holds this view. The private
    // field is the only reference kept.
    view = Utils.findRequiredView(source, R.id.mMinePhotoLayout, "method 'onViewClicked'");
    mMinePhotoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mMineMessageBtn, "method 'onViewClicked'");
    mMineMessageBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mMineKeFuBtn, "method 'onViewClicked'");
    mMineKeFuBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mMineQueue, "method 'onViewClicked'");
    mMineQueueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mMineSettingChange, "method 'onViewClicked'");
    mMineSettingChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mMineInviteCar, "method 'onViewClicked'");
    mMineInviteCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mMineFakuanHistory, "method 'onViewClicked'");
    mMineFakuanHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mMinePayHistory, "method 'onViewClicked'");
    mMinePayHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mMineSettingCar, "method 'onViewClicked'");
    mMineSettingCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mMineSettingEngineerCar, "method 'onViewClicked'");
    mMineSettingEngineerCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mMineSettingPasd, "method 'onViewClicked'");
    mMineSettingPasdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mMineSettingUseNote, "method 'onViewClicked'");
    mMineSettingUseNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mMineSettingAbout, "method 'onViewClicked'");
    mMineSettingAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mMineSettingHelp, "method 'onViewClicked'");
    mMineSettingHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Final lookup. If an earlier id were missing, the constructor would already have thrown,
    // leaving the fragment with only the fields set before that point.
    view = Utils.findRequiredView(source, R.id.mMineSettingExit, "method 'onViewClicked'");
    mMineSettingExitView = view;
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
    // Copies the fragment into a local, so the field can be cleared first while the fragment's
    // fields stay reachable.
    MineFragment target = this.target;
    // A second call finds target null and throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the destroyed view tree be collected. Any later use of
    // these fields in the fragment sees null.
    target.mPhoto = null;
    target.mUserName = null;
    target.mCompany = null;
    target.mRefresh = null;
    target.mPerson = null;
    target.mDYBindCar = null;
    target.mPunchIn = null;
    target.mDriver = null;
    target.mInvitePeson = null;
    target.mAddressView = null;
    target.mCarStatistics = null;
    target.mUpdateView = null;

    // Each listener holds the fragment through the captured target parameter, so removing it
    // breaks the link from the view back to the fragment. The field is then cleared too.
    mMinePhotoLayoutView.setOnClickListener(null);
    mMinePhotoLayoutView = null;

    mMineMessageBtnView.setOnClickListener(null);
    mMineMessageBtnView = null;

    mMineKeFuBtnView.setOnClickListener(null);
    mMineKeFuBtnView = null;

    mMineQueueView.setOnClickListener(null);
    mMineQueueView = null;

    mMineSettingChangeView.setOnClickListener(null);
    mMineSettingChangeView = null;

    // The person row was already nulled in the fragment above, yet its listener is still removed
    // through the view kept here.
    mMinePersonView.setOnClickListener(null);
    mMinePersonView = null;

    mMineDriverView.setOnClickListener(null);
    mMineDriverView = null;

    mMineInviteCarView.setOnClickListener(null);
    mMineInviteCarView = null;

    mMineInvitePesonView.setOnClickListener(null);
    mMineInvitePesonView = null;

    mMineCommonAddressView.setOnClickListener(null);
    mMineCommonAddressView = null;

    mMineFakuanHistoryView.setOnClickListener(null);
    mMineFakuanHistoryView = null;

    mMinePayHistoryView.setOnClickListener(null);
    mMinePayHistoryView = null;

    mMineSettingCarView.setOnClickListener(null);
    mMineSettingCarView = null;

    mMineSettingDYBindCarView.setOnClickListener(null);
    mMineSettingDYBindCarView = null;

    mMineSettingEngineerCarView.setOnClickListener(null);
    mMineSettingEngineerCarView = null;

    mMineSettingPunchInView.setOnClickListener(null);
    mMineSettingPunchInView = null;

    mMineSettingPasdView.setOnClickListener(null);
    mMineSettingPasdView = null;

    mMineSettingUseNoteView.setOnClickListener(null);
    mMineSettingUseNoteView = null;

    mMineCarStatisticsView.setOnClickListener(null);
    mMineCarStatisticsView = null;

    mMineSettingAboutView.setOnClickListener(null);
    mMineSettingAboutView = null;

    mMineSettingHelpView.setOnClickListener(null);
    mMineSettingHelpView = null;

    mMineSettingUpdateView.setOnClickListener(null);
    mMineSettingUpdateView = null;

    mMineSettingExitView.setOnClickListener(null);
    mMineSettingExitView = null;
  }
}
