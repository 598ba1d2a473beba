/* Stand-in for Huawei's HMS agent (sign-in and billing service, not rebuilt here): the detail of an order, signed by the service like a payment result. */
package com.huawei.hms.support.api.pay;

public class OrderResult extends PayResultInfo {

    public OrderResult(int returnCode, String requestId, String orderID, String amount, String sign) {
        super(returnCode, requestId, orderID, amount, sign);
    }
}
