/*
 * Stand-in for XPopup's popup base (see com.lxj.xpopup.XPopup): a view shown in a dialog.
 */
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

public class BasePopupView extends FrameLayout {
    private Dialog dialog;
    private int maxWidth;
    private int maxHeight;

    public BasePopupView(Context context) {
        super(context);
    }

    public void setMaxSize(int maxWidth, int maxHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    public BasePopupView show() {
        if (dialog == null) {
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // In this stub maxHeight has no effect, because the height is wrap-content either way,
            // whereas XPopup caps the popup's height with it.
            dialog.setContentView(this, new ViewGroup.LayoutParams(
                    maxWidth > 0 ? maxWidth : ViewGroup.LayoutParams.MATCH_PARENT,
                    maxHeight > 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }
}
