/*
 * Sends an HttpRequest over HttpURLConnection and wraps the outcome in an HttpResponse. post
 * writes the encoded parameters to the request body, and get appends them to the URL as a query
 * string. Both copy the request's header map onto the connection and send the request by calling
 * getResponseCode. They read the body as a string only when the caller asked for it and the status
 * is 200. A null request yields INVALID_REQUEST, and a caught MalformedURLException or IOException
 * falls through to INVALID_NETWORK.
 */
package com.android.gemstone.sdk.offline.utils.network;

import com.android.gemstone.sdk.offline.utils.StreamParser;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

/**
 * url 网络连接
 */
public final class HttpConnectionHelper {

    private static final String TAG = "HttpConnectionHelper";

    /**
     * Returns the real status code whenever the exchange completes; negative codes appear only for
     * a null request or a caught exception.
     */
    public static HttpResponse post(HttpRequest request, boolean needResult) {
        if (request == null) {
            return new HttpResponse(HttpResponse.INVALID_REQUEST, null);
        }
        HttpURLConnection con = null;
        DataOutputStream out = null;
        try {
            request.logRequest();
            URL url = new URL(request.getUrl());
            con = (HttpURLConnection) url.openConnection();
            Map<String, String> headerMap = request.getHeaderMap();
            // A null or empty header map simply sends no extra headers.
            if (headerMap != null && headerMap.size() > 0) {
                for (Map.Entry<String, String> entry : headerMap.entrySet()) {
                    con.addRequestProperty(entry.getKey().toString(), entry.getValue().toString());
                }
            }

            String params = request.getRequestParams();
            con.setDoOutput(true);
            con.setDoInput(true);
            // 使用URLConnection对象的getOutputStream()函数获得一个输出流，用于向服务器写数据。
            out = new DataOutputStream(con.getOutputStream());
            // writeBytes keeps only the low byte of each char; the values in params are
            // URL-encoded, so they are ASCII.
            out.writeBytes(params);
            out.flush();
            // 调用getResponseCode()将请求发送到服务端，并获得响应码。
            int responseCode = con.getResponseCode();
            // With needResult false, or any non-200 status such as 404, the body is never read and
            // result stays null.
            if (!needResult || responseCode != HttpURLConnection.HTTP_OK) {
                return new HttpResponse(responseCode, null);
            }
            String result = StreamParser.parseStringFromInputStream(con.getInputStream());
            return new HttpResponse(responseCode, result);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs after the return statements as well, so the connection is disconnected even on
            // success, after the body has been copied into a String.
            if (con != null) {
                con.disconnect();
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Reached only when one of the catch blocks swallowed an exception.
        return new HttpResponse(HttpResponse.INVALID_NETWORK, null);
    }

    /**
     * @param request    请求参数
     * @param needResult 是否需要返回值
     * @return 请求结果
     */
    public static HttpResponse get(HttpRequest request, boolean needResult) {
        if (request == null) {
            return new HttpResponse(HttpResponse.INVALID_REQUEST, null);
        }
        HttpURLConnection con = null;
        StringBuilder url = new StringBuilder(request.getUrl());
        String params = request.getRequestParams();
        // With no parameters the URL is used unchanged, with no trailing "?".
        if (params != null && params.length() > 0) {
            url.append("?").append(params);
        }
        request.logRequest();
        try {
            URL realUrl = new URL(url.toString());
            con = (HttpURLConnection) realUrl.openConnection();
            Map<String, String> headerMap = request.getHeaderMap();
            if (headerMap != null && headerMap.size() > 0) {
                for (Map.Entry<String, String> entry : headerMap.entrySet()) {
                    con.addRequestProperty(entry.getKey().toString(), entry.getValue().toString());
                }
            }
            // 调用getResponseCode()进行链接，将请求发送到服务端，并获得响应码。
            int responseCode = con.getResponseCode();
            if (!needResult || responseCode != HttpURLConnection.HTTP_OK) {
                return new HttpResponse(responseCode, null);
            }
            String result = StreamParser.parseStringFromInputStream(con.getInputStream());
            return new HttpResponse(responseCode, result);

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (con != null) {
                con.disconnect();
            }
        }
        // Reached only after a caught exception, since every completed exchange returns earlier.
        return new HttpResponse(HttpResponse.INVALID_NETWORK, null);
    }


}
