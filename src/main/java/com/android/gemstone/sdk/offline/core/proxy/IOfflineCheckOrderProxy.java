/*
 * Lets a channel verify a GemCheckOrder from within an activity; the outcome returns through
 * InnerCheckOrderListener.
 */
package com.android.gemstone.sdk.offline.core.proxy;

import android.app.Activity;

import com.android.gemstone.sdk.offline.GemCheckOrder;
import com.android.gemstone.sdk.offline.GemOfflineResultCode;

/**
 * 定义与订单校验相关的接口
 */
public interface IOfflineCheckOrderProxy {
	
	
	/**
	 * 检验订单
	 * 
	 * @param checkOrder 订单
	 * @param listener 回调接口
	 */
	void checkPayment(Activity activity, GemCheckOrder checkOrder, InnerCheckOrderListener listener);
	
	
	/**
	 * 回调接口
	 */
	public interface InnerCheckOrderListener {
		
		/**
		 * Receives the order as a string together with its result code.
		 */
		void onCheckResult(String orderString, GemOfflineResultCode code);
		
	}
		

}
