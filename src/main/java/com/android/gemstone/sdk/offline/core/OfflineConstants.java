/*
 * Holds the names of config sources and the keys read from them. The analyzer factory reads
 * REF_ANALYZE_LIST from ANALYZE_CONFIG.
 */
package com.android.gemstone.sdk.offline.core;

/**
 * Describe: GEM-SDK constants
 */
public class OfflineConstants {
    public static final String REF_AD_CHANNEL = "ADCHANNEL";
    /**
     * Its value is a semicolon-separated list of class simple names, each of which must end in
     * "Analyzer".
     */
    public static final String REF_ANALYZE_LIST = "ANALYZERS";

    public static final String AD_CONFIG = "GemAdConfig";
    public static final String ANALYZE_CONFIG = "GemAnalyzersConfig";
    public static final String CHANNEL_CONFIG = "GemOfflineConfig";
    public static final String BILLING_CONFIG = "GemBillingConfig";

    public static final String NEED_MULTI_DEX = "NEED_MULTI_DEX";
    public static final String SDK_VERSION = "2.0.4.00190403";
    
    public static final String DEFAULT_CHARSET = "UTF-8";
}
