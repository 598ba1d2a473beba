/*
 * Immutable pair of a user's uuid and token, set once by the constructor and afterwards only read.
 */
package com.android.gemstone.sdk.offline;

/**
 * 登录结果携带的用户信息
 */
public class GemLoginInfo {

    private final String uuid;
    private final String token;

    public GemLoginInfo(String uuid, String token) {
        this.uuid = uuid;
        this.token = token;
    }

    public String getUuid() {
        return uuid;
    }

    public String getToken() {
        return token;
    }
}
