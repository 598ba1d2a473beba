/*
 * Lists the available channels; each constant holds one proxy instance, created when the enum
 * initializes, that is shared by every caller.
 */
package com.android.gemstone.sdk.offline.core.channel;

import com.android.gemstone.sdk.offline.core.proxy.IOfflineBaseProxy;

public enum ProxyChannel {

    HUAWEI(new HuaweiChannel());

    private IOfflineBaseProxy proxyChannel;

    ProxyChannel(IOfflineBaseProxy channel) {
        this.proxyChannel = channel;
    }

    public IOfflineBaseProxy getProxyChannel() {
        return this.proxyChannel;
    }

}
