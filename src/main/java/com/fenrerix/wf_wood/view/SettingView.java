/*
 * Settings row built in code: a title read from the layout's android:text on the left, and a hint
 * text pinned to the right end that callers change through setHintText.
 */
package com.fenrerix.wf_wood.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 设置行：左侧标题（android:text），右侧提示
 */
public class SettingView extends RelativeLayout {
    private final TextView hintText;

    public SettingView(Context context) {
        this(context, null);
    }

    public SettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only android:text is requested, so index 0 below is that attribute; the array is
        // recycled as soon as the value is read.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        TextView title = new TextView(context);
        title.setText(a.getText(0));
        a.recycle();
        title.setTextSize(16);
        hintText = new TextView(context);
        hintText.setGravity(Gravity.END);
        // Padding is in raw pixels and the title size of 16 is in scaled sp, so neither is
        // converted from dp.
        setPadding(32, 32, 32, 32);
        setClickable(true);
        addView(title);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_END);
        addView(hintText, params);
    }

    public void setHintText(String text) {
        hintText.setText(text);
    }
}
