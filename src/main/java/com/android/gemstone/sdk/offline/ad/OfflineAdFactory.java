/*
 * Builds a channel ad proxy by reflection. The name is appended to a fixed package prefix, so
 * "Foo" becomes com.android.gemstone.sdk.offline.ad.channel.Foo, and the class is instantiated
 * through its no-argument constructor. A null or empty name, a missing class or a failed
 * instantiation returns null after printing the stack trace.
 */
package com.android.gemstone.sdk.offline.ad;

import com.android.gemstone.sdk.offline.ad.proxy.IAdBaseProxy;
import com.android.gemstone.sdk.offline.utils.GemLog;

/**
 * 说明: GemAd反射类<p>
 */
public class OfflineAdFactory {

    private static final String REF_PKGNAME = "com.android.gemstone.sdk.offline.ad.channel.";
    private static final String TAG = "OfflineProxyFactory";

    private OfflineAdFactory() {

    }

    /**
     * Synchronized, so concurrent callers build proxies one at a time.
     */
    public static synchronized IAdBaseProxy reflectProxyByName(String name) {
        GemLog.d(TAG, "ref ad class name is " + name);
        IAdBaseProxy proxy = null;
        if(name != null && name.length() > 0) {
            StringBuilder builder = new StringBuilder(REF_PKGNAME);
            builder.append(name);
            try {
                Class<?> clz = Class.forName(builder.toString());
                proxy = (IAdBaseProxy)clz.newInstance();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        }
        return proxy;
    }
}
