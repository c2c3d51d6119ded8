/* Stand-in for OkGo's GET request (see com.lzy.okgo.OkGo): parameters go into the query. */
package com.lzy.okgo.request;

import java.util.Map;

import okhttp3.HttpUrl;

public class GetRequest<T> extends Request<T, GetRequest<T>> {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request.Builder build(HttpUrl httpUrl) {
        HttpUrl.Builder b = httpUrl.newBuilder();
        for (Map.Entry<String, String> p : params.entrySet()) {
            b.addQueryParameter(p.getKey(), p.getValue());
        }
        return new okhttp3.Request.Builder().url(b.build()).get();
    }
}
