/*
 * Application subclass that passes the process's startup, teardown, memory and configuration
 * callbacks to the three SDK controllers: proxy, analytics and ads. The static
 * onApplicationCreate, onAttachBaseContext and onApplicationTerminate let a game with its own
 * Application make the same calls. Startup and base-context attach reach all three controllers.
 * Terminate, low memory, trim and configuration changes reach only the proxy controller.
 */
package com.android.gemstone.sdk.offline;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.support.multidex.MultiDex;

import com.android.gemstone.sdk.offline.ad.OfflineAdCtrl;
import com.android.gemstone.sdk.offline.analyze.OfflineAnalyzeCtrl;
import com.android.gemstone.sdk.offline.core.OfflineConstants;
import com.android.gemstone.sdk.offline.core.OfflineProxyCtrl;
import com.android.gemstone.sdk.offline.utils.ConfigReader;
import com.android.gemstone.sdk.offline.utils.GemLog;

/**
 * 渠道提供的Application
 */
public class GemOfflineApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        onApplicationCreate(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        onAttachBaseContext(base);
    }


    public static void onApplicationCreate(Application app) {
        // The order here is proxy, then analytics, then ads, and the same order is used when
        // attaching the base context.
        OfflineProxyCtrl.getProxyControl().onApplicationCreate(app);
        OfflineAnalyzeCtrl.getAnalyzeCtrl().onApplicationCreate(app);
        OfflineAdCtrl.getOfflineAdCtrl().onApplicationCreate(app);
    }

    public static void onAttachBaseContext(Context base) {
        OfflineProxyCtrl.getProxyControl().onApplicationAttachBaseContext(base);
        OfflineAnalyzeCtrl.getAnalyzeCtrl().onAttachBaseContext(base);
        OfflineAdCtrl.getOfflineAdCtrl().onAttachBaseContext(base);
        // MultiDex is installed only when the config value is exactly the string "true"; any other
        // value or a missing key leaves it off. This runs from attachBaseContext, which comes
        // before onCreate, and it runs after the three controllers have received the base context.
        if ("true".equals(ConfigReader.getString(base, OfflineConstants.NEED_MULTI_DEX))) {
            GemLog.d("GemOfflineApplication", "enable multidex");
            MultiDex.install(base);
        }

    }

    public static void onApplicationTerminate(Application app) {
        OfflineProxyCtrl.getProxyControl().onApplicationTerminate(app);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        onApplicationTerminate(this);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        OfflineProxyCtrl.getProxyControl().onApplicationLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        OfflineProxyCtrl.getProxyControl().onApplicationTrimMemory(level);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        OfflineProxyCtrl.getProxyControl().onApplicationConfigurationChanged(newConfig);
    }
}
