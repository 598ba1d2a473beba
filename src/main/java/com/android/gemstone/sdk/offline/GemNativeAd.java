package com.android.gemstone.sdk.offline;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 原生广告类
 */
public interface GemNativeAd {

    /**
     * 获取渲染类型
     */
    int getRenderType();

    /**
     * 获取本次本地广告的标题
     */
    String getTitle();

    /**
     * 获取本地广告底下的描述
     */
    String getDescription();

    /**
     * 获取icon地址链接
     */
    String getIconUrl();

    /**
     * 获取本次返回的广告图片url. 不是所有的类型都会有img图片
     */
    String getImgUrl();

    /**
     * 获取多张的图片链接
     */
    List<String> getImgGroup();

    /**
     * 当前的广告对象是否还是有效状态
     */
    boolean isValid();

    /**
     * 获取应用安装的状态
     */
    int getAppStatus();

    /**
     * 应用的评分信息
     */
    int getAppScore();

    /**
     * 获取应用下载的数量
     */
    long getAppDownloadCount();

    /**
     * 获取应用的价格
     */
    double getAppPrice();

    /**
     * 获取资源的来源(主要指是广告平台)
     */
    String getSource();

    /**
     * 获取应用的下载进度
     */
    int getAppDownloadProgress();

    /**
     * 获取广告的交互类型.
     * @return 见 {@link GemNativeAdInteractionType} 对象
     */
    int getInteractionType();

    /**
     * 获取广告的图片样式
     * @return 见 {@link GemNativeAdImgPatternType} 对象
     */
    int getImagePatternType();

    /**
     * 手动渲染时触发广告的点击
     */
    void clickAdManual(View mWrapAdView);

    /**
     * 外部方法调用进行View的展示
     * @param contentView 展示广告的View
     */
    void showAdViewManual(View contentView);

    /**
     * 自动渲染, 这里渲染的View 需要把 clickView + adView 的层次包括进来.
     * @param context
     * @param payConfirmView
     * @param clickView
     * @param showAdView
     */
    void registerView(Activity context, ViewGroup payConfirmView, View clickView, View showAdView);

    /**
     * 状态信息
     */
    interface GemNativeAppStatus {
        /**
         * App install states returned by getAppStatus, from 0 for not downloaded up to 5 for
         * download failed.
         */
        int APP_NOT_DOWNLOAD = 0;
        int APP_INSTALLED = 1;
        int APP_NEED_UPDATED = 2;
        int APP_DOWNLOADING = 3;
        int APP_DOWNLOAD_DONE = 4;
        int APP_DOWNLOAD_FAILED = 5;
    }

    /**
     * 本地广告图片示例
     */
    interface GemNativeAdImgPatternType {
        /**
         * 一张图片
         **/
        int TYPE_1_IMG = 1;
        /**
         * 两张图片
         **/
        int TYPE_2_IMG = TYPE_1_IMG << 1;
        /**
         * 3张图片
         **/
        int TYPE_3_IMG = 3;
        /**
         * 未定义的样式
         **/
        int TYPE_UNKONWN = 4;
    }

    /**
     * 渲染的样式
     */
    interface GemNativeAdRenderType {
        /**
         * 内部基于Sdk 补充一层注册的渲染
         **/
        int REGISTER_RENDER = 1;
        /**
         * 纯人工渲染， 使用 showAdViewManual 来处理该原生对象
         **/
        int MANUAL_RENDER = REGISTER_RENDER << 1;
    }

    /**
     * 下载的类型
     */
    interface GemNativeAdInteractionType {

        int TYPE_DOWNLOAD = 1; //点击下载
        /**
         * Shift by one gives 2.
         */
        int TYPE_NORMAL = TYPE_DOWNLOAD << 1; //仅仅点击打开
        /**
         * 3 equals TYPE_DOWNLOAD | TYPE_NORMAL, so these values are not separate bit flags.
         */
        int TYPE_DIAL = 3; //点击拨打电话
        /**
         * Shift by four gives 16.
         */
        int TYPE_UNKNOWN = TYPE_DOWNLOAD << 4; //交互状态未知
    }
}
