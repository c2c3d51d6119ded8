/*
 * Connects a JiaoFeiActivity to its layout by looking up six required views by id and assigning
 * them to its fields. It also wires the back control to the activity's onClick. unbind clears
 * those fields and the listener and can run only once.
 */
package com.fenrerix.wf_wood.activity.order;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.view.AppMultipleStatusView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 缴费
 */
public class JiaoFeiActivity_ViewBinding implements Unbinder {
  private JiaoFeiActivity target;

  /**
   * The only click source. It is held so that unbind can remove its listener, since the activity
   * keeps no field for it.
   */
  private View backView;

  public JiaoFeiActivity_ViewBinding(JiaoFeiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JiaoFeiActivity_ViewBinding(final JiaoFeiActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes the lookup throw IllegalStateException naming
    // the field, so the layout must contain all six ids.
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.mJiaoFeiStatusView, "field 'mStatusView'", AppMultipleStatusView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mJiaoFeiRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.rcy = Utils.findRequiredViewAsType(source, R.id.mmJiaoFeiRcy, "field 'rcy'", RecyclerView.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.mJiaoFeiBottomLayout, "field 'mBottomLayout'", RelativeLayout.class);
    target.mTotalMoney = Utils.findRequiredViewAsType(source, R.id.mJiaoFeiTotalMoney, "field 'mTotalMoney'", TextView.class);
    target.mPayBtn = Utils.findRequiredViewAsType(source, R.id.mJiaoFeiPayBtn, "field 'mPayBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mJiaoFeiBack, "method 'onClick'");
    backView = view;
    // Debounced so that a double tap on back calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    JiaoFeiActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusView = null;
    target.mRefresh = null;
    target.rcy = null;
    target.mBottomLayout = null;
    target.mTotalMoney = null;
    target.mPayBtn = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
