/*
 * Implements the update library's HttpManager with OkGo. GET and POST share one StringCallback
 * adapter that hands the raw body to the library. download saves the file to the given path and
 * name, and forwards the start, the result and any error.
 */
package com.fenrerix.wf_wood.util;

import com.fenrerix.wf_wood.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.Request;
import com.vector.update_app.HttpManager;

import java.io.File;
import java.util.Map;

/**
 * 版本更新的网络实现（OkGo）
 */
public class OkGoUpdateHttpUtil implements HttpManager {
    @Override
    public void asyncGet(String url, Map<String, String> params, final Callback callback) {
        OkGo.<String>get(url).params(params).execute(answer(callback));
    }

    @Override
    public void asyncPost(String url, Map<String, String> params, final Callback callback) {
        OkGo.<String>post(url).params(params).execute(answer(callback));
    }

    /**
     * Every request failure reports the same no-network text, which UpdateHelper shows when the
     * check got no answer.
     */
    private StringCallback answer(final Callback callback) {
        return new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                callback.onResponse(response.body());
            }

            @Override
            public void onError(Response<String> response) {
                callback.onError(UiUtils.getContext().getString(R.string.no_network));
            }
        };
    }

    @Override
    public void download(String url, String path, String fileName, final FileCallback callback) {
        // OkGo's FileCallback writes to path and fileName; the callback passed in is the library's
        // own FileCallback type.
        OkGo.<File>get(url).execute(new com.lzy.okgo.callback.FileCallback(path, fileName) {
            @Override
            public void onStart(Request<File, ? extends Request> request) {
                callback.onBefore();
            }

            @Override
            public void onSuccess(Response<File> response) {
                callback.onResponse(response.body());
            }

            @Override
            public void onError(Response<File> response) {
                // The exception text becomes the error message, or "null" when there is no
                // exception.
                callback.onError(String.valueOf(response.getException()));
            }
        });
    }
}
