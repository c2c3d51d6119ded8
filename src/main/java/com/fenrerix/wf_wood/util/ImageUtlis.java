/*
 * Glide wrappers that load network and resource images into ImageViews with shared placeholder and
 * error images, plus a JPEG compressor.
 */
package com.fenrerix.wf_wood.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenrerix.wf_wood.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * 图片加载（Glide）与压缩
 */
public class ImageUtlis {
    public static void loadImg(String url, ImageView imageView) {
        loadImg(url, imageView, R.mipmap.ic_img_loadding, R.mipmap.ic_img_error);
    }

    public static void loadImg(String url, ImageView imageView, int placeholder, int error) {
        // Glide.with(imageView) ties the request to the view's lifecycle, so it is cancelled along
        // with its activity or fragment.
        Glide.with(imageView).load(url).placeholder(placeholder).error(error).into(imageView);
    }

    public static void loadImg(int resId, ImageView imageView) {
        Glide.with(imageView).load(resId).into(imageView);
    }

    public static void loadResourceImg(int resId, ImageView imageView) {
        // Sets the resource directly and synchronously, without Glide caching or transformations.
        imageView.setImageResource(resId);
    }

    public static void loadAvatar(String url, ImageView imageView) {
        // Crops the image to a circle; the launcher icon shows while loading and on failure.
        Glide.with(imageView).load(url).apply(RequestOptions.circleCropTransform())
                .placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(imageView);
    }

    public static void loadImgRectangle(String url, ImageView imageView) {
        Glide.with(imageView).load(url).centerCrop()
                .placeholder(R.mipmap.ic_img_loadding).error(R.mipmap.ic_img_error).into(imageView);
    }

    /**
     * 压缩为不超过 1280 像素宽高的 JPEG，放在缓存目录；无法读取时为 null
     */
    public static File compressImage(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size and does not allocate pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int sample = 1;
        // Doubles the sample size until both sides fit. For 4000x3000, a sample of 2 gives
        // 2000x1500, still too large, and 4 gives 1000x750. An unreadable file leaves the size at
        // -1, so the loop ends at once and the decode below returns null.
        while (options.outWidth / sample > 1280 || options.outHeight / sample > 1280) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) {
            return null;
        }
        // The timestamp keeps file names distinct between calls. The files stay in the cache
        // directory until something removes them.
        File out = new File(UiUtils.getContext().getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream);
            return out;
        } catch (Exception e) {
            return null;
        } finally {
            // Runs after the write succeeds or fails, releasing the decoded pixels.
            bitmap.recycle();
        }
    }
}
