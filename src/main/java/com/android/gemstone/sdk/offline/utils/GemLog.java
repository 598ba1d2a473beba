/*
 * Writes logs under one fixed tag and prefixes the caller's tag to each message. Error and warning
 * output stays off until runDebug is called, while debug, info and verbose always print.
 */
package com.android.gemstone.sdk.offline.utils;

import android.util.Log;

/**
 * 日志工具类
 * <p>
 * e 和 w 只在调用 runDebug() 后输出
 */
public class GemLog {
	
	/**
	 * Every message uses this tag; the tag argument becomes part of the message text.
	 */
	private final static String TAG = "GemOnlineSDK";
	
	private static boolean debug = false;
	
	private GemLog() {
		throw new IllegalArgumentException("initialization error");
	}
	
	public static void e(String tag, String msg){
		if (debug)
			Log.e(TAG, appendMsg(tag, msg));
	}
	
	public static void w(String tag, String msg){
		if (debug)
			Log.w(TAG, appendMsg(tag, msg));
	}
	
	public static void d(String tag, String msg){
		Log.d(TAG, appendMsg(tag, msg));
	}
	
	public static void i(String msg){
		Log.i(TAG, msg);
	}
	
	public static void v(String tag, String msg){
		Log.v(TAG, appendMsg(tag, msg));
	}
	
	/**
	 * Turns on e and w for the rest of the process; nothing here turns it back off.
	 */
	public static void runDebug(){
		debug = true;
	}
	
	private static String appendMsg(String tag, String msg){
		// e.g. tag "Pay" and msg "start" give "Class: Pay, Log: start".
		return String.format("Class: %s, Log: %s", tag, msg);
	}

}
