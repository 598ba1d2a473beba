/*
 * Forwards player events to a channel's reporting: logout, entering a server, character creation,
 * level-up and custom events, each with the role info.
 */
package com.android.gemstone.sdk.offline.core.proxy;

import android.content.Context;

import com.android.gemstone.sdk.offline.GemRoleInfo;

/**
 * Report interface of a channel
 */
public interface IOfflineReportProxy {
	
	void reportOnLogout(Context context, GemRoleInfo roleInfo);
	
	void reportOnEntryServer(Context context, GemRoleInfo roleInfo);
	
	void reportOnCharacterCreated(Context context, GemRoleInfo roleInfo);
	
	void reportOnRoleLevelUp(Context context, GemRoleInfo roleInfo);
	
	/**
	 * The key names the custom event being reported.
	 */
	void reportCustomeEvent(Context context, GemRoleInfo roleInfo, String key);

}
