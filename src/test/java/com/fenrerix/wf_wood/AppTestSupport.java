package com.fenrerix.wf_wood;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CacheDoubleUtils;
import com.blankj.utilcode.util.SPUtils;
import com.fenrerix.wf_wood.activity.HomeActivity;
import com.fenrerix.wf_wood.activity.LoginPasdActivity;
import com.fenrerix.wf_wood.app.App;
import com.fenrerix.wf_wood.global.Api;
import com.fenrerix.wf_wood.service.DaemonService;
import com.flyco.tablayout.CommonTabLayout;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.greenrobot.eventbus.EventBus;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Shared set-up of the app's tests: the backend stand-in on a free port, the server address
 * stored as the server-address screens store it, and waiting for the app's callbacks.
 */
public abstract class AppTestSupport {
    protected BackendServer server;
    protected Application app;

    public static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    @Before
    public void startServer() throws Exception {
        server = new BackendServer(0).start();
        app = RuntimeEnvironment.getApplication();
        // the library singletons outlive each test's application
        SPUtils.getInstance().clear(true);
        CacheDoubleUtils.getInstance().clear();
        OkGo.getInstance().getCommonHeaders().clear();
        // ButterKnife's click debounce is a static flag that a test may leave closed
        java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // so are the event bus with the subscribers of earlier tests, and the running transport
        reset(EventBus.class, "defaultInstance");
        reset(DaemonService.class, "tracePlan");
        App.order = null;
        App.inOrder = null;
        useServer(server, app);
    }

    private static void reset(Class<?> owner, String staticField) throws Exception {
        java.lang.reflect.Field field = owner.getDeclaredField(staticField);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** The host's part for services: runs each service that the app started. */
    protected void runStartedServices() {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            Robolectric.buildService(DaemonService.class, intent).create().startCommand(0, 1);
        }
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** What a returning user has: the splash's first-run flag set and the server address saved. */
    public static void useServer(BackendServer server, Application app) {
        SPUtils.getInstance().put("UPDATE_SERVER_IP", 1);
        SPUtils.getInstance().put("SERVER_IP", server.url());
        Api.SERVER_IP = server.url();
        Api.SERVER_IMG_IP = server.url();
    }

    /** Runs the main looper until the condition holds (HTTP answers arrive from other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            // the looper's clock moves with real time, so animations and delayed posts run too
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("timed out waiting");
    }

    /** Signs in through the login screen, as a user does; returns the home screen it opens. */
    protected HomeActivity loginAs(String account) {
        LoginPasdActivity login = launch(LoginPasdActivity.class);
        type(login, R.id.mLoginPasdPhone, account);
        type(login, R.id.mLoginPassword, "123456");
        click(login.findViewById(R.id.mLoginPasdBtn));
        return launch(HomeActivity.class, nextStarted());
    }

    /** Taps a row of the Mine tab, as the signed-in user, and runs the screen it opens. */
    protected Activity openFromMine(String account, int row) throws Exception {
        grantAll();
        HomeActivity home = loginAs(account);
        CommonTabLayout tabs = home.findViewById(R.id.mHomeBottomTabLayout);
        click(((ViewGroup) tabs.getChildAt(0)).getChildAt(tabs.getTabCount() - 1));
        click(home.findViewById(row));
        return started();
    }

    /** Runs the next screen that the app starts. */
    protected Activity started() throws Exception {
        Intent intent = nextStarted();
        return launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** Waits for the list to hold count rows and lays it out. */
    public static RecyclerView list(Activity screen, int id, int count) {
        return list(screen.getWindow().getDecorView(), id, count);
    }

    /** The same for a list under a view (a fragment's, a dialog's). */
    public static RecyclerView list(View root, int id, int count) {
        RecyclerView rcy = root.findViewById(id);
        waitFor(() -> rcy.getAdapter().getItemCount() == count);
        layout(rcy);
        return rcy;
    }

    /** Waits for the list to be idle: a refresh that is still finishing ignores a new one. */
    public static void idle(SmartRefreshLayout refresh) {
        waitFor(() -> refresh.getState() == RefreshState.None);
    }

    /** Pulls up for the next page once the list is idle. */
    public static void loadMore(SmartRefreshLayout refresh) {
        idle(refresh);
        refresh.autoLoadMore();
    }

    public static void type(Activity screen, int field, String text) {
        ((TextView) screen.findViewById(field)).setText(text);
    }

    /** A click as a person makes it: ButterKnife's debounce reopens once the main looper runs. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the next activity that the app starts (the system's permission dialog aside). */
    protected Intent nextStarted() {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            found[0] = shadowOf(app).getNextStartedActivity();
            return found[0] != null && !"android.content.pm.action.REQUEST_PERMISSIONS".equals(found[0].getAction());
        });
        return found[0];
    }

    protected <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(app, cls));
    }

    protected <T extends Activity> T launch(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Text of the latest toast: blankj's draws its own view, a plain text toast has none. */
    public static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        TextView text = toast.getView().findViewById(android.R.id.message);
        return text.getText().toString();
    }

    protected void waitForToast(String text) {
        try {
            waitFor(() -> text.equals(latestToast()));
        } catch (AssertionError e) {
            throw new AssertionError("expected toast " + text + " but the latest was " + latestToast());
        }
    }

    /** Picks a row of the list dialog that shows. */
    public static void chooseInDialog(int index) {
        waitFor(() -> latestDialog() != null && latestDialog().isShowing() && dialogList() != null);
        ListView list = dialogList();
        list.performItemClick(list, index, index);
    }

    private static ListView dialogList() {
        Dialog dialog = latestDialog();
        return dialog instanceof androidx.appcompat.app.AlertDialog
                ? ((androidx.appcompat.app.AlertDialog) dialog).getListView() : dialog.findViewById(android.R.id.list);
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    public static String dialogMessage(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    protected void grantAll() {
        shadowOf(app).grantPermissions(PERMISSIONS);
    }
}
