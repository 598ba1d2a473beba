package com.android.gemstone.sdk.offline.core.proxy;

import android.app.Activity;
import android.content.Intent;

/**
 * Base interface of a channel proxy.
 */
public interface IOfflineBaseProxy {
	
	/**
	 * Initializes the channel
	 * @param activity the current activity
	 */
	void initializeGameProxy(Activity activity);
	
	/**
	 * Get the user interface of the channel
	 */
	IOfflineUserProxy getUserProxy();
	
	/**
	 * Get the purchase interface of the channel
	 */
	IOfflinePurchaseProxy getPurchaseProxy();
	
	/**
	 * Get the exit interface of the channel
	 */
	IOfflineExitProxy getExitProxy();
	
	/**
	 * Get the Application interface of the channel
	 */
	IOfflineApplicationProxy getApplicationProxy();
	
	/**
	 * Get the report interface of the channel
	 */
	IOfflineReportProxy getReportProxy();
	
	
	/**
	 * 获取身份认证接口实例
	 */
	IOfflineAuthenticateProxy getAuthenticateProxy();
	
	/**
	 * 获取该渠道的类型
	 */
	String getChannelProxyInfo();

	/**
	 * Forwarded from the host activity's matching lifecycle callbacks; each takes the activity
	 * that fired the event.
	 */
	void onActivityResume(Activity activity);
	
	void onActivityPause(Activity activity);
	
	void onActivityStop(Activity activity);
	
	void onActivityRestart(Activity activity);
	
	void onActivityDestroy(Activity activity);
	
	/**
	 * Passes the arguments of the host activity's onActivityResult unchanged so the channel can
	 * handle its own request codes.
	 */
	void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
	
	void onActivityNewIntent(Activity activity, Intent intent);

}
