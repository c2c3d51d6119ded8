/*
 * Glide-backed image loader for the XPopup viewer. loadImage shows any model Glide accepts, with
 * placeholder and error images, and getImageFile downloads the same model to a cache file.
 */
package com.fenrerix.wf_wood.global;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fenrerix.wf_wood.R;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.io.File;

/**
 * 大图查看的图片加载（地址或二维码字节）
 */
public class XPopImageLoader implements XPopupImageLoader {
    @Override
    public void loadImage(int position, Object uri, ImageView imageView) {
        Glide.with(imageView).load(uri).placeholder(R.mipmap.ic_img_loadding).error(R.mipmap.ic_img_error).into(imageView);
    }

    @Override
    public File getImageFile(Context context, Object uri) {
        try {
            // Blocks until Glide finishes; any failure or interruption returns null.
            return Glide.with(context).downloadOnly().load(uri).submit().get();
        } catch (Exception e) {
            return null;
        }
    }
}
