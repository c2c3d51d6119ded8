/* Stand-in for OkGo's header holder (see com.lzy.okgo.OkGo). */
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

public class HttpHeaders extends LinkedHashMap<String, String> {
    public HttpHeaders() {
    }

    public HttpHeaders(String key, String value) {
        put(key, value);
    }

    public void putAll(HttpHeaders headers) {
        super.putAll(headers);
    }
}
