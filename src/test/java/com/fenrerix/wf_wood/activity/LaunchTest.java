/*
 * Tests the start-up chain under Robolectric. SplashActivity asks for permissions, and each test
 * feeds the answer back by hand through onRequestPermissionsResult, then checks the intent that
 * follows. SplashUpdateActivity is launched on its own to test the version check against the test
 * server's version record. Tests change that record in server.data, or a value in SPUtils, before
 * launching, and that state picks the branch: login, home, update dialog or download.
 * splashAskingPermissions must come before answer, because answer reads the last recorded
 * permission request.
 */
package com.fenrerix.wf_wood.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.blankj.utilcode.util.SPUtils;
import com.fenrerix.wf_wood.AppTestSupport;
import com.fenrerix.wf_wood.widget.AppDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends AppTestSupport {

    /**
     * Returns the splash only after the shadow has recorded its delayed permission request, so
     * callers can answer it at once.
     */
    private SplashActivity splashAskingPermissions() {
        SplashActivity splash = launch(SplashActivity.class);
        // the permission request comes one second after start
        waitFor(() -> shadowOf(splash).getLastRequestedPermission() != null);
        return splash;
    }

    /**
     * Answers every requested permission with the same result and reuses the recorded request code
     * so the activity matches the answer to its request. For example, three asked permissions
     * answered with PERMISSION_DENIED give {-1, -1, -1}.
     */
    private void answer(SplashActivity splash, int result) {
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        int[] results = new int[asked.length];
        java.util.Arrays.fill(results, result);
        splash.onRequestPermissionsResult(shadowOf(splash).getLastRequestedPermission().requestCode, asked, results);
    }

    @Test
    public void grantedPermissionsLeadThroughVersionCheckToLogin() {
        SplashActivity splash = splashAskingPermissions();
        answer(splash, PackageManager.PERMISSION_GRANTED);
        // Granting moves on to the version screen and closes the splash.
        assertEquals(SplashUpdateActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Robolectric only records a started intent, so the next screen is launched here by hand.
        launch(SplashUpdateActivity.class);
        assertEquals(LoginPasdActivity.class.getName(), nextStarted().getComponent().getClassName());
        // the version record's switches are stored
        assertEquals("1", SPUtils.getInstance().getString("config_tran_track"));
        assertEquals("1", SPUtils.getInstance().getString("SERVER_IP_SETTING"));
    }

    @Test
    public void deniedPermissionsCloseWithAToast() {
        SplashActivity splash = splashAskingPermissions();
        // Marking the rationale as showable for every permission makes the denial a plain refusal
        // rather than never-ask-again, which leads to the toast-and-close branch.
        for (String permission : PERMISSIONS) {
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        answer(splash, PackageManager.PERMISSION_DENIED);
        waitForToast("权限不足，应用将关闭");
        assertTrue(splash.isFinishing());
    }

    @Test
    public void neverAskAgainOffersTheAppSettings() {
        SplashActivity splash = splashAskingPermissions();
        // With no rationale flags set, the denial counts as never-ask-again, so the app's own
        // dialog appears instead of the toast.
        answer(splash, PackageManager.PERMISSION_DENIED);
        Dialog dialog = latestDialog();
        assertTrue(dialog instanceof AppDialog);
        // button1 is the dialog's positive button, and it must open the app details settings
        // screen.
        dialog.findViewById(android.R.id.button1).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextStarted().getAction());
    }

    @Test
    public void newerVersionShowsTheUpdateDialogWhoseCancelGoesOn() {
        // A served version code of 99 must count as newer than the installed build, so the update
        // dialog appears.
        server.data.getAsJsonObject("version").addProperty("VCODE", "99");
        launch(SplashUpdateActivity.class);
        // The dialog appears only after the version request answers, so the test polls for it.
        BooleanSupplier shown = () -> latestDialog() instanceof AlertDialog && latestDialog().isShowing();
        waitFor(shown);
        AlertDialog dialog = (AlertDialog) latestDialog();
        assertTrue(dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString().contains("更新"));
        // Cancelling the update still continues to the login screen.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals(LoginPasdActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void updateDownloadsTheServedPackageAndAFailedDownloadIsTold() throws Exception {
        server.data.getAsJsonObject("version").addProperty("VCODE", "99");
        // First round: the package URL points at a file the download cannot get, so the failure
        // toast must appear.
        server.data.getAsJsonObject("version").addProperty("VURL", "/app/missing.apk");
        launch(SplashUpdateActivity.class);
        waitFor(() -> latestDialog() instanceof AlertDialog && latestDialog().isShowing());
        ((AlertDialog) latestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForToast("新版本下载失败，请稍后重试");

        // Second round: the served package downloads. The install intent must carry the
        // package-archive MIME type and point at a file whose bytes equal the test resource.
        server.data.getAsJsonObject("version").addProperty("VURL", "/app/wf_wood.apk");
        launch(SplashUpdateActivity.class);
        waitFor(() -> latestDialog() instanceof AlertDialog && latestDialog().isShowing());
        ((AlertDialog) latestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent install = nextStarted();
        assertEquals("application/vnd.android.package-archive", install.getType());
        byte[] served = getClass().getResourceAsStream("/files/app/wf_wood.apk").readAllBytes();
        assertArrayEquals(served, java.nio.file.Files.readAllBytes(new java.io.File(install.getData().getPath()).toPath()));
    }

    @Test
    public void storedTokenGoesStraightToHome() {
        // A stored Authorization token skips the login screen and goes straight to home.
        SPUtils.getInstance().put("Authorization", "some-token");
        launch(SplashUpdateActivity.class);
        Intent next = nextStarted();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }
}
