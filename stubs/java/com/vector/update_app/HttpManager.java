/*
 * Stand-in for the update-app library (com.vector.update_app), which no registry here serves:
 * the network contract that the app's OkGoUpdateHttpUtil implements.
 */
package com.vector.update_app;

import java.io.File;
import java.util.Map;

public interface HttpManager {
    void asyncGet(String url, Map<String, String> params, Callback callback);

    void asyncPost(String url, Map<String, String> params, Callback callback);

    void download(String url, String path, String fileName, FileCallback callback);

    interface Callback {
        void onResponse(String result);

        void onError(String error);
    }

    interface FileCallback {
        void onProgress(float progress, long total);

        void onError(String error);

        void onResponse(File file);

        void onBefore();
    }
}
