/*
 * Holds the string keys for the ad placement styles used to look up placements by style; the class
 * has only constants.
 */
package com.android.gemstone.sdk.offline;

/**
 * 广告位样式, 用于按样式获取广告位.
 */
public class GemAdForm {

    /**
     * Private, so no instance is ever made; callers read the constants directly.
     */
    private GemAdForm() {
    }

    /**
     * 插屏广告样式
     */
    public static final String INTERSTITIAL = "POS_INTERSTITIAL";

    /**
     * 开屏广告样式
     */
    public static final String SPLASH = "POS_SPLASH";

    /**
     * 固定尺寸广告 通常是Banner
     */
    public static final String BANNER = "POS_BANNER";


    /**
     * 视频广告样式
     */
    public static final String VIDEO = "POS_VIDEO";

    /**
     * 本地广告样式, 通常需要游戏开发者自行计算view
     */
    public static final String NAITVE = "POS_NATIVE";

}
