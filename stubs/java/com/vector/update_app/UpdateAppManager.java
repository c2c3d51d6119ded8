/*
 * Stand-in for update-app's manager (see com.vector.update_app.HttpManager): asks the
 * HttpManager for the version record, lets the callback parse it, and shows a plain update
 * dialog whose update button downloads the package through the HttpManager and opens it.
 */
package com.vector.update_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.vector.update_app.listener.ExceptionHandler;
import com.vector.update_app.listener.IUpdateDialogFragmentListener;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Asks the HttpManager for the version record and hands it to the callback. For a new version it
 * shows a plain AlertDialog whose update button downloads update.apk into the cache directory and
 * opens the installer; a failed download shows the same dialog again. Unlike the library,
 * setThemeColor and setTopPic ignore their arguments, no styled dialog fragment is shown, and
 * download progress is dropped instead of being shown in a notification.
 */
public class UpdateAppManager {
    private final Builder builder;
    private UpdateAppBean updateApp;

    private UpdateAppManager(Builder builder) {
        this.builder = builder;
    }

    public void checkNewApp(final UpdateCallback callback) {
        callback.onBefore();
        HttpManager.Callback answer = new HttpManager.Callback() {
            @Override
            public void onResponse(String result) {
                callback.onAfter();
                try {
                    updateApp = callback.parseJson(result);
                } catch (Exception e) {
                    handle(e);
                }
                if (updateApp != null && updateApp.isUpdate()) {
                    callback.hasNewApp(updateApp, UpdateAppManager.this);
                } else {
                    callback.noNewApp("没有新版本");
                }
            }

            @Override
            public void onError(String error) {
                callback.onAfter();
                callback.noNewApp(error);
            }
        };
        if (builder.post) {
            builder.httpManager.asyncPost(builder.updateUrl, builder.params, answer);
        } else {
            builder.httpManager.asyncGet(builder.updateUrl, builder.params, answer);
        }
    }

    private void handle(Exception e) {
        if (builder.exceptionHandler != null) {
            builder.exceptionHandler.onException(e);
        }
    }

    public void showDialogFragment() {
        final Activity activity = builder.activity;
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity)
                .setTitle(updateApp.getUpdateDefDialogTitle())
                .setMessage(updateApp.getUpdateLog())
                .setCancelable(false)
                .setPositiveButton("立即更新", (d, w) -> download(activity));
        if (!updateApp.isConstraint()) {
            dialog.setNegativeButton("以后再说", (d, w) -> {
                if (builder.dialogListener != null) {
                    builder.dialogListener.onUpdateNotifyDialogCancel(updateApp);
                }
            });
        }
        dialog.show();
    }

    private void download(final Activity activity) {
        String dir = activity.getCacheDir().getAbsolutePath();
        builder.httpManager.download(updateApp.getApkFileUrl(), dir, "update.apk", new HttpManager.FileCallback() {
            @Override
            public void onProgress(float progress, long total) {
            }

            @Override
            public void onError(String error) {
                handle(new Exception(error));
                // the user is told, and may try again
                Toast.makeText(activity, "新版本下载失败，请稍后重试", Toast.LENGTH_LONG).show();
                showDialogFragment();
            }

            @Override
            public void onResponse(File file) {
                Intent install = new Intent(Intent.ACTION_VIEW)
                        .setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                try {
                    activity.startActivity(install);
                } catch (Exception e) {
                    handle(e);
                }
            }

            @Override
            public void onBefore() {
            }
        });
    }

    public static class Builder {
        private Activity activity;
        private HttpManager httpManager;
        private String updateUrl;
        private boolean post;
        private Map<String, String> params = new HashMap<>();
        private ExceptionHandler exceptionHandler;
        private IUpdateDialogFragmentListener dialogListener;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setThemeColor(int color) {
            return this;
        }

        public Builder setTopPic(int resId) {
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder handleException(ExceptionHandler handler) {
            this.exceptionHandler = handler;
            return this;
        }

        public Builder setPost(boolean post) {
            this.post = post;
            return this;
        }

        public Builder setParams(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public Builder setUpdateDialogFragmentListener(IUpdateDialogFragmentListener listener) {
            this.dialogListener = listener;
            return this;
        }

        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }
}
