package com.fenrerix.wf_wood.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.classic.common.MultipleStatusView;
import com.fenrerix.wf_wood.AppTestSupport;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.activity.HomeActivity;
import com.fenrerix.wf_wood.widget.ImageTitleViewerPopup;
import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonObject;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrderTabTest extends AppTestSupport {
    private View orders;
    private JsonObject order;

    @Before
    public void ordersInTransport() {
        grantAll();
        SPUtils.getInstance().put("config_tran_track", "0");
        order = server.data.getAsJsonArray("orders").get(0).getAsJsonObject();
        HomeActivity home = loginAs("driver");
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderFragment) {
                orders = f.getView();
            }
        }
        tab(1);
    }

    private void tab(int index) {
        if (orders.findViewById(R.id.mOrderRcy) != null) {
            idle();
        }
        CommonTabLayout tabs = orders.findViewById(R.id.mOrderFragmentTabLayout);
        click(((ViewGroup) tabs.getChildAt(0)).getChildAt(index));
    }

    private RecyclerView list(int count) {
        RecyclerView rcy = orders.findViewById(R.id.mOrderRcy);
        waitFor(() -> rcy.getAdapter().getItemCount() == count);
        layout(rcy);
        return rcy;
    }

    // a refresh that is still finishing ignores a new one
    private void idle() {
        SmartRefreshLayout refresh = orders.findViewById(R.id.mOrderRefreshLayout);
        waitFor(() -> refresh.getState() == RefreshState.None);
    }

    private void search(int field, String text) {
        idle();
        ((EditText) orders.findViewById(field)).setText(text);
        click(orders.findViewById(R.id.mOrderDrawerConfrim));
    }

    @Test
    public void tabsListByStatusAndTheDrawerFiltersIncludingTheReceivingCustomer() {
        list(1);
        search(R.id.mOrderDrawerReceivedCustomer, "港达");
        MultipleStatusView status = orders.findViewById(R.id.mOrderStatusView);
        waitFor(() -> status.getViewStatus() == MultipleStatusView.STATUS_EMPTY);
        search(R.id.mOrderDrawerReceivedCustomer, "林木");
        list(1);
        click(orders.findViewById(R.id.mOrderDrawerClear));
        list(1);
        tab(0);
        waitFor(() -> status.getViewStatus() == MultipleStatusView.STATUS_EMPTY);
        server.stop();
        tab(2);
        waitFor(() -> status.getViewStatus() == MultipleStatusView.STATUS_ERROR);
    }

    private static boolean shows(Class<?> popup) {
        return latestDialog() != null && latestDialog().isShowing()
                && popup.isInstance(((ViewGroup) latestDialog().findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void routeImagesShowInTheViewerAndTheQrCodeToo() {
        RecyclerView rcy = list(1);
        click(rcy.getChildAt(0).findViewById(R.id.mItemOrderRouteImage));
        waitFor(() -> shows(ImageTitleViewerPopup.class));
        latestDialog().dismiss();
        click(rcy.getChildAt(0).findViewById(R.id.mItemOrderQRCode));
        waitFor(() -> shows(ImageViewerPopupView.class) && !shows(ImageTitleViewerPopup.class));
    }

    @Test
    public void signInSendsTheDevicePosition() {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(35.2);
        here.setLongitude(119.5);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        click(list(1).getChildAt(0).findViewById(R.id.mItemOrderSignIn));
        waitForToast("签到成功");
        assertEquals("119.5,35.2", order.get("SIGNIN").getAsString());
    }

    @Test
    public void signWithoutTrackingMovesTheOrderToDone() {
        click(list(1).getChildAt(0).findViewById(R.id.mItemOrderSign));
        click(((AlertDialog) latestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        waitForToast("签收成功");
        assertEquals("2", order.get("TRANSPORTSTATUS").getAsString());
        assertEquals(2, ((CommonTabLayout) orders.findViewById(R.id.mOrderFragmentTabLayout)).getCurrentTab());
        list(1);
    }
}
