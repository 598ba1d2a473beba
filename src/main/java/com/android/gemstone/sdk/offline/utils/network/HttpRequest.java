/*
 * Holds everything needed for one HTTP call: URL, optional header map, parameter map and charset.
 * Builder-style setters return this so calls can be chained. getRequestParams turns the parameters
 * into one URL-encoded string, which the package-private getters hand to HttpConnectionHelper.
 */
package com.android.gemstone.sdk.offline.utils.network;

import com.android.gemstone.sdk.offline.utils.GemLog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Set;

public final class HttpRequest {

    private final String TAG = "HttpRequest";

    private String url;

    /**
     * Used only to URL-encode parameter values; buildCharset can replace it.
     */
    private String charset = "UTF-8";

    private Map<String, String> headerMap;

    private Map<String, Object> params;


    public HttpRequest(String url, Map<String, Object> params) {
        this.url = url;
        this.params = params;
    }

    public HttpRequest buildHeader(Map<String, String> headers) {
        this.headerMap = headers;
        return this;
    }

    public HttpRequest buildCharset(String charset) {
        this.charset = charset;
        return this;
    }

    String getUrl() {
        return url;
    }

    Map<String, String> getHeaderMap() {
        return headerMap;
    }

    /**
     * Builds "key=value&..." in map iteration order with encoded values; for example {a:"x y",
     * b:null} gives "a=x+y&b=", and an empty or null map gives "".
     */
    String getRequestParams() {
        String result = "";
        if (params != null && params.size() > 0) {
            StringBuilder paramString = new StringBuilder("");
            Set<Map.Entry<String, Object>> entries = params.entrySet();
            for (Map.Entry<String, Object> entry : entries) {
                paramString.append(entry.getKey()).append("=");
                try {
                    Object value = entry.getValue();
                    String str = (value != null) ? value.toString() : "";
                    paramString.append(URLEncoder.encode(str, charset));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                paramString.append("&");
            }
            // Strips the trailing "&"; at least one entry was appended, so the builder is never
            // empty here.
            paramString.deleteCharAt(paramString.length() - 1);
            result = paramString.toString();
        }
        return result;
    }

    /**
     * Both HttpConnectionHelper methods call this before opening the connection.
     */
    public void logRequest() {
        GemLog.v(TAG, String.format("request is %s ? %s", url, getRequestParams()));
    }
}
