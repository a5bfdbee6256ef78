/*
 * Stand-in for com.zhy.http.okhttp.builder.GetBuilder (okhttputils, not served): collects a URL
 * and query parameters; build() makes a real okhttp3 GET request.
 */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * Unlike okhttputils, whose builders throw IllegalArgumentException for a null URL, a bad URL here
 * only reaches onError at execute().
 */
public class GetBuilder {

    private String url;
    private final Map<String, String> params = new LinkedHashMap<>();

    public GetBuilder url(String url) {
        this.url = url;
        return this;
    }

    public GetBuilder addParams(String key, String val) {
        params.put(key, val);
        return this;
    }

    public RequestCall build() {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        if (parsed == null) {
            return new RequestCall(null, new IllegalArgumentException("bad url: " + url));
        }
        HttpUrl.Builder b = parsed.newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            b.addQueryParameter(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        return new RequestCall(new Request.Builder().url(b.build()).get().build(), null);
    }
}
