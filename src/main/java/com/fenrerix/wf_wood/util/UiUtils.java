package com.fenrerix.wf_wood.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.fenrerix.wf_wood.widget.ProgressTipDialog;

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

    public static void showDialog(Activity activity, String msg) {
        dismissDialog();
        dialog = new ProgressTipDialog(activity, msg);
        dialog.show();
    }

    public static void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
