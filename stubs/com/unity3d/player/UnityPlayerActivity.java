/*
 * Stand-in for the Unity engine's activity (the engine is a host program and is not rebuilt here):
 * it shows the engine's view, a plain UnityPlayer in place of the renderer.
 */
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

public class UnityPlayerActivity extends Activity {
    protected UnityPlayer mUnityPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUnityPlayer = new UnityPlayer(this);
        // Unity's own activity also forwards lifecycle events to the player; this stub forwards
        // none.
        setContentView(mUnityPlayer);
    }
}
