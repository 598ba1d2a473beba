/*
 * Process-wide singleton that routes Application hooks, activity lifecycle calls and ad-type
 * lookups to a single channel ad proxy. The proxy is created by reflection from a channel name
 * read from config the first time either Application hook runs. So onAttachBaseContext or
 * onApplicationCreate must run before initAd, the lifecycle calls or the getters. Until then, each
 * call does nothing or returns null or false. Getters pass on whatever the proxy returns, which
 * may itself be null.
 */
package com.android.gemstone.sdk.offline.ad;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.android.gemstone.sdk.offline.ad.proxy.IAdBannerProxy;
import com.android.gemstone.sdk.offline.ad.proxy.IAdBaseProxy;
import com.android.gemstone.sdk.offline.ad.proxy.IAdInterstitialProxy;
import com.android.gemstone.sdk.offline.ad.proxy.IAdNativeProxy;
import com.android.gemstone.sdk.offline.ad.proxy.IAdRewardVideoProxy;
import com.android.gemstone.sdk.offline.ad.proxy.IAdSplashProxy;
import com.android.gemstone.sdk.offline.core.OfflineConstants;
import com.android.gemstone.sdk.offline.utils.ConfigReader;

/**
 * 说明:GemAd通用广告入口<p>
 * 此类对下暴露广告的前置接口onApplicationCreate/onApplicationAttachBaseContext<br/>
 * 同时提供广告的初始化接口{@link #initAd(Activity)} 对上提供广告类型的获取接口<br/>
 * 同时广告的生命周期方法将会被调用{@link #onBasePause(Activity)},{@link #onBaseDestroy(Activity)}<br/>
 * {@link #onBaseResume(Activity)}<br/>
 */
public class OfflineAdCtrl {
    private final String TAG = "OfflineAdCtrl";
    /**
     * Stays null until an Application hook resolves it. It also stays null if the configured name
     * is empty or reflection fails, and each later hook call then tries again.
     */
    private IAdBaseProxy proxy;

    /**
     * Holder idiom: the instance is created when the holder class is first initialised, on the
     * first getOfflineAdCtrl call, and JVM class initialisation makes that thread-safe without
     * explicit locking.
     */
    private static class OfflineAdCtrlHolder{
        private static OfflineAdCtrl CTRL = new OfflineAdCtrl();
    }

    private OfflineAdCtrl() {
    }

    public static OfflineAdCtrl getOfflineAdCtrl(){
        return OfflineAdCtrlHolder.CTRL;
    }


    /**Application的前置onCreate方法
     * @param application app的Application
     */
    public void onApplicationCreate(Application application) {
        // Whichever Application hook runs first resolves the proxy. The proxy's application part
        // is optional, and a null one is simply skipped.
        if(this.proxy == null) {
            this.proxy = OfflineAdFactory.reflectProxyByName(ConfigReader.getString(application.getApplicationContext(), OfflineConstants.AD_CONFIG, OfflineConstants.REF_AD_CHANNEL));
        }
        if(this.proxy != null && this.proxy.getAdApplicationProxy() != null) {
            this.proxy.getAdApplicationProxy().onApplicationCreate(application);
        }
    }

    /** Application的前置attach方法
     * @param base app的BaseContext
     */
    public void onAttachBaseContext(Context base) {
        if(this.proxy == null) {
            // Reads the channel name through the given base context rather than an application
            // context.
            this.proxy = OfflineAdFactory.reflectProxyByName(ConfigReader.getString(base, OfflineConstants.AD_CONFIG, OfflineConstants.REF_AD_CHANNEL));
        }
        if(this.proxy != null && this.proxy.getAdApplicationProxy() != null) {
            this.proxy.getAdApplicationProxy().onApplicationAttachBaseContext(base);
        }
    }

    /**初始化GemAd
     * @param activity
     */
    public void initAd(Activity activity) {
        if(this.proxy != null) {
            // Without a proxy, initialisation is silently skipped, as are the lifecycle forwards
            // below.
            this.proxy.initAdProxy(activity);
        }
    }

    /**暂停
     * @param activity
     */
    public void onBasePause(Activity activity) {
        if(this.proxy != null) {
            this.proxy.onBasePause(activity);
        }
    }

    /**继续
     * @param activity
     */
    public void onBaseResume(Activity activity) {
        if(this.proxy != null) {
            this.proxy.onBaseResume(activity);
        }
    }

    /**销毁
     * @param activity
     */
    public void onBaseDestroy(Activity activity) {
        if(this.proxy != null) {
            this.proxy.onBaseDestroy(activity);
        }
    }

    /**获取Banner广告
     * @return
     */
    public IAdBannerProxy getBanner(){
        return this.proxy != null?this.proxy.getAdBannerProxy():null;
    }

    /**是否支持多广告位
     * @param placeId
     * @return
     */
    public boolean supportMultiPos(String placeId){
        // Reports false when no proxy has been resolved.
        return this.proxy != null ? this.proxy.supportMultiPos(placeId) : false;
    }

    /**获取插屏广告
     * @return
     */
    public IAdInterstitialProxy getInterstitial(){
        return this.proxy != null?this.proxy.getAdInterstitialProxy():null;
    }

    /**是否支持开屏广告
     * @return
     */
    public boolean supportSplash() {
        // True only when a proxy exists and it supplies a splash proxy, so a channel without
        // splash support returns false, not an error.
        return this.proxy != null && this.proxy.getAdSplashProxy() != null;
    }

    /**获取开屏广告
     * @return
     */
    public IAdSplashProxy getAdSplash() {
        return this.proxy != null?this.proxy.getAdSplashProxy():null;
    }

    /**获取视频广告
     * @return
     */
    public IAdRewardVideoProxy getRewardVideo(){
        return this.proxy != null?this.proxy.getAdRewardVideoProxy():null;
    }

    /**获取原生广告
     * @return
     */
    public IAdNativeProxy getNative(){
        return this.proxy != null?this.proxy.getAdNativeProxy():null;
    }


}
