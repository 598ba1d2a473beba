package com.android.gemstone.sdk.offline.utils;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Information about the screen directions utility class
 */
public class ScreenOrientation {
	
	/**
	 * Whether the screen is in landscape
	 * @param context
	 * @return true is landscape
	 */
	public static final boolean isLandSpace(Context context) {
		// Any orientation other than landscape, including undefined, returns false.
		Configuration configuration = context.getResources().getConfiguration();
		if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			return true;
		} else
			return false;
	}

	/**
	 * Current screen orientation
	 * @param context
	 * @return 1, PORT, 2, LAND
	 */
	public static final int getOrientation(Context context) {
		Configuration configuration = context.getResources().getConfiguration();
		// Returns the raw Configuration value: 1 is portrait, 2 is landscape, 0 is undefined.
		return configuration.orientation;
	}
	
}
