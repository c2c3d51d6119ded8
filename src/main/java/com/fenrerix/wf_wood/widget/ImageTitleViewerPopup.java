/*
 * XPopup image viewer with a padded title text inserted as the first child of the library's
 * container, so it comes before the viewer content.
 */
package com.fenrerix.wf_wood.widget;

import android.content.Context;
import android.widget.TextView;

import com.lxj.xpopup.core.ImageViewerPopupView;

/**
 * 带标题的大图查看
 */
public class ImageTitleViewerPopup extends ImageViewerPopupView {
    public ImageTitleViewerPopup(Context context, String title) {
        super(context);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setPadding(24, 24, 24, 24);
        container.addView(titleView, 0);
    }
}
