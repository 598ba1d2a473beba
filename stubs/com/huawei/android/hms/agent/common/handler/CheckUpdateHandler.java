/* Stand-in for Huawei's HMS agent (sign-in and billing service, not rebuilt here): the answer to HMSAgent.checkUpdate. */
package com.huawei.android.hms.agent.common.handler;

public interface CheckUpdateHandler {
    void onResult(int rst);
}
