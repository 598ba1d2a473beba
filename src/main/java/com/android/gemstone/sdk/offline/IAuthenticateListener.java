package com.android.gemstone.sdk.offline;

/**
 * 说明: 用于通知认证结果的接口<p>
 * {@link IInitListener}
 */
public interface IAuthenticateListener {

    /** 认证结果返回
     * @param result 认证结果
     */
    void authenticateResult(GemOfflineResultCode result);
}
