package com.android.gemstone.sdk.offline;

/**
 * 说明: 以回调的方式触发广告行为以及状态时回调,回调方法见{@link IAdEventListener}中的说明<p>
 */
public interface IAdSplashListener extends IAdEventListener{

    /*
    * 开屏广告完成，通知应用跳转到下一步
    */
    void onNextStep();
}
