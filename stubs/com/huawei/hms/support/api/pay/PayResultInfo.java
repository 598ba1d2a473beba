/* Stand-in for Huawei's HMS agent (sign-in and billing service, not rebuilt here): the result of a payment, signed by the service. */
package com.huawei.hms.support.api.pay;

public class PayResultInfo {
    private final int returnCode;
    private final String requestId;
    private final String orderID;
    private final String amount;
    private final String sign;

    public PayResultInfo(int returnCode, String requestId, String orderID, String amount, String sign) {
        this.returnCode = returnCode;
        this.requestId = requestId;
        this.orderID = orderID;
        this.amount = amount;
        this.sign = sign;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getOrderID() {
        return orderID;
    }

    public String getAmount() {
        return amount;
    }

    public String getSign() {
        return sign;
    }
}
