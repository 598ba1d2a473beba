/* Stand-in for Huawei's HMS agent (sign-in and billing service, not rebuilt here): the answer to HMSAgent.Pay.getOrderDetail. */
package com.huawei.android.hms.agent.pay.handler;

import com.huawei.hms.support.api.pay.OrderResult;

public interface GetOrderHandler {
    void onResult(int rtnCode, OrderResult result);
}
