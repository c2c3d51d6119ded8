/*
 * Stand-in for OkGo's POST request (see com.lzy.okgo.OkGo): a form body, or a multipart body
 * when files are added.
 */
package com.lzy.okgo.request;

import java.io.File;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {
    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request.Builder build(HttpUrl httpUrl) {
        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> p : params.entrySet()) {
                form.add(p.getKey(), p.getValue());
            }
            body = form.build();
        } else {
            MultipartBody.Builder multi = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> p : params.entrySet()) {
                multi.addFormDataPart(p.getKey(), p.getValue());
            }
            for (Map.Entry<String, File> f : files.entrySet()) {
                // Every file is sent as application/octet-stream, whereas OkGo picks the type from
                // the file name.
                multi.addFormDataPart(f.getKey(), f.getValue().getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), f.getValue()));
            }
            body = multi.build();
        }
        return new okhttp3.Request.Builder().url(httpUrl).post(body);
    }
}
