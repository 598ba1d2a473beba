package com.android.gemstone.sdk.offline;

/**
 * Reports the outcome of one purchase together with its payment data.
 */
public interface IPurchaseListener {
    /**
     * 支付结果回调
     * @param payment 支付信息
     * @param result 支付结果码
     */
    void purchaseResult(GemOfflinePayment payment,GemOfflineResultCode result);
}
