/*
 * Asks a channel to run real-name verification from an activity and report the outcome as a
 * GemOfflineResultCode through InnerAuthenticateCallback.
 */
package com.android.gemstone.sdk.offline.core.proxy;

import android.app.Activity;

import com.android.gemstone.sdk.offline.GemOfflineResultCode;

/**
 * 实名认证接口
 */
public interface IOfflineAuthenticateProxy {
	
	void getRealNameAuthenticate(Activity activity, InnerAuthenticateCallback callback);
	
	/**
	 * 回调结果
	 */
	public interface InnerAuthenticateCallback {
		
		void authenticateResult(GemOfflineResultCode code);
		
	}

}
