package com.android.gemstone.sdk.offline;

import android.app.Activity;

import com.android.gemstone.sdk.offline.analyze.OfflineAnalyzeCtrl;

import java.util.Map;

public final class GemOfflineAnalyze {


    /**
     * Unlike the ad and core entry points, the methods here call ctrl without a null check, so a
     * null controller throws NullPointerException.
     */
    private OfflineAnalyzeCtrl ctrl;

    private final String TAG ="GemOfflineAnalyze";

    private GemOfflineAnalyze() {
        ctrl = OfflineAnalyzeCtrl.getAnalyzeCtrl();

    }

    // 单例模式, 延迟加载
    private static class GemOfflineAnalyzeHolder {
        /**
         * Lazy singleton: created on the first getAnalyzer call, once, under JVM class
         * initialization.
         */
        private static GemOfflineAnalyze ANALYZE = new GemOfflineAnalyze();
    }

    public static GemOfflineAnalyze getAnalyzer() {
        return GemOfflineAnalyzeHolder.ANALYZE;
    }

    /**
     * 初始化 SDK
     */
    public void initializeAnalyzer(Activity activity) {
        ctrl.initializeAnalyzer(activity);
    }

    /**
     * 收到 Activity 暂停的周期回调
     */
    public void onActivityPause(Activity activity) {
        ctrl.onActivityPause(activity);
    }

    /**
     * 收到 Activity 恢复的周期回调
     */
    public void onActivityResume(Activity activity) {
        ctrl.onActivityResume(activity);
    }

    /**
     * 自定义事件
     *
     * @param eventId   事件ID
     * @param eventDesc 事件名称
     * @param eventTag  事件值
     * @param data      附加数据
     */
    public void customEvent(String eventId, String eventDesc, String eventTag, Map<String, Object> data) {
        ctrl.customEvent(eventId, eventDesc, eventTag, data);
    }

    /**
     * 用户登陆事件
     */
    public void onGameLogin(Activity activity) {
        ctrl.onGameLogin(activity);
    }

    /**
     * 设置 角色当前等级
     *
     * @param level 角色等级
     */
    public void onLevelUp(int level) {
        ctrl.onLevelUp(level);
    }

    /**
     * 游戏退出事件
     */
    public void onGameExit(Activity activity) {
        ctrl.onGameExit(activity);
    }

    /**
     * 充值事件
     * <p/>
     * 返回充值的真实状态后调用 {@link #onPurchaseSuccess(String)}
     *
     * @param orderId            订单ID
     * @param itemId             商品ID，内部商品ID
     * @param currencyAmount     实际 商品的 真实货币, 带小数
     * @param currencyType       真实货币类型
     * @param virtualCurrencyVal 游戏内的币数量
     */
    public void onPurchase(String orderId,
                           String itemId, double currencyAmount, String currencyType, double virtualCurrencyVal) {
        // Only records the purchase attempt; onPurchaseSuccess with the same orderId must follow
        // when the real result is known.
        ctrl.onPurchase(orderId, itemId, currencyAmount, currencyType, virtualCurrencyVal);
    }

    /**
     * 充值成功事件
     * <p>
     * 和 {@link #onPurchase(String, String, double, String, double)} 成对出现
     *
     * @param orderId 订单ID
     */
    public void onPurchaseSuccess(String orderId) {
        // orderId must match the one passed to onPurchase earlier for the pair to line up.
        ctrl.onPurchaseSuccess(orderId);
    }

    /**
     * 获取虚拟货币事件
     *
     * @param currencyName     必选参数，货币类型
     * @param currencyAmount   必选参数， 获得货币的数量
     * @param reason           必选参数， 获得货币的来源
     * @param currencyBalance  必选参数，玩家当前的货币的数量
	 */
    public void onRewardVirtualCurrency(String currencyName, double currencyAmount, String reason,
                                        double currencyBalance) {
        // currencyBalance is the player's balance after the reward, separate from the amount
        // gained.
        ctrl.onRewardVirtualCurrency(currencyName, currencyAmount, reason, currencyBalance);
    }

    /**
     * 消耗虚拟货币事件
     *
     * @param currencyName    必选参数，货币类型
     * @param currencyAmount  必选参数，消耗货币的数量
     * @param reason          必选参数，货币消耗处
     * @param currencyBalance 必选参数，玩家当前的货币的数量
     */
    public void onUseVirtualCurrency(String currencyName, double currencyAmount, String reason,
                                     double currencyBalance) {
        // currencyBalance is the player's remaining balance, separate from the amount spent.
        ctrl.onUseVirtualCurrency(currencyName, currencyAmount, reason, currencyBalance);
    }

    /**
     * 购买虚拟物品事件
     *
     * @param itemName       必选参数，物品名称
     * @param itemCount      必选参数，获得物品的数量
     * @param itemPrice      必选参数，物品单价
     */
    public void onPurchaseVirtualItem(String itemName, int itemCount, double itemPrice) {
        ctrl.onPurchaseVirtualItem(itemName, itemCount, itemPrice);
    }

    /**
     * 使用虚拟物品事件
     *
     * @param itemName 物品名称 <br/>
     * @param itemCount 物品数量
     */
    public void onUseVirtualItem(String itemName, int itemCount) {
        ctrl.onUseVirtualItem(itemName, itemCount);
    }

    /**
     * 任务开始事件
     *
     * @param missionId 必选参数，关卡的名称
     */
    public void onMissionBegin(String missionId) {
        ctrl.onMissionBegin(missionId);
    }

    /**
     * 任务完成事件
     *
     * @param missionId 必选参数，关卡的名称
     */
    public void onMissionCompleted(String missionId) {
        ctrl.onMissionCompleted(missionId);
    }

    /**
     * 任务失败事件
     *
     * @param missionId 必选参数，关卡的名称
     * @param cause 失败信息
     */
    public void onMissionFailed(String missionId, String cause) {
        ctrl.onMissionFailed(missionId, cause);
    }
}
