/*
 * Holds a photo Uri and an isFirst flag, with no logic.
 */
package com.fenrerix.wf_wood.bean;

import android.net.Uri;

public class AddPhotoBean {
    public Uri uri;
    public boolean isFirst;
}
