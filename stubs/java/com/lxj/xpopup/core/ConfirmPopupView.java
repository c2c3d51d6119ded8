/* Stand-in for XPopup's confirm popup (see com.lxj.xpopup.XPopup): title, text, 取消 and 确定. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends BasePopupView {
    public ConfirmPopupView(Context context, CharSequence title, CharSequence content, OnConfirmListener listener) {
        super(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(48, 48, 48, 24);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(18);
        TextView contentView = new TextView(context);
        contentView.setId(android.R.id.message);
        contentView.setText(content);
        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setId(android.R.id.button2);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dismiss());
        Button ok = new Button(context);
        ok.setId(android.R.id.button1);
        ok.setText("确定");
        ok.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        });
        buttons.addView(cancel);
        buttons.addView(ok);
        box.addView(titleView);
        box.addView(contentView);
        box.addView(buttons);
        addView(box);
    }
}
