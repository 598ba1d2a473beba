package com.android.gemstone.sdk.offline.core;

import android.content.Context;

import com.android.gemstone.sdk.offline.utils.GemLog;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * Caches the billing config (assets/GemBillingConfig, game billing point = channel billing
 * index) off the calling thread; a look-up before the cache is done answers null.
 */
public class OfflineBillingCache {
    private final String TAG = "OfflineBillingCache";

    /**
     * Volatile so the worker thread's assignment is seen by look-ups made on other threads.
     */
    private volatile Properties billing;

    public void cacheConfig(final Context context, final ICacheListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Properties properties = new Properties();
                // A missing or unreadable file leaves the table empty, not null, so later look-ups
                // answer null.
                try (InputStream in = context.getAssets().open(OfflineConstants.BILLING_CONFIG)) {
                    properties.load(new InputStreamReader(in, OfflineConstants.DEFAULT_CHARSET));
                } catch (IOException e) {
                    GemLog.d(TAG, "billing config not read " + e);
                }
                // Assigned only after loading ends, so readers never see a half-filled table.
                billing = properties;
                // The listener runs on the worker thread, not on the caller's.
                listener.cacheDone();
            }
        }).start();
    }

    /**
     * @return the channel billing index, or null for an unknown point or before caching is done
     */
    public String getChannelBillingIndex(String gemBillingIndex) {
        // Read once into a local so the null check and the look-up use the same table.
        Properties properties = billing;
        if (properties == null || gemBillingIndex == null) {
            return null;
        }
        return properties.getProperty(gemBillingIndex);
    }

    public interface ICacheListener {
        void cacheDone();
    }
}
