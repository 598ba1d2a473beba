package com.android.gemstone.sdk.offline.analyze.proxy;

import android.app.Application;
import android.content.Context;

/**
 * Describe: Application proxy interface
 */
public interface IAnalyzeApplicationProxy {
    /**
     * Called when the application attaches its base context.
     */
    public void onApplicationAttachBaseContext(Context base);

    /**
     * Called when the application is created.
     */
    public void onApplicationCreate(Application application);
}
