/*
 * Contract for a channel's native ads. They are created per activity and position, loaded with a
 * requested count, and results are reported through IAdNativeListener.
 */
package com.android.gemstone.sdk.offline.ad.proxy;

import android.app.Activity;

import com.android.gemstone.sdk.offline.IAdNativeListener;

/**
 * 说明: 原生广告代理类<p>
 */
public interface IAdNativeProxy {

    void createNative(Activity activity, int pos);

    void loadNative(Activity activity, int count);

    void setNativeEventListener(IAdNativeListener listener);

    void onNativeDestroy(Activity activity);

}
