/* Stand-in for Huawei's HMS agent (sign-in and billing service, not rebuilt here): the answer to HMSAgent.Pay.pay. */
package com.huawei.android.hms.agent.pay.handler;

import com.huawei.hms.support.api.pay.PayResultInfo;

public interface PayHandler {
    void onResult(int rtnCode, PayResultInfo payInfo);
}
