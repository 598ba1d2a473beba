/*
 * Contract for a channel's banner ad. It is created per activity and position, placed into a
 * container with layout params, reports events to an IAdEventListener, and follows the activity's
 * resume, pause and destroy.
 */
package com.android.gemstone.sdk.offline.ad.proxy;

import android.app.Activity;
import android.view.ViewGroup;

import com.android.gemstone.sdk.offline.IAdEventListener;

public interface IAdBannerProxy {

     void createBanner(Activity activity, int pos);

     void setBannerContainer(ViewGroup container, ViewGroup.LayoutParams param);

     boolean supportManualLoad();

     void loadBanner(Activity activity);

     void setBannerEventListener(IAdEventListener listener);

     void onBannerResume(Activity activity);

     void onBannerPause(Activity activity);

     void onBannerDestroy(Activity activity);

}
