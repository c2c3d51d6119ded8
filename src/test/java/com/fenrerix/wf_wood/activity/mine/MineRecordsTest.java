/*
 * Tests the record lists in the "mine" section: push messages and their image viewer, payment and
 * fine histories, punch-in and punch-out at the device location, and queues. Each test opens a
 * screen through openFromMine for an account, waits for the list to reach its row count, then
 * reads row text with the text helper. The punch test also reads the backend's punches record in
 * server.data to see that a sign-off time was written.
 */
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
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrerix.wf_wood.AppTestSupport;
import com.fenrerix.wf_wood.R;
import com.google.gson.JsonObject;
import com.lxj.xpopup.core.ImageViewerPopupView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class MineRecordsTest extends AppTestSupport {
    /**
     * Casts the found view to TextView, so the id must name one.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pushMessagesNewestFirstWithTheirImagesInTheViewer() throws Exception {
        // Two messages, newest first.
        RecyclerView rcy = list(openFromMine("driver", R.id.mMineMessageBtn), R.id.mListRcy, 2);
        assertEquals("路线变更", text(rcy.getChildAt(0), R.id.mItemJPushTitle));
        // the thumbnail is the served image (a blue placeholder), not the error image
        ImageView thumbnail = rcy.getChildAt(0).findViewById(R.id.mItemJPushImg);
        // Checking a pixel of the loaded bitmap makes the wait end only once the image itself has
        // loaded.
        waitFor(() -> thumbnail.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getPixel(2, 2) == 0xFF1E88E5);
        // The second message has no image, so its image area is hidden.
        assertEquals(View.GONE, rcy.getChildAt(1).findViewById(R.id.mItemJPushImgLayout).getVisibility());
        click(rcy.getChildAt(0).findViewById(R.id.mItemJPushImg));
        assertTrue(latestDialog().isShowing());
        // Clicking the thumbnail shows a dialog whose content is the image viewer popup.
        assertTrue(((ViewGroup) latestDialog().findViewById(android.R.id.content)).getChildAt(0) instanceof ImageViewerPopupView);
    }

    @Test
    public void paymentAndFineHistoriesShowTheirNames() throws Exception {
        RecyclerView pays = list(openFromMine("driver", R.id.mMinePayHistory), R.id.mListRcy, 2);
        // Each row shows its payment type and payment method as names.
        assertEquals("罚款", text(pays.getChildAt(0), R.id.mItemPayHistoryType));
        assertEquals("现金", text(pays.getChildAt(0), R.id.mItemPayHistoryFangShi));
        assertEquals("运费", text(pays.getChildAt(1), R.id.mItemPayHistoryType));
        assertEquals("微信支付", text(pays.getChildAt(1), R.id.mItemPayHistoryFangShi));

        RecyclerView fines = list(openFromMine("driver", R.id.mMineFakuanHistory), R.id.mListRcy, 1);
        assertEquals("YD20261202001", text(fines.getChildAt(0), R.id.mItemPayHistoryBillNo));
    }

    @Test
    public void punchInAndOutAtTheDeviceLocationAppearInTheHistory() throws Exception {
        // A simulated GPS fix at 35.05, 118.35 becomes the shown address: latitude and longitude
        // with six decimals, separated by a comma.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(35.05);
        here.setLongitude(118.35);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        Activity punch = openFromMine("driver", R.id.mMineSettingPunchIn);
        assertEquals("35.050000,118.350000", ((TextView) punch.findViewById(R.id.mPunchAddress)).getText().toString());
        // Punching out before punching in is refused with a toast.
        click(punch.findViewById(R.id.mPunchOut));
        waitForToast("请先上班打卡");
        click(punch.findViewById(R.id.mPunchIn));
        RecyclerView rcy = list(punch, R.id.mListRcy, 1);
        click(punch.findViewById(R.id.mPunchOut));
        // The first punch record in the backend must get a sign-off time, and the history row must
        // show the same location as its end address.
        JsonObject record = server.data.getAsJsonArray("punches").get(0).getAsJsonObject();
        waitFor(() -> !record.get("SIGN_OFF_TIME").getAsString().isEmpty());
        waitFor(() -> text(rcy.getChildAt(0), R.id.mItemPunchEndAddress).equals("35.050000,118.350000"));
    }

    @Test
    public void queueTypesOpenTheirQueueAndADriverSeesOwnPlace() throws Exception {
        // A dispatcher sees the queue types. Picking the first passes its value Q1 to the queue
        // list, which then shows three places.
        Activity types = openFromMine("dispatcher", R.id.mMineQueue);
        RecyclerView rcy = list(types, R.id.mListRcy, 2);
        click(rcy.getChildAt(0));
        Intent queue = nextStarted();
        assertEquals("Q1", queue.getStringExtra("ItemValue"));
        assertEquals(3, list(launch(QueueListActivity.class, queue), R.id.mListRcy, 3).getAdapter().getItemCount());

        // A driver goes straight to the queue list, where the driver's own place, the third, is
        // marked.
        Activity own = openFromMine("driver", R.id.mMineQueue);
        assertTrue(own instanceof QueueListActivity);
        RecyclerView places = list(own, R.id.mListRcy, 3);
        assertEquals("第1位  鲁B11111", text(places.getChildAt(0), R.id.mItemCommonText));
        assertEquals("第3位  鲁A12341（我）", text(places.getChildAt(2), R.id.mItemCommonText));
    }
}
