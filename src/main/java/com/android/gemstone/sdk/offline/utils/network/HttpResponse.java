/*
 * Carries an HTTP status code and an optional body string; the two negative constants mark
 * outcomes where no HTTP status was received.
 */
package com.android.gemstone.sdk.offline.utils.network;

public final class HttpResponse {
    public static final int INVALID_REQUEST = -2;
    public static final int INVALID_NETWORK = -1;
    private int responseCode;
    private String result;

    public int getResponseCode() {
        return responseCode;
    }

    public String getResult() {
        return result;
    }

    public HttpResponse(int responseCode, String result) {
        this.responseCode = responseCode;
        this.result = result;
    }
}
