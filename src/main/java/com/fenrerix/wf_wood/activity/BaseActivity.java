/*
 * Base activity for the app's screens. It handles runtime permission requests through a single
 * stored listener and shows a date picker that writes yyyy-MM-dd into a TextView.
 * performRequestPermissions stores the listener and request code, then either answers at once,
 * shows an explanation dialog, or asks the system. The system's answer comes back through
 * onRequestPermissionsResult, which compares its request code with the stored one before calling
 * the listener. Only one request is tracked at a time, so a second call made before the first
 * result arrives replaces both the listener and the code.
 */
package com.fenrerix.wf_wood.activity;

import android.app.DatePickerDialog;
import android.content.pm.PackageManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 页面基类：生命周期绑定、运行时权限、日期选择
 */
public class BaseActivity extends RxAppCompatActivity {
    /**
     * Listener and code of the latest request. Results carrying any other code are ignored, and
     * each new request overwrites both values.
     */
    private PermissionsResultListener mListener;
    private int mRequestCode;

    /**
     * 申请权限：已全部授予时直接回调；需要说明时先显示说明
     */
    public void performRequestPermissions(int descResId, String[] permissions, int requestCode, PermissionsResultListener listener) {
        mListener = listener;
        mRequestCode = requestCode;
        List<String> denied = new ArrayList<>();
        boolean rationale = false;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
                // The explanation dialog appears if even one missing permission wants a rationale.
                // For example, if camera needs one and storage does not, the dialog still comes
                // first and both are requested together afterwards.
                rationale |= ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
            }
        }
        // When nothing is missing, the listener is called synchronously and no system request is
        // made, so onRequestPermissionsResult is never reached for this call.
        if (denied.isEmpty()) {
            listener.onPermissionGranted();
            return;
        }
        // Only the missing permissions are requested, so the result arrays cover just those.
        final String[] request = denied.toArray(new String[0]);
        // Back and outside touches cannot dismiss the dialog, so the user must choose. Cancel
        // reports denial directly without asking the system.
        if (rationale) {
            new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage(descResId)
                    .setCancelable(false)
                    .setPositiveButton("确定", (dialog, which) -> ActivityCompat.requestPermissions(this, request, requestCode))
                    .setNegativeButton("取消", (dialog, which) -> listener.onPermissionDenied())
                    .show();
        } else {
            ActivityCompat.requestPermissions(this, request, requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results with another request code, or results arriving before any request stored a
        // listener, are left to the superclass alone.
        if (requestCode != mRequestCode || mListener == null) {
            return;
        }
        boolean neverAsk = false;
        boolean denied = false;
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied = true;
                // After a denial, a false rationale flag means the system will not ask again. One
                // such permission is enough to report never-ask instead of plain denial.
                neverAsk |= !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
            }
        }
        // Precedence is all granted, else never-ask if any permission is blocked, else denied. An
        // empty permissions array leaves denied false and so reports granted.
        if (!denied) {
            mListener.onPermissionGranted();
        } else if (neverAsk) {
            mListener.OnPermissionNeverAsk();
        } else {
            mListener.onPermissionDenied();
        }
    }

    public void selectTimeShort(TextView textView) {
        selectTimeShort(textView, null);
    }

    /**
     * 选择日期，以 yyyy-MM-dd 写入 textView
     */
    public void selectTimeShort(final TextView textView, final OnTimeSelectListener listener) {
        // The picker opens on the current date.
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(this, (view, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            // The picker's month is zero-based, as Calendar.set expects, so it passes through
            // unchanged. Hours, minutes and seconds are set to zero, but milliseconds keep the
            // value from getInstance. For example, the fifth day of the third month arrives as
            // month 2 and is shown with -03-05.
            picked.set(year, month, day, 0, 0, 0);
            textView.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(picked.getTime()));
            if (listener != null) {
                // The listener receives the same Date plus the TextView, so callers get the chosen
                // day without parsing the text.
                listener.onTimeSelect(picked.getTime(), textView);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Callback for performRequestPermissions; each outcome calls one of these three methods.
     */
    public interface PermissionsResultListener {
        void onPermissionGranted();

        void onPermissionDenied();

        void OnPermissionNeverAsk();
    }

    /**
     * Empty implementation so callers override only the outcomes they handle.
     */
    public static class SimplePermissionsResultListener implements PermissionsResultListener {
        @Override
        public void onPermissionGranted() {
        }

        @Override
        public void onPermissionDenied() {
        }

        @Override
        public void OnPermissionNeverAsk() {
        }
    }
}
