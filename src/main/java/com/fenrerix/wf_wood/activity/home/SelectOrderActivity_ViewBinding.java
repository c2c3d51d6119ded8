/*
 * Connects SelectOrderActivity to its layout by looking up each view by resource id and assigning
 * it to the matching activity field. The constructor also wires five clickable views to the
 * activity's single onClick method. A lookup fails at once if a view is missing or of the wrong
 * type, so a layout change that drops an id breaks here rather than later. unbind reverses all of
 * this by nulling the fields and detaching the listeners.
 */
package com.fenrerix.wf_wood.activity.home;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.fenrerix.wf_wood.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 选择订单
 */
public class SelectOrderActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which also marks the binding as cleared.
     */
    private SelectOrderActivity target;

    /**
     * Clickable views are kept only so that unbind can detach their listeners.
     */
    private View mSelectOrderBackView;
    private View mSelectOrderSearchView;
    private View mSelectOrderDrawerConfrimView;
    private View mSelectOrderDrawerClearView;
    private View mSelectOrderKeywordSearchView;

    @UiThread
    public SelectOrderActivity_ViewBinding(SelectOrderActivity target) {
        // Uses the window's decor view as the root, so any view in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectOrderActivity_ViewBinding(final SelectOrderActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent or the view is not of the stated class, and the
        // quoted text names the field in that error message.
        target.mDrawerRootLayout = Utils.findRequiredViewAsType(source, R.id.mDrawerRootLayout, "field 'mDrawerRootLayout'", SmartRefreshLayout.class);
        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.mSelectOrderDrawerLayout, "field 'mDrawerLayout'", DrawerLayout.class);
        target.mDrawerRcy = Utils.findRequiredViewAsType(source, R.id.mSelectOrderDrawerRcy, "field 'mDrawerRcy'", RecyclerView.class);
        target.mKeyword = Utils.findRequiredViewAsType(source, R.id.mSelectOrderKeyword, "field 'mKeyword'", EditText.class);
        target.mDrawerMaterialName = Utils.findRequiredViewAsType(source, R.id.mSelectOrderDrawerMaterialName, "field 'mDrawerMaterialName'", EditText.class);
        target.mDrawerOrderNumber = Utils.findRequiredViewAsType(source, R.id.mSelectOrderDrawerOrderNumber, "field 'mDrawerOrderNumber'", EditText.class);
        target.mDrawerPlanNumber = Utils.findRequiredViewAsType(source, R.id.mSelectOrderDrawerPlanNumber, "field 'mDrawerPlanNumber'", EditText.class);
        target.mDrawerSendCustomer = Utils.findRequiredViewAsType(source, R.id.mSelectOrderDrawerSendCustomer, "field 'mDrawerSendCustomer'", EditText.class);
        target.mDrawerReceivedCustomer = Utils.findRequiredViewAsType(source, R.id.mSelectOrderDrawerReceivedCustomer, "field 'mDrawerReceivedCustomer'", EditText.class);
        target.mDrawerCYS = Utils.findRequiredViewAsType(source, R.id.mSelectOrderDrawerCYS, "field 'mDrawerCYS'", EditText.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mSelectOrderRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
        target.mStatusView = Utils.findRequiredViewAsType(source, R.id.mSelectOrderStatusView, "field 'mStatusView'", MultipleStatusView.class);
        target.rcy = Utils.findRequiredViewAsType(source, R.id.mSelectOrderRcy, "field 'rcy'", RecyclerView.class);


        // Every button forwards to the same onClick, which switches on the view id; the debouncing
        // listener drops a click that follows another before the main thread has run again.
        view = Utils.findRequiredView(source, R.id.mSelectOrderBack, "method 'onClick'");
        mSelectOrderBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.mSelectOrderSearch, "method 'onClick'");
        mSelectOrderSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        // Confirm and keyword search both reach search through onClick.
        view = Utils.findRequiredView(source, R.id.mSelectOrderDrawerConfrim, "method 'onClick'");
        mSelectOrderDrawerConfrimView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        // Clear only resets the drawer inputs, and no refresh follows it.
        view = Utils.findRequiredView(source, R.id.mSelectOrderDrawerClear, "method 'onClick'");
        mSelectOrderDrawerClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.mSelectOrderKeywordSearch, "method 'onClick'");
        mSelectOrderKeywordSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * Can run only once: a second call finds target null and throws.
     */
    @Override
    public void unbind() {
        SelectOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity's views be released; none of these fields may be
        // read after this point.
        target.mDrawerRootLayout = null;
        target.mDrawerLayout = null;
        target.mDrawerRcy = null;
        target.mKeyword = null;
        target.mDrawerMaterialName = null;
        target.mDrawerOrderNumber = null;
        target.mDrawerPlanNumber = null;
        target.mDrawerSendCustomer = null;
        target.mDrawerReceivedCustomer = null;
        target.mDrawerCYS = null;
        target.mRefresh = null;
        target.mStatusView = null;
        target.rcy = null;

        // Listeners are detached so the views no longer hold the anonymous classes that refer to
        // target.
        mSelectOrderBackView.setOnClickListener(null);
        mSelectOrderBackView = null;
        mSelectOrderSearchView.setOnClickListener(null);
        mSelectOrderSearchView = null;
        mSelectOrderDrawerConfrimView.setOnClickListener(null);
        mSelectOrderDrawerConfrimView = null;
        mSelectOrderDrawerClearView.setOnClickListener(null);
        mSelectOrderDrawerClearView = null;
        mSelectOrderKeywordSearchView.setOnClickListener(null);
        mSelectOrderKeywordSearchView = null;
    }
}
