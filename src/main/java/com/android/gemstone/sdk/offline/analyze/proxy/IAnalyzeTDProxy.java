package com.android.gemstone.sdk.offline.analyze.proxy;

import android.app.Activity;

import java.util.Map;

/**
 * Describe: analyze interface that also reports game events.
 */
public interface IAnalyzeTDProxy extends IAnalyzeBaseProxy {

    /**
     * Custom event the channel.
     */
    public void customEvent(String eventID, String action, String category, Map<String, Object> attrs);

    /**
     * On game login.
     */
    public void onGameLogin(Activity activity);

    /**
     * On game level up.
     */
    public void onLevelUp(int level);

    /**
     * On game exit.
     */
    public void onGameExit(Activity activity);

    /**
     * On purchase.
     */
    public void onPurchase(String orderId, String sku, double price, String name, double num);
    
    /**
     * Purchase success.
     */
    public void onPurchaseSuccess(String orderId);

    /**
     * Reward virtual currency.
     */
    public void onRewardVirtualCurrency(String num, double virtualCurrencyNum,
            String orderId, double payMoney);

    /**
     * Use virtual currency.
     */
    public void onUseVirtualCurrency(String num, double virtualCurrencyNum,
            String orderId, double payMoney);

    /**
     * Purchase virtual item.
     */
    public void onPurchaseVirtualItem(String itemName, int num, double virtualCurrencyNum);
    
    /**
     * Use virtual item.
     */
    public void onUseVirtualItem(String itemName, int num);

    /**
     * On mission begin.
     */
    public void onMissionBegin(String missionID);

    /**
     * On mission complete.
     */
    public void onMissionCompleted(String missionID);

    /**
     * On mission failed.
     */
    public void onMissionFailed(String missionID, String cause);
}
