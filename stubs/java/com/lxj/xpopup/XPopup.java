/*
 * Stand-in for the XPopup library (com.lxj.xpopup), which no registry here serves: only the
 * members that the app calls, built on Android dialogs and views.
 */
package com.lxj.xpopup;

import android.content.Context;
import android.widget.ImageView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterListPopupView;
import com.lxj.xpopup.core.ConfirmPopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class XPopup {
    public static class Builder {
        private final Context context;
        private int maxWidth;
        private int maxHeight;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The animation is ignored in this stub, whereas XPopup animates the popup with it.
         */
        public Builder popupAnimation(PopupAnimation animation) {
            return this;
        }

        public Builder maxWidth(int maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        public Builder maxHeight(int maxHeight) {
            this.maxHeight = maxHeight;
            return this;
        }

        private <V extends BasePopupView> V sized(V view) {
            view.setMaxSize(maxWidth, maxHeight);
            return view;
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, OnConfirmListener listener) {
            return sized(new ConfirmPopupView(context, title, content, listener));
        }

        public CenterListPopupView asCenterList(CharSequence title, String[] data, OnSelectListener listener) {
            return sized(new CenterListPopupView(context, title, data, listener));
        }

        public ImageViewerPopupView asImageViewer(ImageView srcView, int position, List<String> urls,
                                                  OnSrcViewUpdateListener listener, XPopupImageLoader loader) {
            ImageViewerPopupView view = new ImageViewerPopupView(context);
            view.setImageUrls(urls);
            view.setSrcView(srcView, position);
            view.setSrcViewUpdateListener(listener);
            view.setXPopupImageLoader(loader);
            return sized(view);
        }

        public ImageViewerPopupView asImageViewer(ImageView srcView, Object url, XPopupImageLoader loader) {
            ImageViewerPopupView view = new ImageViewerPopupView(context);
            List<Object> one = new ArrayList<>(Collections.singletonList(url));
            view.setImages(one);
            view.setSrcView(srcView, 0);
            view.setXPopupImageLoader(loader);
            return sized(view);
        }

        public BasePopupView asCustom(BasePopupView view) {
            return sized(view);
        }
    }
}
