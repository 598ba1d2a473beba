/*
 * Stand-in for the TalkingData game analytics library (not served here): keeps the app id and channel, and
 * records each call with its values as one log line in place of the upload.
 */
package com.tendcloud.tenddata;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Map;
import java.util.UUID;

public final class TalkingDataGA {
    static final String TAG = "TalkingData";
    private static String appId;
    private static String channel;

    private TalkingDataGA() {
    }

    public static void init(Context context, String appId, String channel) {
        TalkingDataGA.appId = appId;
        TalkingDataGA.channel = channel;
        Log.i(TAG, "init appId=" + appId + " channel=" + channel);
    }

    public static void onResume(Activity activity) {
        Log.i(TAG, "onResume " + activity.getClass().getSimpleName() + " appId=" + appId + " channel=" + channel);
    }

    public static void onPause(Activity activity) {
        Log.i(TAG, "onPause " + activity.getClass().getSimpleName() + " appId=" + appId + " channel=" + channel);
    }

    public static void onEvent(String eventId) {
        Log.i(TAG, "onEvent " + eventId);
    }

    public static void onEvent(String eventId, Map<String, Object> attributes) {
        Log.i(TAG, "onEvent " + eventId + " " + attributes);
    }

    /**
     * @return an id made once for this install and kept
     */
    public static String getDeviceId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("talkingdata", Context.MODE_PRIVATE);
        String deviceId = prefs.getString("deviceId", null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            prefs.edit().putString("deviceId", deviceId).commit();
        }
        return deviceId;
    }
}
