/*
 * Hooks a channel into the launch activity, receiving its creation with the saved state and any
 * later new intent.
 */
package com.android.gemstone.sdk.offline.core.proxy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 启动页面针对具体渠道接入的钩子代理
 */
public interface IOfflineLauncherProxy {

	/**
	 * Activity启动时调用
	 * @param activity
	 * @param savedInstanceState
	 */
	void onLauncherCreate(Activity activity, Bundle savedInstanceState);
	
	
	/**
	 * Gets only the intent, not the activity.
	 */
	void onLauncherNewIntent(Intent intent);

}
