/*
 * Contract for a channel's rewarded video. It is created per activity and position, loaded,
 * checked with isReady, shown, reports to an IAdRewardListener including the reward, and follows
 * the activity lifecycle.
 */
package com.android.gemstone.sdk.offline.ad.proxy;

import android.app.Activity;

import com.android.gemstone.sdk.offline.IAdRewardListener;

public interface IAdRewardVideoProxy {

    void createRewardVideo(Activity activity, int pos);

    boolean supportManualLoad();

    void loadRewardVideo(Activity activity);

    boolean isReady();

    void showRewardVideo(Activity activity);

    void setRewardVideoEventListener(IAdRewardListener listener);

    void onRewardVideoResume(Activity activity);

    void onRewardVideoPause(Activity activity);

    void onRewardVideoDestroy(Activity activity);

}
