package com.android.gemstone.sdk.offline.core.proxy;

import android.app.Activity;

/**
 * Exit interface of a channel
 */
public interface IOfflineExitProxy {
	
	/**
	 * The channel answers with exactly one of the two callback methods.
	 */
	void exitGame(Activity activity, InnerExitCallback callback);
	
	
	/**
	 * 退出回调接口.
	 */
	public interface InnerExitCallback {
		
		/** 调用渠道自带的对话框 */
		void exitByChannelUI(boolean exit);
		
		/** 使用游戏默认提示框 */
		void exitWithGameUI();
		
	}

}
