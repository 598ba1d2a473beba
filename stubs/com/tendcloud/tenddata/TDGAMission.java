/* Stand-in for the TalkingData game analytics library (not served here): missions. */
package com.tendcloud.tenddata;

import android.util.Log;

/**
 * Only logs, whereas TalkingData records missions for upload.
 */
public final class TDGAMission {
    private TDGAMission() {
    }

    public static void onBegin(String missionId) {
        Log.i(TalkingDataGA.TAG, "mission onBegin " + missionId);
    }

    public static void onCompleted(String missionId) {
        Log.i(TalkingDataGA.TAG, "mission onCompleted " + missionId);
    }

    public static void onFailed(String missionId, String cause) {
        Log.i(TalkingDataGA.TAG, "mission onFailed " + missionId + " cause=" + cause);
    }
}
