package com.android.gemstone.sdk.offline;

/**
 * 说明: 广告元操作监听<p>
 */
public interface IAdEventListener {
    /** 广告预处理完毕时回调
     */
    void onAdPrepared();

    /** 广告预处理失败的回调
     * @param code 本地处理失败时的失败码
     * @param msg 失败附加消息
     */
    void onAdPrepareFailed(GemOfflineResultCode code, String msg);

    /** 广告被点击时的回调
     */
    void onAdClicked();

    /** 广告被展示时的回调
     */
    void onAdShown();

    /** 广告被关闭时的回调
     */
    void onAdClosed();
}
