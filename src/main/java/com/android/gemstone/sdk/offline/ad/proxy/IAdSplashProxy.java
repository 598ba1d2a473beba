/*
 * Contract for a channel's splash ad. It is created and loaded for an activity, shown inside a
 * host FrameLayout with params, reports through IAdSplashListener, including when to move on, and
 * follows the activity lifecycle.
 */
package com.android.gemstone.sdk.offline.ad.proxy;

import android.app.Activity;
import android.widget.FrameLayout;

import com.android.gemstone.sdk.offline.IAdSplashListener;

public interface IAdSplashProxy {
     boolean supportManualLoad();

     void loadSplash(Activity activity);

     void createSplash(Activity activity);

     void setSplashContainer(FrameLayout container, FrameLayout.LayoutParams params);

     void setSplashEventListener(IAdSplashListener listener);

    void onSplashResume(Activity activity);

    void onSplashPause(Activity activity);

    void onSplashDestroy(Activity activity);

}
