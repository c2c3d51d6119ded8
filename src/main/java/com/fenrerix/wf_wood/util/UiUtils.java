/*
 * UI helpers using the application context. The static dialog field holds one shared progress
 * dialog, opened by showDialog and closed by dismissDialog from any caller.
 */
package com.fenrerix.wf_wood.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.classic.common.MultipleStatusView;
import com.fenrerix.wf_wood.widget.ProgressTipDialog;

import java.util.List;

public class UiUtils {
    // 全局进度框，由运输服务或提交结果关闭
    private static ProgressTipDialog dialog;

    public static String getText(TextView textView) {
        return textView.getText().toString();
    }

    public static String getTag(View view) {
        Object tag = view.getTag();
        return tag == null ? null : tag.toString();
    }

    public static Context getContext() {
        return Utils.getApp();
    }

    public static String formatText(String text) {
        return text == null ? "" : text;
    }

    /**
     * 列表换成新的数据并刷新；无数据时显示空页面，否则显示内容
     */
    public static <T> void showList(List<T> data, List<? extends T> rows, RecyclerView.Adapter<?> adapter, MultipleStatusView statusView) {
        // rows must be a different list from data, because data is cleared before rows are copied.
        // data should be the adapter's own list for the refresh to show the new rows.
        data.clear();
        data.addAll(rows);
        adapter.notifyDataSetChanged();
        if (data.isEmpty()) {
            statusView.showEmpty();
        } else {
            statusView.showContent();
        }
    }

    public static void showDialog(Activity activity, String msg) {
        // Closing the previous dialog first keeps at most one open.
        dismissDialog();
        dialog = new ProgressTipDialog(activity, msg);
        dialog.show();
    }

    public static void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so the next showDialog starts fresh.
        dialog = null;
    }
}
