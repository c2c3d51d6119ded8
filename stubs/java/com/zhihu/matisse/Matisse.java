/*
 * Stand-in for the Matisse image picker (com.zhihu.matisse), which no registry here serves: the
 * choice goes to the system's image picker, and its result is read back.
 */
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class Matisse {
    private final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(activity);
    }

    public static List<Uri> obtainResult(Intent data) {
        List<Uri> result = new ArrayList<>();
        if (data != null && data.getData() != null) {
            result.add(data.getData());
        }
        return result;
    }

    /**
     * The picked image as a readable file path: a file: address gives its path, any other address
     * (a picker's content:) is copied into the app's cache first.
     */
    public static List<String> obtainPathResult(Intent data) {
        List<String> result = new ArrayList<>();
        for (Uri uri : obtainResult(data)) {
            result.add("file".equals(uri.getScheme()) ? uri.getPath() : copyToCache(uri));
        }
        return result;
    }

    private static String copyToCache(Uri uri) {
        Context app = Utils.getApp();
        File file = new File(app.getCacheDir(), "picked_" + System.nanoTime() + ".jpg");
        try (InputStream in = app.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            return uri.toString();
        }
        return file.getPath();
    }

    public static boolean obtainOriginalState(Intent data) {
        return false;
    }
}
