/* Stand-in for OkGo's response model (see com.lzy.okgo.OkGo). */
package com.lzy.okgo.model;

public class Response<T> {
    private T body;
    private Throwable exception;
    private int code = -1;

    public static <T> Response<T> success(int code, T body) {
        Response<T> r = new Response<>();
        r.code = code;
        r.body = body;
        return r;
    }

    public static <T> Response<T> error(int code, Throwable e) {
        Response<T> r = new Response<>();
        r.code = code;
        r.exception = e;
        return r;
    }

    public T body() {
        return body;
    }

    public int code() {
        return code;
    }

    public Throwable getException() {
        return exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }
}
