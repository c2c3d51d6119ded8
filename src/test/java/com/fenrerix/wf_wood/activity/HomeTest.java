package com.fenrerix.wf_wood.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;
import com.fenrerix.wf_wood.AppTestSupport;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.activity.mine.AddressActivity;
import com.fenrerix.wf_wood.activity.mine.PersonAddActivity;
import com.fenrerix.wf_wood.app.App;
import com.fenrerix.wf_wood.fragment.DiaoBoContainerFragment;
import com.fenrerix.wf_wood.fragment.HomeFragment;
import com.fenrerix.wf_wood.fragment.MineFragment;
import com.fenrerix.wf_wood.fragment.OrderFragment;
import com.fenrerix.wf_wood.fragment.WeighFragment;
import com.fenrerix.wf_wood.track.model.TraceStartType;
import com.flyco.tablayout.CommonTabLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Each test starts from preferences cleared by the shared set-up, so a role must be seeded with
 * signedIn or loginAs before HomeActivity is launched.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTestSupport {

    /** A logged-in user of the given role whose profile and address are maintained. */
    public static void signedIn(String userType) {
        SPUtils sp = SPUtils.getInstance();
        // The token "t" is the value the last test checks has been replaced after logging out.
        sp.put("Authorization", "t");
        sp.put("userType", userType);
        sp.put("userAccount", "someone");
        // "1" for ISADDRESS and ISINFO keeps the home screen from prompting; the last test sets
        // them to "0" to get those prompts.
        sp.put("ISADDRESS", "1");
        sp.put("ISINFO", "1");
    }

    /**
     * Reads the titles in tab order from the library's title views, to compare with the expected
     * list for a role.
     */
    private static List<String> tabs(HomeActivity home) {
        CommonTabLayout tabs = home.findViewById(R.id.mHomeBottomTabLayout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTitleView(i).getText().toString());
        }
        return titles;
    }

    /**
     * Returns the class of the first top-level fragment that is not hidden, or null if all are
     * hidden.
     */
    private static Class<?> shownFragment(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                return f.getClass();
            }
        }
        return null;
    }

    private static void tapTab(HomeActivity home, int index) {
        CommonTabLayout tabs = home.findViewById(R.id.mHomeBottomTabLayout);
        // The tab views sit in the layout's first child, one per tab, so index picks a tab by
        // position.
        click(((ViewGroup) tabs.getChildAt(0)).getChildAt(index));
    }

    @Test
    public void tabsFollowTheRoleAndShowTheirFragments() {
        // Role "4" gets four tabs and opens on the order fragment; each tap then shows that tab's
        // fragment.
        signedIn("4");
        HomeActivity driver = launch(HomeActivity.class);
        assertEquals(Arrays.asList("运单", "调拨", "磅单", "我"), tabs(driver));
        assertEquals(OrderFragment.class, shownFragment(driver));
        tapTab(driver, 1);
        assertEquals(DiaoBoContainerFragment.class, shownFragment(driver));
        tapTab(driver, 2);
        assertEquals(WeighFragment.class, shownFragment(driver));
        tapTab(driver, 3);
        assertEquals(MineFragment.class, shownFragment(driver));

        // Role "T" gets the dispatch tab on top of the driver's four, five in all; role "1" gets
        // dispatch but no transfer tab and opens on HomeFragment.
        signedIn("T");
        assertEquals(Arrays.asList("派车", "运单", "调拨", "磅单", "我"), tabs(launch(HomeActivity.class)));
        signedIn("1");
        HomeActivity shipper = launch(HomeActivity.class);
        assertEquals(Arrays.asList("派车", "运单", "磅单", "我"), tabs(shipper));
        assertEquals(HomeFragment.class, shownFragment(shipper));
    }

    @Test
    public void tabSelectionChecksTheVersionAtMostEveryFiveMinutes() {
        signedIn("1");
        HomeActivity home = launch(HomeActivity.class);
        tapTab(home, 3);
        // Selecting a tab stored the check time; the one-minute margin allows for slow runs.
        long checked = SPUtils.getInstance().getLong("appVersionCheckTmsp");
        assertTrue(System.currentTimeMillis() - checked < 60_000);
        // Moving the stored time back one second keeps it well inside five minutes, so the next
        // tap must not check again and the value stays as written.
        SPUtils.getInstance().put("appVersionCheckTmsp", checked - 1000);
        tapTab(home, 1);
        assertEquals(checked - 1000, SPUtils.getInstance().getLong("appVersionCheckTmsp"));
    }

    @Test
    public void backTwiceLeavesForTheHomeScreenUnlessATransportRuns() {
        signedIn("1");
        HomeActivity home = launch(HomeActivity.class);
        // The first back only shows the toast; the second, with no transport running, starts the
        // launcher's home intent.
        home.onBackPressed();
        waitForToast("再点一次退出程序");
        home.onBackPressed();
        assertTrue(nextStarted().hasCategory(Intent.CATEGORY_HOME));

        grantAll();
        // Starting a trace and running the service it starts makes a transport active, so back
        // then asks for confirmation instead of leaving.
        App.updateTrace("P1", "", "d", "c", "s", "r", "m", TraceStartType.AutoRestart);
        runStartedServices();
        assertTrue(App.isServiceRunning());
        home.onBackPressed();
        assertTrue(dialogMessage(latestDialog()).contains("正在运输"));
    }

    @Test
    public void answersArrivingAfterTheHomeScreenIsGoneAreDropped() {
        // loginAs signs in through the screens so the backend holds the session; a second
        // HomeActivity is then built with its own controller so it can be destroyed.
        loginAs("dispatcher");
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        // Waits for 30 rows and for the refresh to end, since a refresh still finishing ignores a
        // new one.
        list(home, R.id.mHomeFragmentRcy, 30);
        idle(home.findViewById(R.id.mHomeFragmentRefreshLayout));
        // pulls every list, asks for the dispatch right and the user, then leaves before the answers
        List<Fragment> fragments = new ArrayList<>(home.getSupportFragmentManager().getFragments());
        // Adds the child fragments too, because some lists live in nested fragments; iterating the
        // manager's list while adding to the copy leaves the iteration undisturbed.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            fragments.addAll(f.getChildFragmentManager().getFragments());
        }
        for (Fragment f : fragments) {
            if (f instanceof OnRefreshListener) {
                ((OnRefreshListener) f).onRefresh(null);
            }
        }
        home.findViewById(R.id.mHomeFragmentDispatch).performClick();
        // Destroys the screen while the requests are still in flight.
        controller.pause().stop().destroy();
        // Keeps the looper running for two more seconds so late answers are delivered; the test
        // passes when none of them throws on the destroyed screen.
        long end = System.currentTimeMillis() + 2000;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void missingAddressAndProfileArePromptedOnResume() {
        signedIn("1");
        // Only ISADDRESS is "0", so the address prompt is the one shown on resume.
        SPUtils.getInstance().put("ISADDRESS", "0");
        launch(HomeActivity.class);
        AlertDialog address = (AlertDialog) latestDialog();
        assertTrue(dialogMessage(address).contains("常用地址"));
        click(address.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(AddressActivity.class.getName(), nextStarted().getComponent().getClassName());

        // With the address set and the profile not, resume shows the profile prompt, whose OK
        // opens PersonAddActivity in edit mode.
        SPUtils.getInstance().put("ISADDRESS", "1");
        SPUtils.getInstance().put("ISINFO", "0");
        launch(HomeActivity.class);
        AlertDialog profile = (AlertDialog) latestDialog();
        assertTrue(dialogMessage(profile).contains("维护资料"));
        click(profile.getButton(AlertDialog.BUTTON_POSITIVE));
        Intent edit = nextStarted();
        assertEquals(PersonAddActivity.class.getName(), edit.getComponent().getClassName());
        assertTrue(edit.getBooleanExtra("edit", false));

        // ISINFO is still "0", so the profile prompt shows again; its negative button logs out,
        // opening the login screen and replacing the stored token "t".
        launch(HomeActivity.class);
        click(((AlertDialog) latestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE));
        assertEquals(LoginPasdActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNotEquals("t", SPUtils.getInstance().getString("Authorization"));
    }
}
