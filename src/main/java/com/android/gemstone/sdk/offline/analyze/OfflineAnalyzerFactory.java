/*
 * Reads a semicolon-separated list of analyzer class names from a config entry and creates each
 * one by reflection inside a fixed channel package. It returns null when the entry is missing or
 * empty. Otherwise it returns an array with one slot per listed name, in list order, and any slot
 * whose class could not be loaded or created holds null.
 */
package com.android.gemstone.sdk.offline.analyze;

import android.content.Context;

import com.android.gemstone.sdk.offline.analyze.proxy.IAnalyzeBaseProxy;
import com.android.gemstone.sdk.offline.core.OfflineConstants;
import com.android.gemstone.sdk.offline.utils.ConfigReader;
import com.android.gemstone.sdk.offline.utils.GemLog;

/**
 * Describe: Analyze factory for getting analyze instance
 */
public class OfflineAnalyzerFactory {

    private static final String TAG = "OfflineProxyFactory";
    private static final String REF_PKGNAME = "com.android.gemstone.sdk.offline.analyze.channel.";

    private OfflineAnalyzerFactory() {
    }

    /**
     * Synchronized so that concurrent calls read and reflect one at a time, though each call still
     * builds a new array. For example "XAnalyzer; YAnalyzer" splits into two names, which are
     * trimmed, giving an array of length 2.
     */
    public synchronized static IAnalyzeBaseProxy[] getAnalyzers(Context context) {
        String className = ConfigReader.getString(context, OfflineConstants.ANALYZE_CONFIG,
                OfflineConstants.REF_ANALYZE_LIST);
        IAnalyzeBaseProxy[] proxys = null;
        if (className != null && className.length() > 0) {
            String[] classNames = className.split(";");
            proxys = new IAnalyzeBaseProxy[classNames.length];
            for (int i = 0; i < classNames.length; i++) {
                proxys[i] = reflectProxyByName(classNames[i].trim());
            }
        }
        return proxys;
    }

    private static IAnalyzeBaseProxy reflectProxyByName(String className) {
        GemLog.d(TAG, "ref analyzer class name is " + className);
        // Names that do not end in "Analyzer", including an empty segment from ";;", give null
        // without any lookup.
        if (className != null && className.endsWith("Analyzer")) {
            StringBuilder builder = new StringBuilder(REF_PKGNAME);
            builder.append(className);
            try {
                Class<?> clz = Class.forName(builder.toString());
                // The class needs an accessible no-argument constructor. Loading failures are
                // printed and give null.
                return (IAnalyzeBaseProxy) clz.newInstance();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
