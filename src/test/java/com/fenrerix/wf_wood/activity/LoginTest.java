/*
 * Tests the password login screen. Each test fills the account and password fields, presses the
 * login button, then checks the started screen, the values saved in SPUtils and the Authorization
 * header that OkGo adds to later requests. fill launches a fresh LoginPasdActivity on every call,
 * so a test that calls it twice works on a new screen each time. The password-change test changes
 * the backend's stored password and proves it by logging in again with the old and the new one.
 */
package com.fenrerix.wf_wood.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.fenrerix.wf_wood.AppTestSupport;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.util.YWUtil;
import com.lzy.okgo.OkGo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTestSupport {

    /**
     * Returns the launched screen so tests can check whether it stayed open or type into it again.
     */
    private LoginPasdActivity fill(String account, String password) {
        LoginPasdActivity login = launch(LoginPasdActivity.class);
        login.mPhone.setText(account);
        login.mPassword.setText(password);
        click(login.findViewById(R.id.mLoginPasdBtn));
        return login;
    }

    @Test
    public void loginSavesUserAndTokenAndOpensHome() {
        LoginPasdActivity login = fill("driver", "123456");
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        String token = SPUtils.getInstance().getString("Authorization");
        assertFalse(token.isEmpty());
        // The saved token must also be set as a common OkGo header, so later requests carry it.
        assertEquals(token, OkGo.getInstance().getCommonHeaders().get("Authorization"));
        assertEquals("u-driver", SPUtils.getInstance().getString("userId"));
        assertEquals("张师傅", SPUtils.getInstance().getString("zsname"));
        assertTrue(YWUtil.isDriver());
        assertTrue(login.isFinishing());
    }

    @Test
    public void emptyFieldsAndWrongPasswordAreToldAndStay() {
        // A failed attempt keeps the same screen open, so the fields are edited on it and the
        // button is pressed again.
        LoginPasdActivity login = fill("", "123456");
        waitForToast("请输入账号");
        login.mPhone.setText("driver");
        login.mPassword.setText("");
        click(login.findViewById(R.id.mLoginPasdBtn));
        waitForToast("请输入密码");

        login.mPassword.setText("wrong");
        click(login.findViewById(R.id.mLoginPasdBtn));
        waitForToast("账号或密码错误");
        assertFalse(login.isFinishing());
        // A failed login starts no screen and stores no token.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("", SPUtils.getInstance().getString("Authorization"));
    }

    @Test
    public void otherButtonsOpenTheServerAddressScreens() {
        // SERVER_IP_SETTING decides whether the server-address buttons show: "1" makes them
        // visible, and "0" hides them on a newly launched screen.
        SPUtils.getInstance().put("SERVER_IP_SETTING", "1");
        LoginPasdActivity login = launch(LoginPasdActivity.class);
        assertEquals(View.VISIBLE, login.mSettingLayout.getVisibility());
        click(login.findViewById(R.id.mLoginPasdNetworkSwitch));
        assertEquals(ServerIpListActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(login.findViewById(R.id.mLoginPasdServerSetting));
        assertEquals(ServerIpActivity.class.getName(), nextStarted().getComponent().getClassName());

        SPUtils.getInstance().put("SERVER_IP_SETTING", "0");
        assertEquals(View.GONE, launch(LoginPasdActivity.class).mSettingLayout.getVisibility());
    }

    @Test
    public void passwordChangeFromTheLoginScreenChangesTheTypedAccount() throws Exception {
        LoginPasdActivity login = launch(LoginPasdActivity.class);
        login.mPhone.setText("driver");
        // The password screen takes the account typed on the login screen, so the change applies
        // to driver without logging in first.
        click(login.findViewById(R.id.mLoginPasdToPasd));
        android.app.Activity pasd = started();
        type(pasd, R.id.mFormField1, "123456");
        type(pasd, R.id.mFormField2, "wood2026");
        type(pasd, R.id.mFormField3, "wood2026");
        click(pasd.findViewById(R.id.mFormSave));
        waitForToast("密码修改成功");

        // After the change, the old password fails and the new one opens the home screen.
        fill("driver", "123456");
        waitForToast("账号或密码错误");
        fill("driver", "wood2026");
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
