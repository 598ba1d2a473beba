/*
 * Drives a channel's login and logout; both report back through InnerUserCallback with a result
 * code and GemLoginInfo.
 */
package com.android.gemstone.sdk.offline.core.proxy;

import android.app.Activity;

import com.android.gemstone.sdk.offline.GemLoginInfo;
import com.android.gemstone.sdk.offline.GemOfflineResultCode;

/**
 * 登录系统接口
 * <p> 控制登录和登出的回调接口  </p>
 */
public interface IOfflineUserProxy {
	
	void login(Activity activity, int key, InnerUserCallback callback);
	
	/**
	 * Logout reports its outcome through the same loginResult method.
	 */
	void logout(Activity activity, InnerUserCallback callback);
	
	
	/**
	 * 用户控制器回调接口
	 */
	public interface InnerUserCallback {
		
		void loginResult(GemOfflineResultCode code, GemLoginInfo loginInfo);
		
	}

}
