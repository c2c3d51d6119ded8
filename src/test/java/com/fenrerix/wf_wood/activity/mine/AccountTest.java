/*
 * Tests the "mine" screens that openFromMine opens for a given account: profile and its
 * home-screen prompt, common addresses, drivers, fleet and invitations, password change, use notes
 * with their PDF, about and help. Each test checks both the screen and the state it leaves behind,
 * in SPUtils flags such as ISADDRESS or in the backend's server.data, so the order of steps inside
 * a test matters. findForm digs the driver form out of a dialog's view tree. promptShown
 * relaunches the home screen to see whether a prompt with the given text appears.
 */
package com.fenrerix.wf_wood.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.search.poi.PoiSearch;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.fenrerix.wf_wood.AppTestSupport;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.activity.HomeActivity;
import com.fenrerix.wf_wood.activity.LoginPasdActivity;
import com.flyco.labelview.LabelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowVideoView;

import java.util.Collections;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTestSupport {
    /**
     * Depth-first search for the first LinearLayout that has exactly three children and an
     * EditText as its first child. A match is returned before its own children are searched, and
     * the result is null when nothing matches.
     */
    private static LinearLayout findForm(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof LinearLayout && ((LinearLayout) group.getChildAt(i)).getChildCount() == 3
                    && ((LinearLayout) group.getChildAt(i)).getChildAt(0) instanceof EditText) {
                return (LinearLayout) group.getChildAt(i);
            }
            if (group.getChildAt(i) instanceof ViewGroup) {
                LinearLayout found = findForm((ViewGroup) group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A fresh home screen runs its checks again, so the latest dialog reflects the current saved
     * state.
     */
    private boolean promptShown(String text) {
        launch(HomeActivity.class);
        return latestDialog() != null && latestDialog().isShowing() && dialogMessage(latestDialog()).contains(text);
    }

    @Test
    public void profileIsShownAndSavingItEndsTheProfilePrompt() throws Exception {
        Activity base = openFromMine("shipper", R.id.mMinePhotoLayout);
        assertTrue(((TextView) base.findViewById(R.id.mFormInfo)).getText().toString().contains("姓名：王货主"));
        // The home prompt shows while the shipper's profile is incomplete, and its positive button
        // opens the edit screen.
        assertTrue(promptShown("维护资料"));
        click(((AlertDialog) latestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        Activity add = started();
        assertEquals("王货主", ((TextView) add.findViewById(R.id.mFormField1)).getText().toString());
        // An emptied third field is refused with a toast, and the screen stays open.
        type(add, R.id.mFormField3, "");
        click(add.findViewById(R.id.mFormSave));
        waitForToast("请填写完整资料");
        type(add, R.id.mFormField3, "370101198001011111");
        click(add.findViewById(R.id.mFormSave));
        waitFor(add::isFinishing);
        // Saving sets the ISINFO flag of the third user record in the backend data to "1".
        assertEquals("1", server.data.getAsJsonArray("users").get(2).getAsJsonObject().get("ISINFO").getAsString());
        // With ISADDRESS also set to "1", the relaunched home screen must not show the profile
        // prompt.
        SPUtils.getInstance().put("ISADDRESS", "1");
        assertTrue(!promptShown("维护资料"));
    }

    @Test
    public void commonAddressesAreSearchedAddedListedAndRemoved() throws Exception {
        Address place = new Address(Locale.CHINA);
        place.setFeatureName("日照港");
        place.setAddressLine(0, "山东省日照市东港区");
        // the places that the device's geocoder knows
        java.lang.reflect.Field field = PoiSearch.class.getDeclaredField("geocoder");
        field.setAccessible(true);
        field.set(null, new Geocoder(app));
        shadowOf((Geocoder) field.get(null)).setFromLocation(Collections.singletonList(place));
        Activity addresses = openFromMine("driver", R.id.mMineCommonAddress);
        type(addresses, R.id.mAddressSearchName, "日照港");
        click(addresses.findViewById(R.id.mAddressSearch));
        // The search shows one hit. Adding it makes one saved address and sets ISADDRESS to "1".
        list(addresses, R.id.mAddressPoiRcy, 1);
        click(addresses.findViewById(R.id.mAddressAdd));
        RecyclerView mine = list(addresses, R.id.mAddressRcy, 1);
        assertEquals("1", SPUtils.getInstance().getString("ISADDRESS"));
        assertEquals("山东省日照市东港区", ((TextView) mine.getChildAt(0).findViewById(R.id.mItemPoiAddress)).getText().toString());
        // Long-pressing the saved row and confirming removes it, and ISADDRESS falls back to "0"
        // once none are left.
        mine.getChildAt(0).performLongClick();
        click(latestDialog().findViewById(android.R.id.button1));
        list(addresses, R.id.mAddressRcy, 0);
        assertEquals("0", SPUtils.getInstance().getString("ISADDRESS"));
    }

    @Test
    public void driversAreListedAndAdded() throws Exception {
        Activity drivers = openFromMine("dispatcher", R.id.mMineDriver);
        // The dispatcher starts with two drivers.
        list(drivers, R.id.mDriverRcy, 2);
        click(drivers.findViewById(R.id.mDriverAdd));
        AlertDialog dialog = (AlertDialog) latestDialog();
        // The add dialog's fields are found by their shape and filled in order: name, phone
        // number, ID number.
        LinearLayout form = findForm((ViewGroup) dialog.getWindow().getDecorView());
        String[] values = {"王师傅", "13900000000", "110101199909099999"};
        for (int i = 0; i < 3; i++) {
            ((EditText) form.getChildAt(i)).setText(values[i]);
        }
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        // The new driver is the third row, and its text starts with the given name.
        RecyclerView rcy = list(drivers, R.id.mDriverRcy, 3);
        assertTrue(((TextView) rcy.getChildAt(2).findViewById(R.id.mItemCommonText)).getText().toString().startsWith("王师傅"));
    }

    @Test
    public void fleetAndInvitationsShowTheirStateAndAreAnswered() throws Exception {
        Activity fleet = openFromMine("driver", R.id.mMinePerson);
        RecyclerView joined = list(fleet, R.id.mListRcy, 1);
        assertEquals("已加入", ((LabelView) joined.getChildAt(0).findViewById(R.id.item_group_label)).getText().toString());

        Activity cars = openFromMine("driver", R.id.mMineInviteCar);
        RecyclerView rcy = list(cars, R.id.mListRcy, 1);
        assertEquals("待处理", ((LabelView) rcy.getChildAt(0).findViewById(R.id.mItemLesseeLabe)).getText().toString());
        click(rcy.getChildAt(0));
        // The invitation row opens a list dialog. Item 0 is picked, and the row label is polled
        // until it changes.
        ListView choices = latestDialog().findViewById(android.R.id.list);
        choices.performItemClick(choices, 0, 0);
        waitFor(() -> "已同意".equals(((LabelView) ((RecyclerView) cars.findViewById(R.id.mListRcy)).getChildAt(0)
                .findViewById(R.id.mItemLesseeLabe)).getText().toString()));
    }

    @Test
    public void passwordChangeChecksTheOldOneAndTheRepeat() throws Exception {
        Activity pasd = openFromMine("driver", R.id.mMineSettingPasd);
        // The mismatched repeat is reported first. The old password is checked only after the two
        // new entries match.
        type(pasd, R.id.mFormField1, "wrong");
        type(pasd, R.id.mFormField2, "654321");
        type(pasd, R.id.mFormField3, "654320");
        click(pasd.findViewById(R.id.mFormSave));
        waitForToast("两次输入的新密码不一致");
        type(pasd, R.id.mFormField3, "654321");
        click(pasd.findViewById(R.id.mFormSave));
        waitForToast("原密码错误");
        type(pasd, R.id.mFormField1, "123456");
        click(pasd.findViewById(R.id.mFormSave));
        waitFor(pasd::isFinishing);

        // Logging in proves the change: the old password fails and the new one opens the home
        // screen.
        LoginPasdActivity login = launch(LoginPasdActivity.class);
        type(login, R.id.mLoginPasdPhone, "driver");
        type(login, R.id.mLoginPassword, "123456");
        click(login.findViewById(R.id.mLoginPasdBtn));
        waitForToast("账号或密码错误");
        type(login, R.id.mLoginPassword, "654321");
        click(login.findViewById(R.id.mLoginPasdBtn));
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void useNotesOpenTheirFileAndAboutAndHelpOpen() throws Exception {
        Activity notes = openFromMine("driver", R.id.mMineSettingUseNote);
        RecyclerView rcy = notes.findViewById(R.id.mUseNoteRcy);
        waitFor(() -> rcy.getAdapter().getItemCount() == 2);
        layout(rcy);
        click(rcy.getChildAt(0));
        Activity pdf = started();
        assertEquals("司机操作手册", ((TextView) pdf.findViewById(R.id.mPdfTitle)).getText().toString());
        // the served file's two pages, rendered as images
        ViewGroup pages = pdf.findViewById(R.id.mPdfPages);
        waitFor(() -> pages.getChildCount() == 2);
        Bitmap page = ((BitmapDrawable) ((ImageView) pages.getChildAt(1)).getDrawable()).getBitmap();
        assertEquals(1190, page.getWidth());

        Activity about = openFromMine("driver", R.id.mMineSettingAbout);
        assertTrue(((TextView) about.findViewById(R.id.mFormInfo)).getText().toString().contains("v " + AppUtils.getAppVersionName()));
        Activity help = openFromMine("driver", R.id.mMineSettingHelp);
        ShadowVideoView video = shadowOf((VideoView) help.findViewById(R.id.mHelpVideoView));
        // The help screen points its video at the test server's /doc/help.mp4 and starts it at
        // once.
        assertEquals(server.url() + "/doc/help.mp4", video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        click(help.findViewById(R.id.mHelpVideoBack));
        assertTrue(help.isFinishing());
    }
}
