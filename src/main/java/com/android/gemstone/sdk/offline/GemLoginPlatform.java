/*
 * Integer codes for the platform passed to GemOfflineApi.login.
 */
package com.android.gemstone.sdk.offline;

public interface GemLoginPlatform {
    /**
     * 默认渠道登录
     */
    int DEFAULT = 1;

    /**
     * QQ渠道登录
     */
    int TENCENT_QQ = 2;

    /**
     * 微信渠道登录
     */
    int TENCENT_WX = 3;
}
