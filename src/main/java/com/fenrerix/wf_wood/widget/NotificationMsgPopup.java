/*
 * Positioned popup that shows one padded message under the standard message id and dismisses
 * itself when the message is tapped.
 */
package com.fenrerix.wf_wood.widget;

import android.content.Context;
import android.widget.TextView;

import com.lxj.xpopup.core.PositionPopupView;

/**
 * 顶部通知条
 */
public class NotificationMsgPopup extends PositionPopupView {
    public NotificationMsgPopup(Context context, String msg) {
        super(context);
        TextView text = new TextView(context);
        text.setId(android.R.id.message);
        text.setText(msg);
        text.setPadding(32, 32, 32, 32);
        text.setOnClickListener(v -> dismiss());
        addView(text);
    }
}
