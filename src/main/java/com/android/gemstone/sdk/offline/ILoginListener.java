package com.android.gemstone.sdk.offline;

/**
 * 说明: 登录过程中可能触发的登录回调.<p>
 */
public interface ILoginListener {

    /**
     * 登录结果回调
     * @param result 返回的结果码
     * @param player 登录完成时返回用户信息
     */
    void loginResult(GemOfflineResultCode result,GemLoginInfo player);

}
