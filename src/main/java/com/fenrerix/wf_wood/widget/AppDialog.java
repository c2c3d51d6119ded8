/*
 * Confirmation dialog built in code with no title bar: a message above a row of cancel and OK
 * buttons. The constructor attaches the OK listener as given and the cancel listener or, when none
 * is passed, a plain dismiss. The setters afterwards change the message, the button labels and
 * colours, and the cancel action.
 */
package com.fenrerix.wf_wood.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 确认对话框：消息、取消与确定按钮
 */
public class AppDialog extends Dialog {
    private final TextView message;
    private final Button okButton;
    private final Button cancelButton;

    public AppDialog(Context context, View.OnClickListener okListener) {
        this(context, okListener, null);
    }

    public AppDialog(Context context, View.OnClickListener okListener, View.OnClickListener cancelListener) {
        super(context);
        // Must come before setContentView; the platform rejects window features requested once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(48, 48, 48, 24);
        message = new TextView(context);
        // The standard ids let code that looks up android.R.id.message or button1/button2, such as
        // dialogMessage in the test support, find these views.
        message.setId(android.R.id.message);
        message.setTextSize(16);
        LinearLayout buttons = new LinearLayout(context);
        cancelButton = new Button(context);
        cancelButton.setId(android.R.id.button2);
        cancelButton.setText("取消");
        okButton = new Button(context);
        okButton.setId(android.R.id.button1);
        okButton.setText("确定");
        // Zero width with weight 1 gives each button half the row, whatever its label's length.
        buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(okButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(message);
        root.addView(buttons);
        setContentView(root);
        // The OK listener is attached as is, so the dialog stays open after OK unless that
        // listener dismisses it.
        okButton.setOnClickListener(okListener);
        setCancleButtonOnClickListener(cancelListener != null ? cancelListener : v -> dismiss());
    }

    public void setMessage(String text) {
        message.setText(text);
    }

    public void setOkButtonText(String text) {
        okButton.setText(text);
    }

    public void setCancleButtonText(String text) {
        cancelButton.setText(text);
    }

    public void setOkButtonTextColor(int color) {
        okButton.setTextColor(color);
    }

    public void setCancleButtonTextColor(int color) {
        cancelButton.setTextColor(color);
    }

    public void setCancleButtonOnClickListener(View.OnClickListener listener) {
        cancelButton.setOnClickListener(listener);
    }
}
