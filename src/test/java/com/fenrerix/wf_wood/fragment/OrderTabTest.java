/*
 * Tests the order tab of HomeActivity and the screens its rows open, against the test server's
 * first order, which each test reads or edits through the shared order field. Before every test,
 * all permissions are granted and config_tran_track is stored as 0. open logs in, keeps the
 * OrderFragment's view in orders and selects a status tab, and the other helpers look up their
 * views in that stored view. Helpers wait for the refresh layout to settle before switching tab or
 * confirming the drawer. act taps a button on the first row and returns the started screen, and
 * info waits until mFormInfo contains the given part.
 */
package com.fenrerix.wf_wood.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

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

import com.fenrerix.wf_wood.util.EventEntity.SelectOrderTabEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class OrderTabTest extends AppTestSupport {
    /**
     * Root view of the order fragment from the last open call. tab, list, idle and search all read
     * from it.
     */
    private View orders;
    /**
     * Live server object of the seeded order. Edits made here change what the next load returns,
     * and changes saved by the screens are visible here.
     */
    private JsonObject order;

    @Before
    public void ordersInTransport() {
        grantAll();
        SPUtils.getInstance().put("config_tran_track", "0");
        order = server.data.getAsJsonArray("orders").get(0).getAsJsonObject();
    }

    private void open(String account, int tab) {
        HomeActivity home = loginAs(account);
        // If more than one OrderFragment is attached, the view of the last one listed is kept.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderFragment) {
                orders = f.getView();
            }
        }
        tab(tab);
    }

    private void tab(int index) {
        if (orders.findViewById(R.id.mOrderRcy) != null) {
            idle();
        }
        CommonTabLayout tabs = orders.findViewById(R.id.mOrderFragmentTabLayout);
        // The tab strip's first child holds one view per tab, so the index picks a status tab
        // directly.
        click(((ViewGroup) tabs.getChildAt(0)).getChildAt(index));
    }

    private RecyclerView list(int count) {
        return list(orders, R.id.mOrderRcy, count);
    }

    private void idle() {
        idle((SmartRefreshLayout) orders.findViewById(R.id.mOrderRefreshLayout));
    }

    /**
     * Waits for the list to settle first, because a refresh that is still finishing ignores a new
     * one. Then it sets the text and confirms the drawer.
     */
    private void search(int field, String text) {
        idle();
        ((EditText) orders.findViewById(field)).setText(text);
        click(orders.findViewById(R.id.mOrderDrawerConfrim));
    }

    @Test
    public void tabsListByStatusAndTheDrawerFiltersIncludingBothCustomers() {
        // Adds thirty copies, numbered 2 to 31, so together with the seeded order the tab holds 31
        // orders: a first page of 30, plus one after loading more.
        for (int i = 2; i <= 31; i++) {
            JsonObject copy = order.deepCopy();
            copy.addProperty("BILLNO", "YD202612160" + i);
            server.data.getAsJsonArray("orders").add(copy);
        }
        open("driver", 1);
        list(30);
        // The total-cars header counts all 31 orders while only 30 rows are loaded.
        assertEquals("总车数：31 车", ((TextView) orders.findViewById(R.id.mWeighTotalCars)).getText().toString());
        loadMore(orders.findViewById(R.id.mOrderRefreshLayout));
        list(31);
        // A receiving-customer name that is not on these orders empties the list. The matching
        // name brings back a first page of 30.
        search(R.id.mOrderDrawerReceivedCustomer, "港达");
        MultipleStatusView status = orders.findViewById(R.id.mOrderStatusView);
        waitFor(() -> status.getViewStatus() == MultipleStatusView.STATUS_EMPTY);
        search(R.id.mOrderDrawerReceivedCustomer, "林木");
        list(30);
        // The sending filter behaves the same way, and an empty sending text drops that filter.
        search(R.id.mOrderDrawerSendCustomer, "港达");
        waitFor(() -> status.getViewStatus() == MultipleStatusView.STATUS_EMPTY);
        search(R.id.mOrderDrawerSendCustomer, "");
        list(30);
        click(orders.findViewById(R.id.mOrderDrawerClear));
        list(30);
        // Tab 0 has no orders in this data and shows the empty status. After the server stops, tab
        // 2 shows the error status.
        tab(0);
        waitFor(() -> status.getViewStatus() == MultipleStatusView.STATUS_EMPTY);
        server.stop();
        tab(2);
        waitFor(() -> status.getViewStatus() == MultipleStatusView.STATUS_ERROR);
    }

    @Test
    public void aTabTappedDuringARefreshReturnsToTheTabTheAppSwitchedTo() {
        open("driver", 0);
        idle();
        // a started transport switches to 运输中, whose list is still loading when 已完成 is tapped
        EventBus.getDefault().post(new SelectOrderTabEvent(1));
        CommonTabLayout tabs = orders.findViewById(R.id.mOrderFragmentTabLayout);
        // This tap on tab 2 lands while the event's load of tab 1 is still running, and the
        // current tab must remain 1.
        click(((ViewGroup) tabs.getChildAt(0)).getChildAt(2));
        assertEquals(1, tabs.getCurrentTab());
    }

    /**
     * True when the latest dialog is showing and its content's first child is an instance of the
     * given popup class.
     */
    private static boolean shows(Class<?> popup) {
        return latestDialog() != null && latestDialog().isShowing()
                && popup.isInstance(((ViewGroup) latestDialog().findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void routeImagesShowInTheViewerAndTheQrCodeToo() {
        open("driver", 1);
        RecyclerView rcy = list(1);
        click(rcy.getChildAt(0).findViewById(R.id.mItemOrderRouteImage));
        waitFor(() -> shows(ImageTitleViewerPopup.class));
        latestDialog().dismiss();
        click(rcy.getChildAt(0).findViewById(R.id.mItemOrderQRCode));
        // The QR code must open the plain image viewer and not the titled one used for route
        // images.
        waitFor(() -> shows(ImageViewerPopupView.class) && !shows(ImageTitleViewerPopup.class));
    }

    @Test
    public void signInSendsTheDevicePosition() {
        open("driver", 1);
        // Simulates a GPS fix at latitude 35.2 and longitude 119.5. Signing in stores it on the
        // order as longitude then latitude: "119.5,35.2".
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
        open("driver", 1);
        click(list(1).getChildAt(0).findViewById(R.id.mItemOrderSign));
        // The dialog's positive button signs the order. Its TRANSPORTSTATUS becomes 2, and the tab
        // strip moves to index 2, where the order is listed.
        click(((AlertDialog) latestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        waitForToast("签收成功");
        assertEquals("2", order.get("TRANSPORTSTATUS").getAsString());
        assertEquals(2, ((CommonTabLayout) orders.findViewById(R.id.mOrderFragmentTabLayout)).getCurrentTab());
        list(1);
    }

    private Activity act(int button) throws Exception {
        click(list(1).getChildAt(0).findViewById(button));
        return started();
    }

    private static String info(Activity screen, String part) {
        TextView info = screen.findViewById(R.id.mFormInfo);
        waitFor(() -> info.getText().toString().contains(part));
        return info.getText().toString();
    }

    @Test
    public void aRowOpensTheDetailOfItsOrder() throws Exception {
        open("driver", 1);
        click(list(1).getChildAt(0));
        Activity detail = started();
        RecyclerView rcy = list(detail, R.id.mListRcy, 1);
        // The single detail row shows the material and the plan code with its label.
        assertEquals("杨木原木", ((TextView) rcy.getChildAt(0).findViewById(R.id.mItemOrderDetailMaterial)).getText().toString());
        assertEquals("集港计划：JH20261216001", ((TextView) rcy.getChildAt(0).findViewById(R.id.mItemOrderDetailCode)).getText().toString());
    }

    @Test
    public void freightIsSavedThenShownWithItsFeedback() throws Exception {
        open("driver", 1);
        Activity input = act(R.id.mItemOrderYFInput);
        // Saving with no price is refused. With 35 entered, the freight is submitted, and the info
        // screen shows it once the feedback text has loaded.
        click(input.findViewById(R.id.mFormSave));
        waitForToast("请输入运费单价");
        ((EditText) input.findViewById(R.id.mFormField1)).setText("35");
        click(input.findViewById(R.id.mFormSave));
        waitForToast("运费已提交");
        assertTrue(info(act(R.id.mItemOrderYFInfo), "运价已核对").contains("运费单价：35 元/吨"));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void loadingPhotosAreUploadedAndShownOnceDone() throws Exception {
        // Status 2 lists the order in tab 2, where the load-photo button refuses because no photos
        // were taken. Status 1 then moves it back to tab 1 to take them.
        order.addProperty("TRANSPORTSTATUS", "2");
        open("driver", 2);
        click(list(1).getChildAt(0).findViewById(R.id.mItemOrderSendLoad));
        waitForToast("该运单未装货拍照");
        order.addProperty("TRANSPORTSTATUS", "1");
        tab(1);
        Activity photos = act(R.id.mItemOrderSendLoad);
        click(photos.findViewById(R.id.mLoadPhotoSave));
        waitForToast("请先拍照");
        // the system picker hands back a content: address
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        // The picker's answer is a content URI, and the shadow content resolver serves these PNG
        // bytes for it.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(app.getContentResolver()).registerInputStream(picked, new java.io.ByteArrayInputStream(png.toByteArray()));
        // The photo list starts with a single row holding the add control. After the result is
        // received, it has two rows.
        click(list(photos, R.id.mLoadPhotoRcy, 1).getChildAt(0).findViewById(R.id.mItemAddPhoto));
        Intent pick = shadowOf(photos).getNextStartedActivityForResult().intent;
        shadowOf(photos).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        list(photos, R.id.mLoadPhotoRcy, 2);
        click(photos.findViewById(R.id.mLoadPhotoSave));
        waitForToast("上传成功");
        // The upload stores a path in the order's ZF_IMGS, and server.uploads must hold non-empty
        // bytes under that path.
        String path = order.getAsJsonArray("ZF_IMGS").get(0).getAsString();
        assertTrue(server.uploads.get(path).length > 0);

        // Back in status 2, the photo screen opened from tab 2 hides the save button and lists one
        // row.
        order.addProperty("TRANSPORTSTATUS", "2");
        tab(2);
        Activity done = act(R.id.mItemOrderSendLoad);
        assertEquals(View.GONE, done.findViewById(R.id.mLoadPhotoSave).getVisibility());
        list(done, R.id.mLoadPhotoRcy, 1);
    }

    @Test
    public void weighBillsOfTheOrderListAlsoAsPdfRows() throws Exception {
        open("driver", 1);
        Activity bills = act(R.id.mItemOrderWeighBill);
        RecyclerView rcy = list(bills, R.id.mListRcy, 1);
        // The net weight shows two decimals. Tapping the title switches the rows to the PDF
        // layout, which needs a new layout pass, and appends the ton unit.
        assertEquals("30.00", ((TextView) rcy.getChildAt(0).findViewById(R.id.mItemTranWeighJLSuttle)).getText().toString());
        click(bills.findViewById(R.id.mListTitle));
        layout(rcy);
        assertEquals("30.00 吨", ((TextView) rcy.getChildAt(0).findViewById(R.id.mItemWeighPdfSuttle)).getText().toString());
    }

    @Test
    public void aFineIsDueInThePayListAndPayingWithoutWeChatStaysUnpaid() throws Exception {
        open("dispatcher", 1);
        Activity fine = act(R.id.mItemOrderFakuan);
        click(fine.findViewById(R.id.mOrderFakuanBtn));
        // Submitting with no type and no reason is refused. Picking the first type fills an amount
        // of 200.
        waitForToast("请选择罚款类型并填写原因");
        click(fine.findViewById(R.id.mOrderFakuanType));
        chooseInDialog(0);
        assertEquals("200", ((TextView) fine.findViewById(R.id.mOrderFakuanMoney)).getText().toString());
        ((EditText) fine.findViewById(R.id.mOrderFakuanReason)).setText("超载 5 吨");
        click(fine.findViewById(R.id.mOrderFakuanBtn));
        waitForToast("罚款已提交");

        Activity dues = act(R.id.mItemOrderPay);
        // The due's pay button opens the payment screen with a total of 200. Paying fails here,
        // and the server's due gets PAY_STATUS 3.
        click(list(dues, R.id.mListRcy, 1).getChildAt(0).findViewById(R.id.mItemPayListBtn));
        Activity pay = started();
        RecyclerView fees = list(pay, R.id.mmJiaoFeiRcy, 1);
        assertEquals("200", ((TextView) pay.findViewById(R.id.mJiaoFeiTotalMoney)).getText().toString());
        click(pay.findViewById(R.id.mJiaoFeiPayBtn));
        waitForToast("支付失败");
        assertEquals("3", server.data.getAsJsonArray("dues").get(0).getAsJsonObject().get("PAY_STATUS").getAsString());
    }

    @Test
    public void aWaitingOrderBindsItsTramOnceThenShowsTheBinding() throws Exception {
        // Status 0 lists the order in tab 0. After binding, the same button shows a toast saying
        // the order is bound, and the screen it opens shows the binding.
        order.addProperty("TRANSPORTSTATUS", "0");
        open("driver", 0);
        Activity bind = act(R.id.mItemOrderBindCar);
        info(bind, "电车：鲁A D0001");
        click(bind.findViewById(R.id.mFormSave));
        waitForToast("绑定成功");
        Activity detail = act(R.id.mItemOrderBindCar);
        assertEquals("该运单已绑定电车", latestToast());
        info(detail, "电车司机：刘师傅");
    }

    @Test
    public void factoryRegistrationIsSavedOnceThenShown() throws Exception {
        open("driver", 1);
        Activity form = act(R.id.mItemOrderYiQing);
        // Waits for the form's notice text before filling the temperature, origin and phone
        // fields.
        info(form, "如实填写");
        type(form, R.id.mFormField1, "36.5");
        type(form, R.id.mFormField2, "临沂");
        type(form, R.id.mFormField3, "13800000001");
        click(form.findViewById(R.id.mFormSave));
        waitForToast("登记成功");
        info(act(R.id.mItemOrderYiQing), "体温：36.5 ℃");
    }

    @Test
    public void withTheFactoryMapOnTheRouteOffersTheFactoryRoute() throws Exception {
        // With config_factory_map set to 1, tapping the route image offers a choice. The second
        // entry opens a route screen that lists the weighbridge step before the unloading area.
        SPUtils.getInstance().put("config_factory_map", "1");
        open("driver", 1);
        click(list(1).getChildAt(0).findViewById(R.id.mItemOrderRouteImage));
        chooseInDialog(1);
        assertTrue(info(started(), "3. 卸货区").contains("2. 地磅"));
    }
}
