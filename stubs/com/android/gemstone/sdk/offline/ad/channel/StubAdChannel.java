/*
 * Stand-in for an ad network's channel (an ad service is not rebuilt here), named by ADCHANNEL in
 * assets/GemAdConfig. It offers only a reward video, whose answers arrive later on the main thread,
 * as from a network; the other ad forms answer null (not offered).
 */
package com.android.gemstone.sdk.offline.ad.channel;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.gemstone.sdk.offline.GemAdForm;
import com.android.gemstone.sdk.offline.GemOfflineResultCode;
import com.android.gemstone.sdk.offline.IAdRewardListener;
import com.android.gemstone.sdk.offline.ad.proxy.IAdApplicationProxy;
import com.android.gemstone.sdk.offline.ad.proxy.IAdBannerProxy;
import com.android.gemstone.sdk.offline.ad.proxy.IAdBaseProxy;
import com.android.gemstone.sdk.offline.ad.proxy.IAdInterstitialProxy;
import com.android.gemstone.sdk.offline.ad.proxy.IAdNativeProxy;
import com.android.gemstone.sdk.offline.ad.proxy.IAdRewardVideoProxy;
import com.android.gemstone.sdk.offline.ad.proxy.IAdSplashProxy;
import com.android.gemstone.sdk.offline.core.OfflineConstants;
import com.android.gemstone.sdk.offline.utils.ConfigReader;

public class StubAdChannel implements IAdBaseProxy {
    private static final String TAG = "StubAdChannel";
    private final RewardVideo rewardVideo = new RewardVideo();

    @Override
    public void initAdProxy(Activity activity) {
        Log.i(TAG, "initAdProxy");
    }

    @Override
    public IAdApplicationProxy getAdApplicationProxy() {
        return null;
    }

    @Override
    public void onBasePause(Activity activity) {
        Log.i(TAG, "onBasePause");
    }

    @Override
    public void onBaseResume(Activity activity) {
        Log.i(TAG, "onBaseResume");
    }

    @Override
    public void onBaseDestroy(Activity activity) {
        Log.i(TAG, "onBaseDestroy");
    }

    @Override
    public boolean supportMultiPos(String form) {
        return false;
    }

    @Override
    public IAdNativeProxy getAdNativeProxy() {
        return null;
    }

    @Override
    public IAdSplashProxy getAdSplashProxy() {
        return null;
    }

    @Override
    public IAdRewardVideoProxy getAdRewardVideoProxy() {
        return rewardVideo;
    }

    @Override
    public IAdBannerProxy getAdBannerProxy() {
        return null;
    }

    @Override
    public IAdInterstitialProxy getAdInterstitialProxy() {
        return null;
    }

    private static class RewardVideo implements IAdRewardVideoProxy {
        private IAdRewardListener listener;
        private String placementId = "";
        private boolean ready;

        @Override
        public void createRewardVideo(Activity activity, int pos) {
            placementId = ConfigReader.getAdPosID(activity, OfflineConstants.AD_CONFIG, GemAdForm.VIDEO, pos);
            ready = false;
            Log.i(TAG, "createRewardVideo pos " + pos + " placement '" + placementId + "'");
        }

        @Override
        public boolean supportManualLoad() {
            return true;
        }

        @Override
        public void loadRewardVideo(Activity activity) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (placementId.length() > 0) {
                        ready = true;
                        listener.onAdPrepared();
                    } else {
                        listener.onAdPrepareFailed(GemOfflineResultCode.AD_POS_ID_ERROR, "no placement id");
                    }
                }
            });
        }

        @Override
        public boolean isReady() {
            return ready;
        }

        @Override
        public void showRewardVideo(Activity activity) {
            if (!ready) {
                return;
            }
            ready = false;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onAdShown();
                    listener.onReward();
                    listener.onAdClosed();
                }
            });
        }

        @Override
        public void setRewardVideoEventListener(IAdRewardListener listener) {
            this.listener = listener;
        }

        @Override
        public void onRewardVideoResume(Activity activity) {
        }

        @Override
        public void onRewardVideoPause(Activity activity) {
        }

        @Override
        public void onRewardVideoDestroy(Activity activity) {
        }
    }
}
