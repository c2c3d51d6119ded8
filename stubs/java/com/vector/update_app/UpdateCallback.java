/* Stand-in for update-app's check callback (see com.vector.update_app.HttpManager). */
package com.vector.update_app;

public abstract class UpdateCallback {
    protected abstract UpdateAppBean parseJson(String json);

    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
        updateAppManager.showDialogFragment();
    }

    protected void onBefore() {
    }

    protected void onAfter() {
    }

    protected void noNewApp(String error) {
    }
}
