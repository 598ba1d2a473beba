/* Stand-in for Huawei's HMS agent (sign-in and billing service, not rebuilt here): the signed-in player. */
package com.huawei.hms.support.api.entity.game;

public class GameUserData {
    private final String playerId;

    public GameUserData(String playerId) {
        this.playerId = playerId;
    }

    public String getPlayerId() {
        return playerId;
    }
}
