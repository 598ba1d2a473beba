/*
 * The contract that every analyzer created by the factory implements: activity hooks plus an
 * optional application-level proxy, which callers null-check before use.
 */
package com.android.gemstone.sdk.offline.analyze.proxy;

import android.app.Activity;

/**
 * Describe: analyze interface.
 */
public interface IAnalyzeBaseProxy {
    public void initAnalyzer(Activity activity);

    public void onActivityResume(Activity activity);

    public void onActivityPause(Activity activity);

    /**
     * Get Analyze Application Proxy.
     */
    public IAnalyzeApplicationProxy getAnalyzeApplicationProxy();
}
