/*
 * Reuses the loading-photo screen with its own title and photo type "2".
 */
package com.fenrerix.wf_wood.activity.order;

/**
 * 卸货拍照：同装货拍照，照片记在卸货
 */
public class UnOrderLoadPhotoActivity extends OrderLoadPhotoActivity {
    @Override
    protected String title() {
        return "卸货拍照";
    }

    @Override
    protected String photoType() {
        return "2";
    }
}
