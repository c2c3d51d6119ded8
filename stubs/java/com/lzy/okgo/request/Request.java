/*
 * Stand-in for OkGo's request builder (see com.lzy.okgo.OkGo): collects parameters and runs the
 * call on okhttp, delivering the callback on the main thread.
 */
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected final Map<String, String> params = new LinkedHashMap<>();
    protected final Map<String, File> files = new LinkedHashMap<>();

    protected Request(String url) {
        this.url = url;
    }

    public R params(String key, String value) {
        if (value != null) {
            params.put(key, value);
        }
        return (R) this;
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, long value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, double value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, boolean value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, File file) {
        if (file != null) {
            files.put(key, file);
        }
        return (R) this;
    }

    public R params(Map<String, String> map) {
        if (map != null) {
            params.putAll(map);
        }
        return (R) this;
    }

    protected abstract okhttp3.Request.Builder build(HttpUrl httpUrl);

    public void execute(final Callback<T> callback) {
        final OkGo okGo = OkGo.getInstance();
        // onStart runs on the calling thread in this stub, while OkGo posts it to the main thread.
        callback.onStart(this);
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            callback.onError(Response.<T>error(-1, new IOException("bad url: " + url)));
            callback.onFinish();
            return;
        }
        okhttp3.Request.Builder builder = build(httpUrl);
        for (Map.Entry<String, String> h : okGo.getCommonHeaders().entrySet()) {
            builder.header(h.getKey(), h.getValue());
        }
        okGo.getOkHttpClient().newCall(builder.build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(Response.<T>error(-1, e), false);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try (okhttp3.Response r = response) {
                    // In this stub any status outside 200 to 299 is an error, while OkGo reports
                    // only 404 and 5xx as errors and passes other statuses to convertResponse.
                    if (!r.isSuccessful()) {
                        deliver(Response.<T>error(r.code(), new IOException("HTTP " + r.code())), false);
                        return;
                    }
                    T body = callback.convertResponse(r);
                    deliver(Response.success(r.code(), body), true);
                } catch (Throwable e) {
                    deliver(Response.<T>error(response.code(), e), false);
                }
            }

            private void deliver(final Response<T> result, final boolean ok) {
                okGo.getDelivery().post(() -> {
                    if (ok) {
                        callback.onSuccess(result);
                    } else {
                        callback.onError(result);
                    }
                    callback.onFinish();
                });
            }
        });
    }
}
