/*
 * Checks the Mine tab of HomeActivity against the test server and the SPUtils preferences. The
 * tests cover the role-dependent header and rows, pull-to-refresh saving the server's user, the
 * version check, customer-service dialing and role switching. mineTab logs in and taps the last
 * view inside the tab strip's first child, which is the Mine tab whatever the role's tab count is.
 * text reads a view's string for the assertions.
 */
package com.fenrerix.wf_wood.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.fenrerix.wf_wood.AppTestSupport;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.activity.HomeActivity;
import com.fenrerix.wf_wood.activity.SplashActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonArray;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MineTest extends AppTestSupport {

    private HomeActivity mineTab(String account) {
        HomeActivity home = loginAs(account);
        CommonTabLayout tabs = home.findViewById(R.id.mHomeBottomTabLayout);
        click(((ViewGroup) tabs.getChildAt(0)).getChildAt(tabs.getTabCount() - 1));
        return home;
    }

    private static String text(HomeActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    @Test
    public void headerAndRowsComeFromTheSavedUserAndRole() {
        HomeActivity driver = mineTab("driver");
        // The name carries the role in full-width brackets. Drivers see mMinePerson and not
        // mMineDriver, and carriers see the reverse.
        assertEquals("张师傅（司机）", text(driver, R.id.mMineUserName));
        assertEquals("云帆物流", text(driver, R.id.mMineCompany));
        assertEquals(View.VISIBLE, driver.findViewById(R.id.mMinePerson).getVisibility());
        assertEquals(View.GONE, driver.findViewById(R.id.mMineDriver).getVisibility());
        // The version text is the second child of the update row. It must equal the app's version
        // name after a "v " prefix.
        TextView version = (TextView) ((ViewGroup) driver.findViewById(R.id.mMineSettingUpdate)).getChildAt(1);
        assertEquals("v " + AppUtils.getAppVersionName(), version.getText().toString());

        HomeActivity carrier = mineTab("carrier");
        assertEquals(View.GONE, carrier.findViewById(R.id.mMinePerson).getVisibility());
        assertEquals(View.VISIBLE, carrier.findViewById(R.id.mMineDriver).getVisibility());
    }

    @Test
    public void pullToRefreshSavesTheServersUser() {
        HomeActivity home = mineTab("driver");
        // REALNAME changes only on the server. The refresh must store it under the zsname key and
        // then show it at the start of the header name.
        server.data.getAsJsonArray("users").get(0).getAsJsonObject().addProperty("REALNAME", "张建国");
        ((SmartRefreshLayout) home.findViewById(R.id.mMineRefreshLayout)).autoRefresh();
        waitFor(() -> "张建国".equals(SPUtils.getInstance().getString("zsname")));
        waitFor(() -> text(home, R.id.mMineUserName).startsWith("张建国"));
    }

    @Test
    public void versionCheckTellsTheLatestOrThatTheCheckFailed() {
        HomeActivity home = mineTab("driver");
        click(home.findViewById(R.id.mMineSettingUpdate));
        waitForToast("已是最新版本");
        // With the server stopped, the same tap gives a toast that starts with the failure text;
        // the rest of the message is not fixed.
        server.stop();
        click(home.findViewById(R.id.mMineSettingUpdate));
        waitFor(() -> latestToast() != null && latestToast().startsWith("检查更新失败"));
    }

    @Test
    public void customerServiceListsNumbersAndDialsTheChosenOne() {
        HomeActivity home = mineTab("driver");
        click(home.findViewById(R.id.mMineKeFuBtn));
        waitFor(() -> latestDialog() != null && latestDialog().findViewById(android.R.id.list) != null);
        ListView list = latestDialog().findViewById(android.R.id.list);
        // Clicking position 1 picks the second number, and the app must then start an ACTION_DIAL
        // intent with that tel: URI.
        list.performItemClick(list, 1, 1);
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:053188886666", dial.getDataString());

        // An empty LES_TEL array in the dictionary makes the button show the no-data toast instead
        // of the list.
        server.data.getAsJsonObject("dictionary").add("LES_TEL", new JsonArray());
        click(home.findViewById(R.id.mMineKeFuBtn));
        waitForToast("暂无数据");
    }

    @Test
    public void switchingRoleRefusesTheCurrentOneAndRestartsWithTheOther() {
        HomeActivity home = mineTab("shipper");
        // Keeps the old token, so the test can show that the switch stores a different
        // Authorization value.
        String token = SPUtils.getInstance().getString("Authorization");
        click(home.findViewById(R.id.mMineSettingChange));
        ListView roles = ((androidx.appcompat.app.AlertDialog) latestDialog()).getListView();
        // Position 0 is refused as the role already in use. Position 2 switches role, stores
        // userType 3 and restarts at SplashActivity.
        roles.performItemClick(roles, 0, 0);
        waitForToast("当前已是目标角色");

        click(home.findViewById(R.id.mMineSettingChange));
        roles = ((androidx.appcompat.app.AlertDialog) latestDialog()).getListView();
        roles.performItemClick(roles, 2, 2);
        Intent restart = nextStarted();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals("3", SPUtils.getInstance().getString("userType"));
        assertTrue(!token.equals(SPUtils.getInstance().getString("Authorization")));
        // A freshly launched HomeActivity must build the four tabs of the new role, in this order.
        HomeActivity again = launch(HomeActivity.class);
        CommonTabLayout tabs = again.findViewById(R.id.mHomeBottomTabLayout);
        assertEquals(Arrays.asList("派车", "运单", "磅单", "我"), Arrays.asList(tabs.getTitleView(0).getText().toString(),
                tabs.getTitleView(1).getText().toString(), tabs.getTitleView(2).getText().toString(), tabs.getTitleView(3).getText().toString()));
    }
}
