package com.android.gemstone.sdk.offline.ad.proxy;

import android.app.Activity;

/**
 * 说明: GemAd通道广告定义基础接口<p>
 */
public interface IAdBaseProxy {
    /**初始化
     * @param activity
     */
    void initAdProxy(Activity activity);

    /**应用Application代理接口
     * @return
     */
    IAdApplicationProxy getAdApplicationProxy();

    /**暂停
     * @param activity
     */
    void onBasePause(Activity activity);

    /**继续
     * @param activity
     */
    void onBaseResume(Activity activity);

    /**结束
     * @param activity
     */
    void onBaseDestroy(Activity activity);

    /**是否支持多广告位
     * @param form
     * @return
     */
    boolean supportMultiPos(String form);

    /**获取创建原生广告
     * @return
     */
    IAdNativeProxy  getAdNativeProxy();

    /**获取创建开屏广告
     * @return
     */
    IAdSplashProxy getAdSplashProxy();

    /**获取创建广告视频广告
     * @return
     */
    IAdRewardVideoProxy getAdRewardVideoProxy();

    /**获取创建Banner广告
     * @return
     */
    IAdBannerProxy getAdBannerProxy();

    /**获取创建插屏广告
     * @return
     */
    IAdInterstitialProxy getAdInterstitialProxy();

}
