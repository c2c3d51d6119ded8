/*
 * Checks transport tracking for the driver's orders. Starting a transport reports the start to the
 * server, and with tracking configured on it runs a location service whose fixes reach the order's
 * TRACE. GPS off, denied location permission, a blocked sign, a restart with an unfinished
 * transport, and logout each change that flow. trackingOn runs before each test: it grants
 * permissions, turns tracking on in SPUtils, enables the GPS provider, and keeps the server's
 * first order in order. runStartedServices is called after each step that may start a service.
 */
package com.fenrerix.wf_wood.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.fenrerix.wf_wood.AppTestSupport;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.activity.HomeActivity;
import com.fenrerix.wf_wood.activity.LoginPasdActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenrerix.wf_wood.app.App;
import com.fenrerix.wf_wood.bean.OrderBean;
import com.fenrerix.wf_wood.fragment.OrderFragment;
import com.fenrerix.wf_wood.widget.AppDialog;
import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TrackingTest extends AppTestSupport {
    /**
     * Null until orderRow or a test logs in; orderRow logs in only once per test.
     */
    private HomeActivity home;
    /**
     * The server's first order, which tests edit and read to see what the app reported.
     */
    private JsonObject order;

    @Before
    public void trackingOn() {
        grantAll();
        SPUtils.getInstance().put("config_tran_track", "1");
        // GPS is enabled on the shadow LocationManager so a start isn't held by the GPS-off
        // dialog; gpsOffShowsItsDialogAndAFailedStartOffersTheForcedStart turns it off again.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        order = server.data.getAsJsonArray("orders").get(0).getAsJsonObject();
    }

    /**
     * Selects OrderFragment's second status tab, waits for its single order, lays out the list and
     * returns the first row view.
     */
    private View orderRow() {
        if (home == null) {
            home = loginAs("driver");
            runStartedServices();
        }
        View orders = fragment(OrderFragment.class).getView();
        CommonTabLayout tabs = orders.findViewById(R.id.mOrderFragmentTabLayout);
        click(((ViewGroup) tabs.getChildAt(0)).getChildAt(1));
        RecyclerView rcy = orders.findViewById(R.id.mOrderRcy);
        waitFor(() -> rcy.getAdapter().getItemCount() == 1);
        layout(rcy);
        return rcy.getChildAt(0);
    }

    /**
     * Returns the first fragment of the activity that is an instance of cls, or fails the test
     * naming the class.
     */
    private Fragment fragment(Class<?> cls) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError(cls.getName());
    }

    private void confirm() {
        click(((AlertDialog) latestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /**
     * Taps start on the row, confirms, then runs the service the start requested.
     */
    private void startTransport() {
        click(orderRow().findViewById(R.id.mItemOrderInfoStart));
        confirm();
        runStartedServices();
    }

    @Test
    public void startReportsToTheServerAndTheServiceReportsPositions() {
        startTransport();
        waitFor(() -> !order.get("TRANSSTIME").getAsString().isEmpty());
        assertTrue(App.isServiceRunning());

        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(35.1);
        location.setLongitude(118.3);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        // A fix at latitude 35.1 and longitude 118.3, fed through the shadow LocationManager, must
        // arrive as exactly one TRACE point whose WLONG reads 118.3.
        waitFor(() -> order.has("TRACE") && order.getAsJsonArray("TRACE").size() == 1);
        assertEquals("118.3", order.getAsJsonArray("TRACE").get(0).getAsJsonObject().get("WLONG").getAsString());
    }

    @Test
    public void gpsOffShowsItsDialogAndAFailedStartOffersTheForcedStart() {
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        View row = orderRow();
        click(row.findViewById(R.id.mItemOrderInfoStart));
        confirm();
        // With GPS off, confirming shows an AppDialog and no service runs.
        assertTrue(latestDialog() instanceof AppDialog);
        assertFalse(App.isServiceRunning());

        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // With GPS back on but both location permissions denied, the service can't run. The app
        // must offer a forced start, and confirming it still reports the start time.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        click(row.findViewById(R.id.mItemOrderInfoStart));
        confirm();
        runStartedServices();
        waitFor(() -> latestDialog() instanceof AlertDialog && dialogMessage(latestDialog()).contains("强制开启"));
        assertFalse(App.isServiceRunning());
        confirm();
        waitFor(() -> !order.get("TRANSSTIME").getAsString().isEmpty());
    }

    @Test
    public void withTrackingOffTheStartIsOnlyReported() {
        // With tracking set to 0, the start is still reported, but even after pending services
        // run, no tracking service is running.
        SPUtils.getInstance().put("config_tran_track", "0");
        click(orderRow().findViewById(R.id.mItemOrderInfoStart));
        confirm();
        waitFor(() -> !order.get("TRANSSTIME").getAsString().isEmpty());
        runStartedServices();
        assertFalse(App.isServiceRunning());
    }

    @Test
    public void signingStopsTheServiceThenSignsAndAFailedSignRestoresIt() {
        startTransport();
        waitFor(() -> !order.get("TRANSSTIME").getAsString().isEmpty());
        // While SIGN_BLOCK is set on the server order, signing fails and its text is shown as the
        // toast.
        order.addProperty("SIGN_BLOCK", "磅单未完成");
        // pull to refresh, as the driver does, so the row holds its start time
        View orders = fragment(OrderFragment.class).getView();
        ((SmartRefreshLayout) orders.findViewById(R.id.mOrderRefreshLayout)).autoRefresh();
        RecyclerView rcy = orders.findViewById(R.id.mOrderRcy);
        // Waits until the refreshed row's bean holds a non-empty TRANSSTIME before signing.
        waitFor(() -> rcy.getAdapter().getItemCount() == 1
                && !((OrderBean.Order) ((BaseQuickAdapter<?, ?>) rcy.getAdapter()).getItem(0)).TRANSSTIME.isEmpty());
        layout(rcy);
        View row = rcy.getChildAt(0);
        click(row.findViewById(R.id.mItemOrderSign));
        confirm();
        waitForToast("磅单未完成");
        // A failed sign must bring back the tracking service that signing stopped.
        runStartedServices();
        assertTrue(App.isServiceRunning());

        order.remove("SIGN_BLOCK");
        click(row.findViewById(R.id.mItemOrderSign));
        confirm();
        // Once the block is removed, the sign succeeds, stops the service and sets TRANSPORTSTATUS
        // to 2 on the server.
        waitForToast("签收成功");
        assertFalse(App.isServiceRunning());
        assertEquals("2", order.get("TRANSPORTSTATUS").getAsString());
    }

    @Test
    public void anUnfinishedTransportIsRestoredAfterARestart() {
        // A start time already on the server order stands for an unfinished transport found at
        // login.
        order.addProperty("TRANSSTIME", "2026-12-16 09:00");
        home = loginAs("driver");
        runStartedServices();
        waitFor(App::isServiceRunning);
        // the driver's 运单 tab shows, on 运输中
        assertEquals(0, ((CommonTabLayout) home.findViewById(R.id.mHomeBottomTabLayout)).getCurrentTab());
        assertFalse(fragment(OrderFragment.class).isHidden());
        View orders = fragment(OrderFragment.class).getView();
        waitFor(() -> ((CommonTabLayout) orders.findViewById(R.id.mOrderFragmentTabLayout)).getCurrentTab() == 1);
    }

    @Test
    public void aFailedAutomaticStartShowsItsSnackbar() {
        order.addProperty("TRANSSTIME", "2026-12-16 09:00");
        // With permissions denied, the automatic restart fails. The test waits for the start
        // request before running it, then expects the snackbar.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        home = loginAs("driver");
        waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        runStartedServices();
        waitFor(() -> home.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertTrue(((TextView) home.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString().contains("自动开启运输失败"));
        assertFalse(App.isServiceRunning());
    }

    @Test
    public void logoutWaitsForTheServiceToStop() {
        startTransport();
        waitFor(App::isServiceRunning);
        CommonTabLayout tabs = home.findViewById(R.id.mHomeBottomTabLayout);
        // The fourth bottom tab holds the settings exit button.
        click(((ViewGroup) tabs.getChildAt(0)).getChildAt(3));
        click(home.findViewById(R.id.mMineSettingExit));
        confirm();
        // By the time the exit confirm returns, the service must already be stopped and the login
        // screen started.
        assertFalse(App.isServiceRunning());
        assertEquals(LoginPasdActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
