package com.android.gemstone.sdk.offline;

/**
 * 说明: 以回调的方式触发广告行为以及状态时回调,回调方法见{@link IAdEventListener}中的说明<p>
 */
public interface IAdRewardListener extends IAdEventListener {

    /**广告奖励回调
     */
    void onReward();
}
