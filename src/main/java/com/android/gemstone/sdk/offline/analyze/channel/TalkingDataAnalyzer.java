/*
 * Forwards the SDK's analytics hooks to TalkingData's static game-analytics calls. initAnalyzer
 * starts TalkingData with the app id and channel from the analyze config, and the activity hooks
 * pass resume and pause straight through. Purchase, currency, item and mission events each map to
 * one call on the matching TalkingData class, often dropping arguments that TalkingData has no
 * slot for. The only state is the account that onGameLogin sets, and onLevelUp needs it, so a
 * level reported before login is ignored.
 */
package com.android.gemstone.sdk.offline.analyze.channel;

import android.app.Activity;

import com.android.gemstone.sdk.offline.analyze.proxy.IAnalyzeApplicationProxy;
import com.android.gemstone.sdk.offline.analyze.proxy.IAnalyzeTDProxy;
import com.android.gemstone.sdk.offline.core.OfflineConstants;
import com.android.gemstone.sdk.offline.utils.ConfigReader;
import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TDGAItem;
import com.tendcloud.tenddata.TDGAMission;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.Map;

/**
 * Describe: TalkingData analyzer, named in GemAnalyzersConfig (ANALYZERS); app id and channel are
 * read from the same file (TD_APP_ID, TD_CHANNEL).
 */
public class TalkingDataAnalyzer implements IAnalyzeTDProxy {

    /**
     * Set by onGameLogin and keyed by the device id, so each device counts as one account.
     */
    private TDGAAccount account;

    @Override
    public void initAnalyzer(Activity activity) {
        // Both values are read from the analyze config on every init, so the keys there must be
        // named exactly TD_APP_ID and TD_CHANNEL.
        TalkingDataGA.init(activity,
                ConfigReader.getString(activity, OfflineConstants.ANALYZE_CONFIG, "TD_APP_ID"),
                ConfigReader.getString(activity, OfflineConstants.ANALYZE_CONFIG, "TD_CHANNEL"));
    }

    @Override
    public void onActivityResume(Activity activity) {
        TalkingDataGA.onResume(activity);
    }

    @Override
    public void onActivityPause(Activity activity) {
        TalkingDataGA.onPause(activity);
    }

    @Override
    public IAnalyzeApplicationProxy getAnalyzeApplicationProxy() {
        // This analyzer has no application-level hooks, so callers receive null here.
        return null;
    }

    @Override
    public void customEvent(String eventID, String action, String category, Map<String, Object> attrs) {
        // Only the event id and attributes are passed on, and action and category are dropped; the
        // test call ("boss", "kill", "fight", {hp=0}) logs as onEvent boss {hp=0}.
        TalkingDataGA.onEvent(eventID, attrs);
    }

    @Override
    public void onGameLogin(Activity activity) {
        // The account is the TalkingData device id of the activity, not any id from the game's
        // login.
        account = TDGAAccount.setAccount(TalkingDataGA.getDeviceId(activity));
    }

    @Override
    public void onLevelUp(int level) {
        if (account != null) {
            account.setLevel(level);
        }
    }

    @Override
    public void onGameExit(Activity activity) {
        // Exit is reported to TalkingData as a pause, the same call onActivityPause makes.
        TalkingDataGA.onPause(activity);
    }

    @Override
    public void onPurchase(String orderId, String itemId, double currencyAmount, String currencyType, double virtualCurrencyVal) {
        // The last argument, the payment type, is passed as null, which the test log shows as
        // payment=null.
        TDGAVirtualCurrency.onChargeRequest(orderId, itemId, currencyAmount, currencyType, virtualCurrencyVal, null);
    }

    @Override
    public void onPurchaseSuccess(String orderId) {
        TDGAVirtualCurrency.onChargeSuccess(orderId);
    }

    @Override
    public void onRewardVirtualCurrency(String currencyName, double currencyAmount, String reason, double currencyBalance) {
        // Only the amount and the reason reach TalkingData; the currency name and the balance are
        // dropped.
        TDGAVirtualCurrency.onReward(currencyAmount, reason);
    }

    /**
     * Recorded as one purchase of what the currency was spent on (the reason) at that amount.
     */
    @Override
    public void onUseVirtualCurrency(String currencyName, double currencyAmount, String reason, double currencyBalance) {
        // For example, spending 30 钻石 on 复活 logs item onPurchase 复活 x1 price=30.0, and the
        // currency name and balance are lost.
        TDGAItem.onPurchase(reason, 1, currencyAmount);
    }

    @Override
    public void onPurchaseVirtualItem(String itemName, int itemCount, double itemPrice) {
        TDGAItem.onPurchase(itemName, itemCount, itemPrice);
    }

    @Override
    public void onUseVirtualItem(String itemName, int itemCount) {
        TDGAItem.onUse(itemName, itemCount);
    }

    @Override
    public void onMissionBegin(String missionID) {
        TDGAMission.onBegin(missionID);
    }

    @Override
    public void onMissionCompleted(String missionID) {
        TDGAMission.onCompleted(missionID);
    }

    @Override
    public void onMissionFailed(String missionID, String cause) {
        TDGAMission.onFailed(missionID, cause);
    }
}
