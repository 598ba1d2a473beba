package com.android.gemstone.sdk.offline;

import java.util.List;

/**
 * 说明: 以回调的方式通知调用者所请求原生广告完成的操作<p>
 * 包括广告准备完成回调 {@link #onAdPrepared()},广告素材准备完成回调{@link #onMaterialPrepared(List)},<p>
 * 广告请求失败的回调({@link #onAdPrepareFailed(GemOfflineResultCode, String)}),<p>
 * 以及素材解析失败回调{@link #onAdAnalyzeFailed(String)}<p>
 */
public interface IAdNativeListener {

    /**原生广告准备完毕时回调
     */
    void onAdPrepared();

    /**原生广告素材准备完毕时回调
     * @param materials 原生广告素材
     */
    void onMaterialPrepared(List<GemNativeAd> materials);

    /**广告素材解析失败的回调
     * @param code 失败码
     */
    void onAdAnalyzeFailed(String code);

    /** 原生广告请求失败的回调
     * @param code 本地处理失败时的失败码
     * @param msg 失败附加信息
     */
    void onAdPrepareFailed(GemOfflineResultCode code, String msg);

}
