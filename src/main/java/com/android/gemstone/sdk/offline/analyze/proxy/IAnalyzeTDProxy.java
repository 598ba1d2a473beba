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
    public void onPurchase(String orderId, String itemId, double currencyAmount, String currencyType, double virtualCurrencyVal);
    
    /**
     * Purchase success.
     */
    public void onPurchaseSuccess(String orderId);

    /**
     * Reward virtual currency.
     */
    public void onRewardVirtualCurrency(String currencyName, double currencyAmount,
            String reason, double currencyBalance);

    /**
     * Use virtual currency.
     */
    public void onUseVirtualCurrency(String currencyName, double currencyAmount,
            String reason, double currencyBalance);

    /**
     * Purchase virtual item.
     */
    public void onPurchaseVirtualItem(String itemName, int itemCount, double itemPrice);
    
    /**
     * Use virtual item.
     */
    public void onUseVirtualItem(String itemName, int itemCount);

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
