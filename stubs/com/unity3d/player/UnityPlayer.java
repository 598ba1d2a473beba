/*
 * Stand-in for the Unity engine's player view and its message entry (the engine is a host program
 * and is not rebuilt here): the view is one solid colour in place of the renderer, and
 * UnitySendMessage logs what the game's C# would receive.
 */
package com.unity3d.player;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

public class UnityPlayer extends View {
    private static final String TAG = "Unity";

    public UnityPlayer(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(0x26, 0x32, 0x38));
    }

    /**
     * Only logs; Unity calls the named C# method.
     */
    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        Log.i(TAG, "UnitySendMessage " + gameObject + "." + methodName + "(" + message + ")");
    }
}
