/*
 * Stand-in for XPopup's image viewer (see com.lxj.xpopup.XPopup): shows the images one at a
 * time through the given loader; a tap moves to the next one.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ImageViewerPopupView extends BasePopupView {
    protected final LinearLayout container;
    private final ImageView imageView;
    private final List<Object> urls = new ArrayList<>();
    private XPopupImageLoader loader;
    private OnSrcViewUpdateListener srcViewUpdateListener;
    private ImageView srcView;
    private int position;
    /**
     * This flag is only stored: no save button is drawn in this stub, unlike XPopup's viewer,
     * which offers one.
     */
    private boolean showSaveButton = true;

    public ImageViewerPopupView(Context context) {
        super(context);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        // Here a tap moves to the next image and wraps from the last image back to the first,
        // whereas XPopup pages by swiping and is not looped by default.
        imageView.setOnClickListener(v -> {
            if (urls.size() > 1) {
                position = (position + 1) % urls.size();
                if (srcViewUpdateListener != null) {
                    srcViewUpdateListener.onSrcViewUpdate(this, position);
                }
                load();
            } else {
                dismiss();
            }
        });
        container.addView(imageView);
        addView(container);
    }

    public ImageViewerPopupView setImageUrls(List<String> list) {
        urls.clear();
        urls.addAll(list);
        return this;
    }

    public ImageViewerPopupView setImages(List<Object> list) {
        urls.clear();
        urls.addAll(list);
        return this;
    }

    public ImageViewerPopupView setSrcView(ImageView srcView, int position) {
        this.srcView = srcView;
        this.position = position;
        return this;
    }

    public ImageViewerPopupView setXPopupImageLoader(XPopupImageLoader loader) {
        this.loader = loader;
        return this;
    }

    public ImageViewerPopupView setSrcViewUpdateListener(OnSrcViewUpdateListener listener) {
        this.srcViewUpdateListener = listener;
        return this;
    }

    public ImageViewerPopupView isShowSaveButton(boolean show) {
        this.showSaveButton = show;
        return this;
    }

    public void updateSrcView(ImageView srcView) {
        this.srcView = srcView;
    }

    public int getPosition() {
        return position;
    }

    private void load() {
        if (loader != null && position < urls.size()) {
            loader.loadImage(position, urls.get(position), imageView);
        }
    }

    @Override
    public BasePopupView show() {
        load();
        return super.show();
    }
}
