/*
 * Untitled dialog with a spinning progress bar beside a tip text; touches outside do not close it,
 * so the caller dismisses it when the work ends.
 */
package com.fenrerix.wf_wood.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 进度提示框
 */
public class ProgressTipDialog extends Dialog {
    public ProgressTipDialog(Context context, String tip) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setPadding(48, 48, 48, 48);
        root.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setId(android.R.id.message);
        text.setText(tip);
        text.setPadding(32, 0, 0, 0);
        root.addView(text);
        setContentView(root);
        // Only outside touches are blocked; setCancelable is left at its default, so the back key
        // can still cancel the dialog.
        setCanceledOnTouchOutside(false);
    }
}
