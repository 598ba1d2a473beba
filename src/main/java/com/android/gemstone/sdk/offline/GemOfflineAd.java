/*
 * Facade for ads that forwards calls to the shared OfflineAdCtrl singleton, fetched once in the
 * private constructor. Callers get the single instance through getApi and call initAd with an
 * activity. They pass activity lifecycle events on through the onApi methods, then ask for a proxy
 * for each ad style. Each forwarding method first checks that the controller is not null: boolean
 * queries then answer false and getters return null, so a null result means that ad type cannot be
 * obtained.
 */
package com.android.gemstone.sdk.offline;

import android.app.Activity;

import com.android.gemstone.sdk.offline.ad.OfflineAdCtrl;
import com.android.gemstone.sdk.offline.ad.proxy.IAdBannerProxy;
import com.android.gemstone.sdk.offline.ad.proxy.IAdInterstitialProxy;
import com.android.gemstone.sdk.offline.ad.proxy.IAdNativeProxy;
import com.android.gemstone.sdk.offline.ad.proxy.IAdRewardVideoProxy;
import com.android.gemstone.sdk.offline.ad.proxy.IAdSplashProxy;

/**
 * 广告接口入口
 */
public class GemOfflineAd {

    private OfflineAdCtrl ctrl;

    private final String TAG = "GemOfflineAd";

    /**
     * Holder class: the instance is built only when getApi first touches it, and class
     * initialisation makes that happen exactly once.
     */
    private static class GemOfflineAdHolder {
        private static GemOfflineAd AD = new GemOfflineAd();
    }

    private GemOfflineAd() {
        ctrl = OfflineAdCtrl.getOfflineAdCtrl();
    }

    public static GemOfflineAd getApi() {
        return GemOfflineAdHolder.AD;
    }

    /**
     * 初始化广告位信息.
     *
     * @param activity
     */
    public void initAd(Activity activity) {
        if (ctrl != null) ctrl.initAd(activity);
    }

    public void onApiPause(Activity activity) {
        if (ctrl != null) ctrl.onBasePause(activity);
    }

    public void onApiResume(Activity activity) {
        if (ctrl != null) ctrl.onBaseResume(activity);
    }

    public void onApiDestroy(Activity activity) {
        if (ctrl != null) ctrl.onBaseDestroy(activity);
    }

    /**
     * 该广告位是否一次性可以展示多个广告
     *
     * @param pos 广告位
     * @return true为支持, false为不支持
     */
    public boolean supportMultiPos(String pos) {
        // Answers false when the controller is missing, so the position is then treated as unable
        // to show several ads at once.
        return ctrl != null && ctrl.supportMultiPos(pos);
    }

    /**
     * 获取Banner广告入口
     *
     * @return null则表示广告无法获取
     */
    public IAdBannerProxy getBanner() {
        return ctrl != null ? ctrl.getBanner() : null;
    }

    /**
     * 获取插屏的广告入口
     *
     * @return null则表示广告无法获取
     */
    public IAdInterstitialProxy getInterstitial() {
        return ctrl != null ? ctrl.getInterstitial() : null;
    }

    /**
     * 当前渠道是否支持开屏广告
     */
    public boolean supportSplash() {
        return ctrl != null && ctrl.supportSplash();
    }

    /**
     * 获取开屏广告入口
     *
     * @return null则表示广告无法获取
     */
    public IAdSplashProxy getSplash() {
        return ctrl != null ? ctrl.getAdSplash() : null;
    }

    /**
     * 获取激励视频广告入口
     *
     * @return null则表示广告无法获取
     */
    public IAdRewardVideoProxy getRewardVideo() {
        return ctrl != null ? ctrl.getRewardVideo() : null;
    }

    /**
     * 获取原生广告入口
     *
     * @return null则表示广告无法获取
     */
    public IAdNativeProxy getNative() {
        return ctrl != null ? ctrl.getNative() : null;
    }
}
