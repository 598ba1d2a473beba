/* Stand-in for Huawei's HMS agent (sign-in and billing service, not rebuilt here): the answer to HMSAgent.Game.login. */
package com.huawei.android.hms.agent.game.handler;

import com.huawei.hms.support.api.entity.game.GameUserData;

public interface LoginHandler {
    void onResult(int rtnCode, GameUserData userData);

    void onChange();
}
