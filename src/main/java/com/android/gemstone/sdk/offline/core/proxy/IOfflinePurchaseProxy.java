/*
 * Starts a channel payment for a GemOfflinePayment on behalf of a role and returns the outcome
 * through InnerPurchaseCallback.
 */
package com.android.gemstone.sdk.offline.core.proxy;

import android.app.Activity;

import com.android.gemstone.sdk.offline.GemOfflinePayment;
import com.android.gemstone.sdk.offline.GemOfflineResultCode;
import com.android.gemstone.sdk.offline.GemRoleInfo;

/**
 * Purchase interface of a channel
 */
public interface IOfflinePurchaseProxy {
	
	void pay(Activity activity, GemOfflinePayment payment, GemRoleInfo mRoleInfo, InnerPurchaseCallback callback);
	
	
	/**
	 * 支付回调接口
	 */
	public interface InnerPurchaseCallback {
		
		/**
		 * Hands back the payment object with its result code, so the caller can match the result
		 * to its order.
		 */
		void purchaseResult(GemOfflinePayment payment, GemOfflineResultCode code);
		
	}

}
