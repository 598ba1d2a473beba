/*
 * Contract for a channel's interstitial ad. It is created per activity and position, can be
 * loaded, checked with isReady and shown, reports to an IAdEventListener, and follows the activity
 * lifecycle.
 */
package com.android.gemstone.sdk.offline.ad.proxy;

import android.app.Activity;

import com.android.gemstone.sdk.offline.IAdEventListener;

public interface IAdInterstitialProxy {

    void createInterstitial(Activity activity, int pos);

    boolean supportManualLoad();

    void loadInterstitial(Activity activity);

    boolean isReady();

    void showInterstitial(Activity activity);

    void setInterstitialEventListener(IAdEventListener listener);

    void onInterstitialResume(Activity activity);

    void onInterstitialPause(Activity activity);

    void onInterstitialDestroy(Activity activity);

}
