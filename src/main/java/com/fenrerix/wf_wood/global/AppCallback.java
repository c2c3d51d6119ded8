/*
 * Wraps OkGo string callbacks for the app's JSON API. onStart may open a progress dialog.
 * onSuccess parses the body and sends it to onSuccessCallback when the numeric code field is 200,
 * or to onSuccessErrCallback otherwise. onError toasts a network or server message, and onFinish
 * closes the dialog. The dialog field is shared between onStart and onFinish, so a subclass
 * overriding either must call super. A null context or null message gives a callback with no
 * dialog, as the service and helper classes use it.
 */
package com.fenrerix.wf_wood.global;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.fenrerix.wf_wood.R;
import com.fenrerix.wf_wood.util.L;
import com.fenrerix.wf_wood.util.T;
import com.fenrerix.wf_wood.widget.ProgressTipDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.Request;

/**
 * 网络回调：请求期间显示进度框；服务器返回 code 200 时回调 onSuccessCallback，否则 onSuccessErrCallback
 */
public abstract class AppCallback extends StringCallback {
    private final Context context;
    private final String loadingMsg;
    private ProgressTipDialog dialog;

    public AppCallback(Context context, String loadingMsg) {
        this.context = context;
        this.loadingMsg = loadingMsg;
    }

    @Override
    public void onStart(Request<String, ? extends Request> request) {
        // A dialog needs a live Activity window. A null or application context, an empty message
        // or a finishing activity skips it and leaves dialog null, so onFinish does nothing.
        if (!StringUtils.isEmpty(loadingMsg) && context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog = new ProgressTipDialog(context, loadingMsg);
            dialog.show();
        }
    }

    @Override
    public void onSuccess(Response<String> response) {
        String body = response.body();
        JsonObject json;
        try {
            // A body that is not a JSON object, such as an empty body, an HTML page or an array,
            // throws here and is treated as a server error.
            json = JsonParser.parseString(body).getAsJsonObject();
        } catch (Exception e) {
            L.show("AppCallback bad body: " + body);
            T.show(R.string.server_error);
            // The error callback still runs so subclasses can undo their state. Its own parse
            // fails quietly, so only one toast appears.
            onSuccessErrCallback(body);
            return;
        }
        // A missing code field counts as failure: {"msg":"x"} goes to onSuccessErrCallback, which
        // toasts x.
        if (json.has("code") && json.get("code").getAsInt() == 200) {
            onSuccessCallback(body);
        } else {
            onSuccessErrCallback(body);
        }
    }

    public abstract void onSuccessCallback(String body);

    // 服务器返回失败：提示服务器的消息
    public void onSuccessErrCallback(String body) {
        try {
            JsonObject json = JsonParser.parseString(body).getAsJsonObject();
            // A msg of JSON null is skipped, so it shows nothing instead of reaching getAsString.
            if (json.has("msg") && !json.get("msg").isJsonNull()) {
                T.showLong(json.get("msg").getAsString());
            }
        } catch (Exception ignored) {
            // 已提示服务器异常
        }
    }

    @Override
    public void onError(Response<String> response) {
        L.show("AppCallback onError: " + response.getException());
        // A positive HTTP status means the server answered with an error. Otherwise no response
        // arrived, and the no-network message is shown.
        T.show(response.code() > 0 ? R.string.server_error : R.string.no_network);
    }

    @Override
    public void onFinish() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
