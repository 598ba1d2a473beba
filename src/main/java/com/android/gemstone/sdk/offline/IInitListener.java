package com.android.gemstone.sdk.offline;

/**
 * 说明: 以回调的方式通知调用者初始化完成<p>
 * {@link com.android.gemstone.sdk.offline.IAuthenticateListener}
 */
public interface IInitListener {

    /** 初始化完成时回调此接口
     * @param result 初始化结果
     */
    void initResult(GemOfflineResultCode result);
}
