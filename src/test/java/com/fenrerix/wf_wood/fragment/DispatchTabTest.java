/*
 * Exercises the plan tab and the order tab inside HomeActivity under Robolectric. The tests cover
 * paging and drawer filters on the plan list, turning chosen plans into an order, the dispatch
 * form with its many pickers, and the permission check. The picker helper polls the caller's
 * started intents until one targets the wanted class, builds that activity from the same intent
 * and keeps the intent in the shared started field. The answer helper later replays the picker's
 * result to its caller with that stored intent, so each picker/answer pair must run in order with
 * no other picker in between. After a form finishes, the test calls the fragment's
 * onActivityResult itself and then reads the order tab's adapter data.
 */
package com.fenrerix.wf_wood.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.fenrerix.wf_wood.AppTestSupport;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.activity.HomeActivity;
import com.fenrerix.wf_wood.activity.home.CustomerActivity;
import com.fenrerix.wf_wood.activity.home.DispatchActivity;
import com.fenrerix.wf_wood.activity.home.PlanAddActivity;
import com.fenrerix.wf_wood.activity.home.SelectMaterialTypeActivity;
import com.fenrerix.wf_wood.activity.home.SelectOrderActivity;
import com.fenrerix.wf_wood.activity.home.StoreActivity;
import com.fenrerix.wf_wood.activity.mine.CarActivity;
import com.fenrerix.wf_wood.activity.mine.DriverActivity;
import com.fenrerix.wf_wood.activity.mine.SelectShipperActivity;
import com.fenrerix.wf_wood.bean.OrderBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DispatchTabTest extends AppTestSupport {
    /**
     * Set by plans and by later logins. The fragment and orders helpers search this screen's
     * fragment manager.
     */
    private HomeActivity home;

    /**
     * Logs in and waits until the plan list has any rows, then returns the list for count checks.
     */
    private RecyclerView plans(String account) {
        home = loginAs(account);
        RecyclerView rcy = home.findViewById(R.id.mHomeFragmentRcy);
        waitFor(() -> rcy.getAdapter().getItemCount() > 0);
        return rcy;
    }

    /**
     * Returns the first attached fragment of the given class. If none matches, it fails the test
     * with an AssertionError naming the class.
     */
    private Fragment fragment(Class<?> cls) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError(cls.getName());
    }

    /**
     * Intent of the last picker caught by the picker helper. answer needs it to match the caller's
     * pending request.
     */
    private Intent started;

    /** Runs the screen that the caller started for a result. */
    private <T extends Activity> T picker(AppTestSupport t, Activity caller, Class<T> cls) {
        waitFor(() -> {
            // getNextStartedActivityForResult removes the entry it returns, so intents for other
            // classes seen while polling are dropped rather than checked again.
            ShadowActivity.IntentForResult next = shadowOf(caller).getNextStartedActivityForResult();
            started = next == null ? null : next.intent;
            return started != null && cls.getName().equals(started.getComponent().getClassName());
        });
        // setup() creates, starts, resumes and shows the activity, so its views are ready for
        // clicks.
        return Robolectric.buildActivity(cls, started).setup().get();
    }

    /** Hands the picker's answer back to its caller, as the system does. */
    private void answer(Activity caller, Activity picked) {
        // Uses the picker's own result code, so a picker that never called setResult hands back
        // RESULT_CANCELED.
        shadowOf(caller).receiveResult(started, shadowOf(picked).getResultCode(), shadowOf(picked).getResultIntent());
    }

    @SuppressWarnings("unchecked")
    private List<OrderBean.Order> orders() {
        View view = fragment(OrderFragment.class).getView();
        // Reads the order tab's rows from its BaseQuickAdapter data rather than from child views,
        // so no layout pass is needed.
        return (List<OrderBean.Order>) ((BaseQuickAdapter<?, ?>) ((RecyclerView) view.findViewById(R.id.mOrderRcy)).getAdapter()).getData();
    }

    /** Taps the field, searches its picker for the text and hands the first row back. */
    private void searchAndPick(Activity form, int field, Class<? extends Activity> cls, int keyword, String text, int search, int rcy) {
        click(form.findViewById(field));
        Activity screen = picker(this, form, cls);
        ((EditText) screen.findViewById(keyword)).setText(text);
        click(screen.findViewById(search));
        pick(screen.findViewById(rcy), 0);
        answer(form, screen);
    }

    private void pick(RecyclerView list, int position) {
        // Waits until the row exists, then lays the list out so getChildAt can return a bound view
        // for that position.
        waitFor(() -> list.getAdapter().getItemCount() > position);
        layout(list);
        click(list.getChildAt(position));
    }

    /** Confirms the drawer once the list is idle: a refresh that is still finishing ignores a new one. */
    private void confirmDrawer() {
        idle(home.findViewById(R.id.mHomeFragmentRefreshLayout));
        click(home.findViewById(R.id.mHomeDrawerConfrim));
    }

    @Test
    public void planListPagesFiltersClearsAndShowsEmptyAndError() {
        RecyclerView rcy = plans("dispatcher");
        // The first page holds 30 of the dispatcher's plans. Loading more adds one, for a total of
        // 31.
        assertEquals(30, rcy.getAdapter().getItemCount());
        SmartRefreshLayout refresh = home.findViewById(R.id.mHomeFragmentRefreshLayout);
        loadMore(refresh);
        waitFor(() -> rcy.getAdapter().getItemCount() == 31);

        RecyclerView types = home.findViewById(R.id.mHomeDrawerRcy);
        layout(types);
        // Choosing the third material type and confirming narrows the list to 10 rows. Adding the
        // receiving-customer text narrows it further to 5, so both filters apply together.
        click(types.getChildAt(2));
        confirmDrawer();
        waitFor(() -> rcy.getAdapter().getItemCount() == 10);
        ((EditText) home.findViewById(R.id.mHomeDrawerReceivedCustomer)).setText("港达");
        confirmDrawer();
        waitFor(() -> rcy.getAdapter().getItemCount() == 5);

        // Clear resets the drawer, so confirming brings back all 30 plans. The sending-customer
        // text alone then leaves 15.
        click(home.findViewById(R.id.mHomeDrawerClear));
        confirmDrawer();
        waitFor(() -> rcy.getAdapter().getItemCount() == 30);
        ((EditText) home.findViewById(R.id.mHomeDrawerSendCustomer)).setText("林场二号");
        confirmDrawer();
        waitFor(() -> rcy.getAdapter().getItemCount() == 15);
        click(home.findViewById(R.id.mHomeDrawerClear));

        MultipleStatusView status = home.findViewById(R.id.mHomeFragmentStatusView);
        ((EditText) home.findViewById(R.id.mHomeDrawerPlanNumber)).setText("none");
        confirmDrawer();
        waitFor(() -> status.getViewStatus() == MultipleStatusView.STATUS_EMPTY);
        server.stop();
        confirmDrawer();
        waitFor(() -> status.getViewStatus() == MultipleStatusView.STATUS_ERROR);
    }

    @Test
    public void chosenPlansBecomeAnOrderShownInTheOrderTab() {
        RecyclerView rcy = plans("dispatcher");
        HomeFragment plansTab = (HomeFragment) fragment(HomeFragment.class);
        // Row clicks go straight to the fragment's onItemClick for the first two plans, before the
        // floating button opens the plan-add form.
        plansTab.onItemClick((BaseQuickAdapter<?, ?>) rcy.getAdapter(), null, 0);
        plansTab.onItemClick((BaseQuickAdapter<?, ?>) rcy.getAdapter(), null, 1);
        click(home.findViewById(R.id.mHomeFragmentFBA));
        PlanAddActivity add = picker(this, home, PlanAddActivity.class);

        // Confirming with no driver is refused before anything else is checked.
        click(add.findViewById(R.id.mTranAddConfrim));
        waitForToast("请选择司机");

        click(add.findViewById(R.id.mTranAddDriverName));
        DriverActivity drivers = picker(this, add, DriverActivity.class);
        pick(drivers.findViewById(R.id.mDriverRcy), 0);
        answer(add, drivers);
        searchAndPick(add, R.id.mTranAddCarsName, CarActivity.class, R.id.mCarListSerarchCarNum, "鲁A", R.id.mCarListSearch, R.id.mCarRcy);
        // The driver name must still hold the picked driver after the car picker has answered.
        assertEquals("张师傅", ((TextView) add.findViewById(R.id.mTranAddDriverName)).getText().toString());

        RecyclerView planRows = add.findViewById(R.id.mTranAddRcy);
        layout(planRows);
        ((EditText) planRows.getChildAt(0).findViewById(R.id.mItemTranReceiveAddSuttle)).setText("20");
        click(add.findViewById(R.id.mTranAddConfrim));
        waitForToast("请输入计划JH20260002的派车量");
        ((EditText) planRows.getChildAt(1).findViewById(R.id.mItemTranReceiveAddSuttle)).setText("10");
        click(add.findViewById(R.id.mTranAddConfrim));
        // Once the form finishes, its result code is fed to the plan tab under request code 1100.
        // The single new order's PNUM is the sum 20 + 10 = 30.0.
        waitFor(add::isFinishing);
        plansTab.onActivityResult(1100, shadowOf(add).getResultCode(), null);
        waitFor(() -> orders().size() == 1 && "30.0".equals(orders().get(0).PNUM));
        assertEquals("鲁A66666", orders().get(0).CARSNAME);
        assertEquals("山东省临沂市", orders().get(0).FPROVINCE + orders().get(0).FCITY);
        // Index 1 of the orders array is the order just created, after the seeded one at index 0.
        // Its first detail row is checked for supplier and YLNUM.
        com.google.gson.JsonObject row = server.data.getAsJsonArray("orders").get(1).getAsJsonObject().getAsJsonArray("DETAILS").get(0).getAsJsonObject();
        assertEquals("林木贸易 470.0", row.get("SUPPLIERNAME").getAsString() + " " + row.get("YLNUM").getAsString());
    }

    @Test
    public void dispatchFormPostsAnOrderForTheDriver() throws Exception {
        plans("dispatcher");
        // The dispatch button starts DispatchActivity for a result. plansTab receives that result
        // at the end of the test.
        click(home.findViewById(R.id.mHomeFragmentDispatch));
        Fragment plansTab = fragment(HomeFragment.class);
        DispatchActivity form = picker(this, home, DispatchActivity.class);

        // Confirm checks the fields in order. With nothing chosen it asks for an order, and once
        // the order and driver are set it asks for the car.
        click(form.findViewById(R.id.mDispatchConfrim));
        waitForToast("请选择订单");
        // Picking an order fills the bill number and also sets the business type shown in
        // mDispatchYWType.
        searchAndPick(form, R.id.mDispatchBillNo, SelectOrderActivity.class, R.id.mSelectOrderKeyword, "DD20261216003",
                R.id.mSelectOrderKeywordSearch, R.id.mSelectOrderRcy);
        assertEquals("DD20261216003", ((TextView) form.findViewById(R.id.mDispatchBillNo)).getText().toString());
        assertEquals("我来拉货(疏港)", ((TextView) form.findViewById(R.id.mDispatchYWType)).getText().toString());

        click(form.findViewById(R.id.mDispatchDriverName));
        DriverActivity drivers = picker(this, form, DriverActivity.class);
        pick(drivers.findViewById(R.id.mDriverRcy), 0);
        answer(form, drivers);
        click(form.findViewById(R.id.mDispatchConfrim));
        waitForToast("请选择车号");
        searchAndPick(form, R.id.mDispatchCarsName, CarActivity.class, R.id.mCarListSerarchCarNum, "鲁A", R.id.mCarListSearch, R.id.mCarRcy);
        // each field opens its picker by tap
        click(form.findViewById(R.id.mDispatchYWType));
        // The list popups are answered by position: the second business type, the first
        // organisation and the third weighing method. The later assertion reads the weighing
        // method back.
        chooseInDialog(1);
        click(form.findViewById(R.id.mDispatchOrgName));
        chooseInDialog(0);
        click(form.findViewById(R.id.mDispatchCalcCount));
        chooseInDialog(2);
        // Pairs each field with its picker list. Both customer fields use CustomerActivity and the
        // store uses StoreActivity, and all three share the mCustomerRcy list id.
        int[][] pickers = {{R.id.mDispatchReceivedCustomer, R.id.mCustomerRcy}, {R.id.mDispatchSendCustomer, R.id.mCustomerRcy},
                {R.id.mDispatchStore, R.id.mCustomerRcy}};
        Class<?>[] screens = {CustomerActivity.class, CustomerActivity.class, StoreActivity.class};
        for (int i = 0; i < pickers.length; i++) {
            click(form.findViewById(pickers[i][0]));
            Activity picked = picker(this, form, screens[i].asSubclass(Activity.class));
            pick(picked.findViewById(pickers[i][1]), 0);
            answer(form, picked);
        }
        searchAndPick(form, R.id.mDispatchCYS, SelectShipperActivity.class, R.id.mSelectShipperListSearchName, "远通",
                R.id.mSelectShipperListSearch, R.id.mSelectShipperRcy);
        assertEquals("远通物流", ((TextView) form.findViewById(R.id.mDispatchCYS)).getText().toString());
        click(form.findViewById(R.id.mDispatchMaterialClass));
        // The material-type picker is opened but never answered, so no result from it reaches the
        // form.
        picker(this, form, SelectMaterialTypeActivity.class);
        ((EditText) form.findViewById(R.id.mDispatchShipName)).setText("远洋2号");
        assertEquals("二次计量(毛+皮)", ((TextView) form.findViewById(R.id.mDispatchCalcCount)).getText().toString());
        assertEquals("林木贸易", ((TextView) form.findViewById(R.id.mDispatchSendCustomer)).getText().toString());
        click(form.findViewById(R.id.mDispatchConfrim));
        waitFor(form::isFinishing);
        // The finished form's result code reaches the plan tab under request code 1200. The test
        // then waits until the order tab shows one order for the picked driver.
        plansTab.onActivityResult(1200, shadowOf(form).getResultCode(), null);
        waitFor(() -> orders().size() == 1 && "张师傅".equals(orders().get(0).DRIVERSNAME));
        // The new order is at index 1. Its organisation, consignee, store and ship name must match
        // the picks and the typed ship name.
        com.google.gson.JsonObject saved = server.data.getAsJsonArray("orders").get(1).getAsJsonObject();
        assertEquals("云帆木业 林木贸易 一号库 远洋2号", saved.get("ORGNAME").getAsString() + " " + saved.get("CONSIGNEE_CNAME").getAsString()
                + " " + saved.get("IN_STOCK_NAME").getAsString() + " " + saved.get("ESTNAME").getAsString());
        // the car's net weight is the detail quantity
        assertEquals("31", saved.getAsJsonArray("DETAILS").get(0).getAsJsonObject().get("PDTLNUM").getAsString());

        // the driver sees it too, and its row opens its detail
        home = loginAs("driver");
        // Logging in again as the driver replaces home, so orders() now reads the driver's order
        // tab.
        waitFor(() -> orders().size() == 1);
        RecyclerView rows = fragment(OrderFragment.class).getView().findViewById(R.id.mOrderRcy);
        layout(rows);
        click(rows.getChildAt(0));
        RecyclerView detail = list(started(), R.id.mListRcy, 1);
        assertEquals("远洋2号", ((TextView) detail.getChildAt(0).findViewById(R.id.mItemOrderDetailShipName)).getText().toString());
    }

    @Test
    public void dispatchNeedsTheServersPermission() {
        plans("shipper");
        // CATEGORY is changed on the server only after login, and the refusal toast is expected on
        // the next dispatch tap.
        server.data.getAsJsonArray("users").get(2).getAsJsonObject().addProperty("CATEGORY", "2");
        click(home.findViewById(R.id.mHomeFragmentDispatch));
        waitForToast("当前用户没有派车权限");
    }
}
