/*
 * Stand-in for the Matisse image picker (com.zhihu.matisse), which no registry here serves: the
 * choice goes to the system's image picker, and its result is read back.
 */
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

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

    /** The picked image as a path: a file: address gives its path, others their text. */
    public static List<String> obtainPathResult(Intent data) {
        List<String> result = new ArrayList<>();
        for (Uri uri : obtainResult(data)) {
            result.add("file".equals(uri.getScheme()) ? uri.getPath() : uri.toString());
        }
        return result;
    }

    public static boolean obtainOriginalState(Intent data) {
        return false;
    }
}
