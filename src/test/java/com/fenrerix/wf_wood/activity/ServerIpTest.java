/*
 * Tests the server-address screens: the list of built-in and custom addresses, the add screen,
 * long-press deletion and the single-address editor. Each saves the chosen address both under
 * SERVER_IP in SPUtils and in Api.SERVER_IP. The first test starts a second BackendServer,
 * switches to it, stops the shared server and logs in, which proves that requests follow the saved
 * address. Its finally block replaces the shared server so later tests get a running one. The add
 * screen's result reaches the list through a direct onActivityResult call with request code 101.
 */
package com.fenrerix.wf_wood.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenrerix.wf_wood.AppTestSupport;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.adapter.ServerIpAdapter;
import com.fenrerix.wf_wood.bean.ServerIpBean;
import com.fenrerix.wf_wood.global.Api;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ServerIpTest extends AppTestSupport {

    /**
     * Looks the adapter up again on every call, because rows are added and removed during a test.
     */
    private BaseQuickAdapter<?, ?> adapter(ServerIpListActivity list) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) list.findViewById(R.id.mServerIpListRcy)).getAdapter();
    }

    /**
     * Opens the add screen from the intent the list started, fills it in and presses its save
     * button, which reuses the login button id. Returns the add screen so the caller can check its
     * result or toast.
     */
    private ServerIpAddActivity add(ServerIpListActivity list, String name, String address) {
        click(list.findViewById(R.id.mServerIpListAdd));
        Intent intent = shadowOf(list).getNextStartedActivity();
        ServerIpAddActivity add = launch(ServerIpAddActivity.class, intent);
        add.mServerIpName.setText(name);
        add.mServerIp.setText(address);
        click(add.findViewById(R.id.mLoginPasdBtn));
        return add;
    }

    @Test
    public void addedAddressIsPickedSavedAndUsedByTheNextRequest() throws Exception {
        // A second backend, separate from the shared server, for the list to switch to.
        BackendServer other = new BackendServer(0).start();
        try {
            ServerIpListActivity list = launch(ServerIpListActivity.class);
            // three built-in rows and the saved address as a custom row
            assertEquals(4, adapter(list).getItemCount());

            ServerIpAddActivity add = add(list, "测试", other.url());
            assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
            // The result is handed to the list by hand, using request code 101.
            list.onActivityResult(101, Activity.RESULT_OK, shadowOf(add).getResultIntent());
            assertEquals(5, adapter(list).getItemCount());
            // The new address is the fifth row, index 4. Picking it and pressing save stores it.
            list.onItemClick(adapter(list), null, 4);
            click(list.findViewById(R.id.mServerIpListSaveBtn));
            assertEquals(other.url(), SPUtils.getInstance().getString("SERVER_IP"));
            assertEquals(other.url(), Api.SERVER_IP);

            // With the shared server stopped, the login can only succeed through the newly saved
            // address.
            server.stop();
            LoginPasdActivity login = launch(LoginPasdActivity.class);
            login.mPhone.setText("driver");
            login.mPassword.setText("123456");
            click(login.findViewById(R.id.mLoginPasdBtn));
            assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        } finally {
            other.stop();
            // Starts a new shared server for the tests that run after this one.
            server = new BackendServer(0).start();
        }
    }

    @Test
    public void addRefusesBlankAndDuplicateAddresses() {
        ServerIpListActivity list = launch(ServerIpListActivity.class);
        // A single space counts as a blank address.
        ServerIpAddActivity add = add(list, "空", " ");
        waitForToast("请输入服务地址");
        // Api.baseUrl[0], a built-in row, is refused as a duplicate, and the screen stays open.
        add.mServerIp.setText(Api.baseUrl[0]);
        click(add.findViewById(R.id.mLoginPasdBtn));
        waitForToast("该地址已存在");
        assertTrue(!add.isFinishing());
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void longPressDeleteRefusesBuiltInAndCheckedRowsAndDeletesOthers() {
        ServerIpListActivity list = launch(ServerIpListActivity.class);
        list.onItemLongClick(adapter(list), null, 0);
        waitForToast("默认地址不能删除");
        list.onItemLongClick(adapter(list), null, 1);
        waitForToast("内置地址不能删除");
        list.onItemLongClick(adapter(list), null, 3);
        waitForToast("该地址已被选中不能删除");

        // Checking row 0 first frees row 3 for deletion.
        list.onItemClick(adapter(list), null, 0);
        // a long press held and released on the row (all rows in sight), as a person does: no
        // click follows it
        RecyclerView rcy = list.findViewById(R.id.mServerIpListRcy);
        layout(rcy);
        View held = rcy.getChildAt(3);
        long down = SystemClock.uptimeMillis();
        held.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Moving the clock past the long-press timeout fires the long press before the finger
        // lifts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        held.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the delete leaves three rows with row 0 checked, and no row keeps the shared
        // server's address.
        click(latestDialog().findViewById(android.R.id.button1));
        assertEquals(3, adapter(list).getItemCount());
        assertEquals(Api.baseUrl[0], ((ServerIpAdapter) adapter(list)).getCheckedIp());
        for (Object row : adapter(list).getData()) {
            assertTrue(!server.url().equals(((ServerIpBean) row).ip));
        }
    }

    @Test
    public void customAddressIsSaved() {
        ServerIpActivity screen = launch(ServerIpActivity.class);
        assertEquals(server.url(), screen.mServerIp.getText().toString());
        screen.mServerIp.setText("");
        click(screen.findViewById(R.id.mLoginPasdBtn));
        waitForToast("请输入服务地址");
        screen.mServerIp.setText("http://127.0.0.1:9");
        click(screen.findViewById(R.id.mLoginPasdBtn));
        assertEquals("http://127.0.0.1:9", SPUtils.getInstance().getString("SERVER_IP"));
        assertTrue(screen.isFinishing());
    }
}
