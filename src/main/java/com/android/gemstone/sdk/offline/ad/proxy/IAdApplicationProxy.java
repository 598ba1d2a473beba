/*
 * Hooks a channel runs inside the host Application's attachBaseContext and onCreate.
 */
package com.android.gemstone.sdk.offline.ad.proxy;

import android.app.Application;
import android.content.Context;

public interface IAdApplicationProxy {

    void onApplicationCreate(Application application);

    void onApplicationAttachBaseContext(Context base);

}
