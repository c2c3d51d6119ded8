package com.fenrerix.wf_wood.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrerix.wf_wood.AppTestSupport;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.activity.HomeActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonObject;
import com.lxj.xpopup.core.ImageViewerPopupView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MineRecordsTest extends AppTestSupport {
    private HomeActivity home;

    /** Taps a row of the Mine tab and runs the screen it opens. */
    private Activity open(String account, int row) throws Exception {
        grantAll();
        home = loginAs(account);
        CommonTabLayout tabs = home.findViewById(R.id.mHomeBottomTabLayout);
        click(((ViewGroup) tabs.getChildAt(0)).getChildAt(tabs.getTabCount() - 1));
        click(home.findViewById(row));
        Intent intent = nextStarted();
        return launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    private static RecyclerView list(Activity screen, int count) {
        RecyclerView rcy = screen.findViewById(R.id.mListRcy);
        waitFor(() -> rcy.getAdapter().getItemCount() == count);
        layout(rcy);
        return rcy;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void pushMessagesNewestFirstWithTheirImagesInTheViewer() throws Exception {
        RecyclerView rcy = list(open("driver", R.id.mMineMessageBtn), 2);
        assertEquals("路线变更", text(rcy.getChildAt(0), R.id.mItemJPushTitle));
        assertEquals(View.GONE, rcy.getChildAt(1).findViewById(R.id.mItemJPushImgLayout).getVisibility());
        click(rcy.getChildAt(0).findViewById(R.id.mItemJPushImg));
        assertTrue(latestDialog().isShowing());
        assertTrue(((ViewGroup) latestDialog().findViewById(android.R.id.content)).getChildAt(0) instanceof ImageViewerPopupView);
    }

    @Test
    public void paymentAndFineHistoriesShowTheirNames() throws Exception {
        RecyclerView pays = list(open("driver", R.id.mMinePayHistory), 2);
        assertEquals("罚款", text(pays.getChildAt(0), R.id.mItemPayHistoryType));
        assertEquals("现金", text(pays.getChildAt(0), R.id.mItemPayHistoryFangShi));
        assertEquals("运费", text(pays.getChildAt(1), R.id.mItemPayHistoryType));
        assertEquals("微信支付", text(pays.getChildAt(1), R.id.mItemPayHistoryFangShi));

        RecyclerView fines = list(open("driver", R.id.mMineFakuanHistory), 1);
        assertEquals("YD20261202001", text(fines.getChildAt(0), R.id.mItemPayHistoryBillNo));
    }

    @Test
    public void punchInAndOutAtTheDeviceLocationAppearInTheHistory() throws Exception {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(35.05);
        here.setLongitude(118.35);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        Activity punch = open("driver", R.id.mMineSettingPunchIn);
        assertEquals("35.050000,118.350000", ((TextView) punch.findViewById(R.id.mPunchAddress)).getText().toString());
        click(punch.findViewById(R.id.mPunchOut));
        waitForToast("请先上班打卡");
        click(punch.findViewById(R.id.mPunchIn));
        RecyclerView rcy = list(punch, 1);
        click(punch.findViewById(R.id.mPunchOut));
        JsonObject record = server.data.getAsJsonArray("punches").get(0).getAsJsonObject();
        waitFor(() -> !record.get("SIGN_OFF_TIME").getAsString().isEmpty());
        waitFor(() -> text(rcy.getChildAt(0), R.id.mItemPunchEndAddress).equals("35.050000,118.350000"));
    }

    @Test
    public void queueTypesOpenTheirQueueAndADriverSeesOwnPlace() throws Exception {
        Activity types = open("dispatcher", R.id.mMineQueue);
        RecyclerView rcy = list(types, 2);
        click(rcy.getChildAt(0));
        Intent queue = nextStarted();
        assertEquals("Q1", queue.getStringExtra("ItemValue"));
        assertEquals(3, list(launch(QueueListActivity.class, queue), 3).getAdapter().getItemCount());

        Activity own = open("driver", R.id.mMineQueue);
        assertTrue(own instanceof QueueListActivity);
        RecyclerView places = list(own, 3);
        assertEquals("第1位  鲁B11111", text(places.getChildAt(0), R.id.mItemCommonText));
        assertEquals("第3位  鲁A12341（我）", text(places.getChildAt(2), R.id.mItemCommonText));
    }
}
