package com.android.gemstone.sdk.offline.core.proxy;

import android.content.res.Configuration;

/**
 * Optional Application callbacks a channel may implement.
 */
public interface ISupportOfflineApplicationProxy {

	/**
	 * Called when the device configuration changes
	 * @param newConfig
	 */
	void onConfigurationChanged(Configuration newConfig);
	
	/**
	 * Called when the system is running low on memory
	 */
	void onLowMemory();
	
	/**
	 * Called when the system asks to trim memory
	 * 
	 * @param level
	 */
	void onTrimMemory(int level);
	
}
