/*
 * Stand-in for the MultipleStatusView library (com.classic.common), which no registry here
 * serves: a container that shows its content, or in its place a loading, empty, error or
 * no-network text.
 */
package com.classic.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MultipleStatusView extends FrameLayout {
    public static final int STATUS_CONTENT = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_EMPTY = 2;
    public static final int STATUS_ERROR = 3;
    public static final int STATUS_NO_NETWORK = 4;

    private TextView statusText;
    private int viewStatus = STATUS_CONTENT;

    public MultipleStatusView(Context context) {
        this(context, null);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getViewStatus() {
        return viewStatus;
    }

    public TextView getStatusText() {
        return statusText;
    }

    /**
     * In this stub, every status other than content is one shared TextView with a fixed text,
     * where the library shows its own inflated status layouts instead.
     */
    private void showStatus(int status, CharSequence text) {
        viewStatus = status;
        if (statusText == null) {
            statusText = new TextView(getContext());
            statusText.setGravity(Gravity.CENTER);
            statusText.setTextSize(16);
            addView(statusText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == statusText ? (status == STATUS_CONTENT ? GONE : VISIBLE)
                    : (status == STATUS_CONTENT ? VISIBLE : GONE));
        }
        statusText.setText(text);
    }

    public void showContent() {
        showStatus(STATUS_CONTENT, null);
    }

    public void showLoading() {
        showStatus(STATUS_LOADING, "加载中...");
    }

    public void showEmpty() {
        showStatus(STATUS_EMPTY, "暂无数据");
    }

    public void showEmpty(String text) {
        showStatus(STATUS_EMPTY, text);
    }

    public void showEmpty(int textResId) {
        showStatus(STATUS_EMPTY, getContext().getString(textResId));
    }

    public void showError() {
        showStatus(STATUS_ERROR, "加载失败");
    }

    public void showNoNetwork() {
        showStatus(STATUS_NO_NETWORK, "网络异常");
    }
}
