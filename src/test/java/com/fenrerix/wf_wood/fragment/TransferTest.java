/*
 * Drives the driver's transfer tab of HomeActivity under Robolectric against the test server data.
 * It checks that plans can be grabbed into transfer orders, and that those orders can be started,
 * given a trailer, signed, closed and paid. transferTab logs in and stores the hosted
 * DiaoBoContainerFragment in container. child, plansView, ordersView, orders and orderTab all read
 * through that field, so every test except trailerListSearchSendsTheTypedPlate calls transferTab
 * first. Tests edit server.data before or during a flow, then wait until the UI or the server data
 * reflects the change.
 */
package com.fenrerix.wf_wood.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.fenrerix.wf_wood.AppTestSupport;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.activity.HomeActivity;
import com.fenrerix.wf_wood.activity.inorder.InCloseTranActivity;
import com.fenrerix.wf_wood.activity.inorder.TrailerActivity;
import com.fenrerix.wf_wood.activity.mine.DYBindCarActivity;
import com.fenrerix.wf_wood.activity.order.PayListActivity;
import com.fenrerix.wf_wood.bean.InOrderBean;
import com.fenrerix.wf_wood.util.EventEntity.RefreshHomePlanData;
import com.fenrerix.wf_wood.util.EventEntity.SelectInOrderTabEvent;
import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TransferTest extends AppTestSupport {
    /**
     * Set by transferTab and null until it runs; tests use it to reach views outside the
     * container, such as mDiaoBoTabLayout.
     */
    private HomeActivity home;
    /**
     * Holds the last DiaoBoContainerFragment that transferTab found among the activity's
     * fragments; the child lookups go through its child fragment manager.
     */
    private DiaoBoContainerFragment container;

    /**
     * Grants all permissions before logging in as the driver, then taps the second tab view inside
     * the bottom tab layout's first child.
     */
    private void transferTab() {
        grantAll();
        home = loginAs("driver");
        CommonTabLayout tabs = home.findViewById(R.id.mHomeBottomTabLayout);
        click(((ViewGroup) tabs.getChildAt(0)).getChildAt(1));
        // If several fragments match, the loop keeps the last one.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof DiaoBoContainerFragment) {
                container = (DiaoBoContainerFragment) f;
            }
        }
    }

    /**
     * Returns the first child fragment of the container that is an instance of cls, subclasses
     * included, and fails the test with an AssertionError naming the class when none is hosted.
     */
    private Fragment child(Class<?> cls) {
        for (Fragment f : container.getChildFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError(cls + " not hosted");
    }

    private View plansView() {
        return child(JieDanFragment.class).getView();
    }

    private View ordersView() {
        return child(InOrderFragment.class).getView();
    }

    /**
     * The unchecked cast holds only while mOrderRcy's adapter is a BaseQuickAdapter of
     * InOrderBean.Order.
     */
    @SuppressWarnings("unchecked")
    private List<InOrderBean.Order> orders() {
        // The view, adapter and data are looked up again on every call, so waitFor lambdas that
        // call orders() see the rows after each reload.
        return (List<InOrderBean.Order>) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>)
                ((RecyclerView) ordersView().findViewById(R.id.mOrderRcy)).getAdapter()).getData();
    }

    private void orderTab(int index) {
        // a tab tapped while the list still refreshes is put back, as the app means it
        idle(ordersView().findViewById(R.id.mOrderRefreshLayout));
        CommonTabLayout tabs = ordersView().findViewById(R.id.mOrderFragmentTabLayout);
        // The index counts from 0; tests pass 1 for the second status tab, and later expect 2 once
        // an order is signed.
        click(((ViewGroup) tabs.getChildAt(0)).getChildAt(index));
    }

    /**
     * An event posted from outside must switch the container from plans to orders, even after the
     * user has moved between its tabs.
     */
    @Test
    public void tabHostsGrabPlansAndTransferOrdersAndEventsSwitchToOrders() {
        transferTab();
        assertFalse(child(JieDanFragment.class).isHidden());
        assertTrue(child(InOrderFragment.class).isHidden());
        // The second tab of mDiaoBoTabLayout hides the plans child. Tapping the first tab again
        // brings the plans back, so the event below has to make the switch itself.
        click(((ViewGroup) ((CommonTabLayout) home.findViewById(R.id.mDiaoBoTabLayout)).getChildAt(0)).getChildAt(1));
        assertTrue(child(JieDanFragment.class).isHidden());
        click(((ViewGroup) ((CommonTabLayout) home.findViewById(R.id.mDiaoBoTabLayout)).getChildAt(0)).getChildAt(0));
        // Posting SelectInOrderTabEvent(1) on the default bus must reveal the orders child and
        // then select the order list's tab 1.
        EventBus.getDefault().post(new SelectInOrderTabEvent(1));
        waitFor(() -> !child(InOrderFragment.class).isHidden());
        // while the list still refreshes, the switch waits for it to end
        waitFor(() -> ((CommonTabLayout) ordersView().findViewById(R.id.mOrderFragmentTabLayout)).getCurrentTab() == 1);
    }

    /**
     * Grabbing a filtered plan must create one transfer order for the driver's car, and its detail
     * timeline must carry today's date.
     */
    @Test
    public void grabbingAPlanMakesATransferOrderOfTheDriver() throws Exception {
        transferTab();
        // Before any filter, the server data yields three plans.
        RecyclerView plans = list(plansView(), R.id.mHomeFragmentRcy, 3);
        // drawer type filter: 厂际倒运
        RecyclerView types = plansView().findViewById(R.id.mHomeDrawerRcy);
        layout(types);
        // The type is picked by position, so the third drawer entry must stay the 厂际倒运 type;
        // reordering the drawer changes what this selects.
        click(types.getChildAt(2));
        click(plansView().findViewById(R.id.mHomeDrawerConfrim));
        // After the drawer is confirmed, only one plan of that type remains.
        plans = list(plansView(), R.id.mHomeFragmentRcy, 1);

        click(plans.getChildAt(0));
        waitFor(() -> latestDialog() instanceof AlertDialog && latestDialog().isShowing());
        AlertDialog grab = (AlertDialog) latestDialog();
        // The plate is the driver's bound car; withoutABoundCarGrabLeadsToCarBinding removes
        // DY_CAR from the user data to take it away.
        assertEquals("当前车辆：鲁A12341", ((TextView) grab.findViewById(R.id.mGrapOrderDialogCarName)).getText().toString());
        click(grab.getButton(AlertDialog.BUTTON_POSITIVE));
        // the new order shows under 调拨单, 待运输
        waitFor(() -> !child(InOrderFragment.class).isHidden());
        // Confirming must switch to the orders child and reload it until exactly one order with
        // the grabbed plan's receiving store is listed.
        waitFor(() -> orders().size() == 1 && "西区库".equals(orders().get(0).RECEIVESTORENAME));
        assertEquals("空闲", orders().get(0).CARSTATUSNAME);

        // its detail's map shows the timeline, dated today
        RecyclerView rows = list(ordersView(), R.id.mOrderRcy, 1);
        click(rows.getChildAt(0));
        // Taken as the activity started by the row tap, which is the order detail.
        Activity detail = started();
        click(detail.findViewById(R.id.mOrderDetailMap));
        waitFor(() -> latestDialog() instanceof com.google.android.material.bottomsheet.BottomSheetDialog);
        RecyclerView timeline = latestDialog().findViewById(R.id.mBottomTransInfomationRcy);
        layout(timeline);
        // The expected date uses the same yyyy/MM/dd pattern and CHINA locale as the shown
        // timeline entry; a run that crosses midnight between the grab and this line can see two
        // different dates.
        String today = new java.text.SimpleDateFormat("yyyy/MM/dd", java.util.Locale.CHINA).format(new java.util.Date());
        assertEquals(today, ((TextView) timeline.getChildAt(0).findViewById(R.id.tv_date)).getText().toString());
    }

    /**
     * The grab must go to the plan that was tapped, even if the list reloads and shifts positions
     * while the dialog is open.
     */
    @Test
    public void grabTakesTheTappedPlanWhenTheListReloadsMeanwhile() {
        transferTab();
        RecyclerView plans = list(plansView(), R.id.mHomeFragmentRcy, 3);
        // Lets the plan list's refresh end before the row tap, as orderTab does for the order
        // tabs.
        idle(plansView().findViewById(R.id.mHomeFragmentRefreshLayout));
        click(plans.getChildAt(1));
        waitFor(() -> latestDialog() instanceof AlertDialog && latestDialog().isShowing());
        // another driver takes the first plan and the list reloads before the confirm
        server.data.getAsJsonArray("dyPlans").remove(0);
        EventBus.getDefault().post(new RefreshHomePlanData());
        // Waits until the reload shows the two remaining plans, so the confirm happens after the
        // shift.
        list(plansView(), R.id.mHomeFragmentRcy, 2);
        click(((AlertDialog) latestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        com.google.gson.JsonArray made = server.data.getAsJsonArray("inOrders");
        // made is read live from the server data; its last appended order must reference the
        // tapped plan DY20260002.
        waitFor(() -> "DY20260002".equals(made.get(made.size() - 1).getAsJsonObject().get("PK_PLAN").getAsString()));
    }

    @Test
    public void withoutABoundCarGrabLeadsToCarBinding() {
        // Removing DY_CAR from the first user before login leaves the driver with no bound
        // transfer car.
        server.data.getAsJsonArray("users").get(0).getAsJsonObject().remove("DY_CAR");
        transferTab();
        RecyclerView plans = list(plansView(), R.id.mHomeFragmentRcy, 3);
        click(plans.getChildAt(0));
        // Tapping a plan must show this toast and then start DYBindCarActivity.
        waitForToast("未获取到倒运绑车信息，请先绑车");
        assertEquals(DYBindCarActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * Covers the pay and sign actions on an order under the second status tab.
     */
    @Test
    public void transferOrdersStartSignCloseAndPay() {
        transferTab();
        // Opens the orders child through the container's second tab, then its second status tab,
        // which holds one order.
        click(((ViewGroup) ((CommonTabLayout) home.findViewById(R.id.mDiaoBoTabLayout)).getChildAt(0)).getChildAt(1));
        orderTab(1);
        RecyclerView rcy = list(ordersView(), R.id.mOrderRcy, 1);
        // pay opens the pay list of the order
        click(rcy.getChildAt(0).findViewById(R.id.mItemOrderPay));
        Intent pay = nextStarted();
        assertEquals(PayListActivity.class.getName(), pay.getComponent().getClassName());
        // The pay list receives the order's code in the code extra.
        assertEquals("DB20260001", pay.getStringExtra("code"));
        // sign moves it to 已完成
        click(rcy.getChildAt(0).findViewById(R.id.mItemOrderSign));
        // Confirming the sign dialog must reload the list to the signed order, with
        // TRANSPORTSTATUS 2, and move the status tabs to index 2.
        click(((AlertDialog) latestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        waitFor(() -> orders().size() == 1 && "2".equals(orders().get(0).TRANSPORTSTATUS));
        assertEquals(2, ((CommonTabLayout) ordersView().findViewById(R.id.mOrderFragmentTabLayout)).getCurrentTab());
    }

    /**
     * The trailer list search must send the typed plate and narrow the results.
     */
    @Test
    public void trailerListSearchSendsTheTypedPlate() {
        // userId is put into SPUtils before launch, because this test opens TrailerActivity
        // without logging in.
        SPUtils.getInstance().put("userId", "u-driver");
        TrailerActivity trailers = launch(TrailerActivity.class);
        // Three trailers are listed first; after the search, only the one matching 9K77 remains.
        list(trailers, R.id.mTrailerRcy, 3);
        idle(trailers.findViewById(R.id.mTrailerRefreshLayout));
        type(trailers, R.id.mTrailerListSerarchCarNum, "9K77");
        click(trailers.findViewById(R.id.mTrailerListSearch));
        list(trailers, R.id.mTrailerRcy, 1);
    }

    @Test
    public void startCloseAndTrailerChangeTheNewOrder() {
        // The server's first transfer order is set to TRANSPORTSTATUS 0 before login, so its row
        // offers trailer, start and close. order is kept so later steps can read the server-side
        // changes.
        JsonObject order = server.data.getAsJsonArray("inOrders").get(0).getAsJsonObject();
        order.addProperty("TRANSPORTSTATUS", "0");
        transferTab();
        click(((ViewGroup) ((CommonTabLayout) home.findViewById(R.id.mDiaoBoTabLayout)).getChildAt(0)).getChildAt(1));
        RecyclerView rcy = list(ordersView(), R.id.mOrderRcy, 1);

        // trailer: pick one in TrailerActivity's select mode, confirm, the row shows it
        click(rcy.getChildAt(0).findViewById(R.id.mItemOrderInfoTrailer));
        Intent select = nextStarted();
        assertEquals(TrailerActivity.class.getName(), select.getComponent().getClassName());
        // The captured intent is replayed into a real TrailerActivity, which lists one car in this
        // mode.
        TrailerActivity trailers = launch(TrailerActivity.class, select);
        RecyclerView cars = trailers.findViewById(R.id.mTrailerRcy);
        waitFor(() -> cars.getAdapter().getItemCount() == 1);
        layout(cars);
        click(cars.getChildAt(0));
        // The result intent that TrailerActivity set on the tap is delivered by hand to
        // InOrderFragment under request_select_car. The dialog that follows must be confirmed
        // before the row shows the trailer plate.
        child(InOrderFragment.class).onActivityResult(InOrderFragment.request_select_car, Activity.RESULT_OK, shadowOf(trailers).getResultIntent());
        click(((AlertDialog) latestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        waitFor(() -> orders().size() == 1 && "鲁A8G56挂".equals(orders().get(0).HANDCAR));

        // start: the order moves to 运输中
        rcy = list(ordersView(), R.id.mOrderRcy, 1);
        click(rcy.getChildAt(0).findViewById(R.id.mItemOrderInfoStart));
        click(latestDialog() == null ? null : latestDialog().findViewById(android.R.id.button1));
        waitFor(() -> orders().size() == 1 && "1".equals(orders().get(0).TRANSPORTSTATUS));
        // The start must have written a non-empty TRANSSTIME on the server's order object.
        assertFalse(order.get("TRANSSTIME").getAsString().isEmpty());

        // close: InCloseTranActivity answers RESULT_OK, the list goes to 已完成
        rcy = list(ordersView(), R.id.mOrderRcy, 1);
        click(rcy.getChildAt(0).findViewById(R.id.mItemOrderClose));
        Intent close = nextStarted();
        // The close intent is replayed into a real InCloseTranActivity, which needs a reason
        // before its confirm finishes it.
        InCloseTranActivity screen = launch(InCloseTranActivity.class, close);
        ((EditText) screen.findViewById(R.id.mInCloseReason)).setText("车辆故障");
        click(screen.findViewById(R.id.mInCloseConfirm));
        waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The close result is delivered by hand, after which the fragment must reload to the order
        // whose status name is 已关闭.
        child(InOrderFragment.class).onActivityResult(1200, Activity.RESULT_OK, null);
        waitFor(() -> orders().size() == 1 && "已关闭".equals(orders().get(0).TRANSPORTSTATUSNAME));
    }
}
