/*
 * Resolves the channel proxy from the first ProxyChannel constant and caches it; synchronized so
 * that concurrent first calls build only one proxy.
 */
package com.android.gemstone.sdk.offline.core;

import com.android.gemstone.sdk.offline.core.channel.ProxyChannel;
import com.android.gemstone.sdk.offline.core.proxy.IOfflineBaseProxy;
import com.android.gemstone.sdk.offline.utils.GemLog;

public class OfflineProxyFactory {
    private static final String TAG = "OfflineProxyFactory";

    static IOfflineBaseProxy channelProxy = null;

    static synchronized IOfflineBaseProxy getChannelProxy() {
        GemLog.d(TAG, "Reflect Channel Proxy from channel enum");

        // A null result is not cached, so later calls try again.
        if (channelProxy != null) {
            return channelProxy;
        }

        ProxyChannel[] channels = ProxyChannel.values();
        if (channels != null && channels.length > 0) {
            channelProxy = channels[0].getProxyChannel();
        }

        return channelProxy;
    }
}
