/* Stand-in for the TalkingData game analytics library (not served here): the player's account. */
package com.tendcloud.tenddata;

import android.util.Log;

public final class TDGAAccount {
    private final String accountId;

    private TDGAAccount(String accountId) {
        this.accountId = accountId;
    }

    public static TDGAAccount setAccount(String accountId) {
        Log.i(TalkingDataGA.TAG, "setAccount " + accountId);
        return new TDGAAccount(accountId);
    }

    public void setAccountType(AccountType type) {
        Log.i(TalkingDataGA.TAG, "setAccountType " + accountId + " " + type);
    }

    public void setLevel(int level) {
        Log.i(TalkingDataGA.TAG, "setLevel " + accountId + " " + level);
    }

    /**
     * Only ANONYMOUS exists here; TalkingData's own AccountType also has REGISTERED and others.
     */
    public enum AccountType {
        ANONYMOUS
    }
}
