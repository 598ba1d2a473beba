/*
 * Splash screen built on GemSplashActivity. It hides the title bar, and when the splash ends it
 * starts MyActivity and finishes itself.
 */
package com.milebex.flyman;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import com.android.gemstone.sdk.offline.GemSplashActivity;
import com.android.gemstone.sdk.offline.ad.proxy.IAdSplashProxy;

public class SplashActivity extends GemSplashActivity {
	private final String TAG = "splash activity";
	private IAdSplashProxy splash;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 隐藏标题栏，需在super.onCreate之前调用
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
	}
	
	/**
	 * 闪屏广告播放完毕后回调，下面为跳转到UnityPlayerActivity
	 */
	@Override
	public void splashEnd() {
		// Called by the base class when the splash ad has finished playing.
		Log.i("SDKLOG", "闪屏播放完毕，切换主Activity");
		 Intent intent = new Intent(this, MyActivity.class);
		 startActivity(intent);
		 // Finishing removes the splash from the back stack, so Back from MyActivity does not
		 // return to it.
		 SplashActivity.this.finish();
	}
}
