package com.android.gemstone.sdk.offline;

/**
 * Reports the checked payment state for one order ID.
 */
public interface ICheckOrderListener {

    /**
     * 支付结果查询
     * @param orderId 订单ID
     * @param result 查询的到的结果
     */
    void onCheckResult(String orderId, GemOfflineResultCode result);
}
