/*
 * Lets a channel hook into the host Application's attachBaseContext, onCreate and onTerminate
 * stages, receiving the base context and then the Application itself.
 */
package com.android.gemstone.sdk.offline.core.proxy;

import android.app.Application;
import android.content.Context;

/**
 * Application lifecycle callbacks implemented by a channel.
 */
public interface IOfflineApplicationProxy {
	
	void onApplicationAttachBaseContext(Context base);
	
	void onApplicationCreate(Application application);
	
	void onApplicationTerminate(Application application);

}
