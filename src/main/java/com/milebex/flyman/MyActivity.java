/*
 * Hosts the Unity player and keeps one live instance through the static _myActivity. A duplicate
 * instance finishes in onCreate before any setup. The first instance initialises the offline SDK,
 * a login listener, the ad API, payment and TalkingData statistics. Each lifecycle callback is
 * then forwarded to the SDK and ad objects. onDestroy clears the static reference only when it
 * points at this instance.
 */
package com.milebex.flyman;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.android.gemstone.sdk.offline.GemLoginInfo;
import com.android.gemstone.sdk.offline.GemOfflineAd;
import com.android.gemstone.sdk.offline.GemOfflineApi;
import com.android.gemstone.sdk.offline.GemOfflineResultCode;
import com.android.gemstone.sdk.offline.IInitListener;
import com.android.gemstone.sdk.offline.ILoginListener;
import com.android.gemstone.sdk.offline.utils.GemLog;
import com.unity3d.player.UnityPlayerActivity;

import yz.integrate.pay.PayProxy;
import yz.integrate.statistics.StatisticsTalkingData;

public class MyActivity extends UnityPlayerActivity {
	
	/**
	 * Static, so it is shared by every instance; it records which instance is live.
	 */
	private static MyActivity _myActivity = null;
	
	private GemOfflineApi _api;
	private GemOfflineAd _ad;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//已有其他实例时关闭当前实例
		if(null != _myActivity && !_myActivity.equals(this)){
			// Returning right away leaves _api and _ad null, which is why onDestroy checks _api.
			finish();
			return ;
		}
		_myActivity = this;
		
		// 打开LOG
		GemLog.runDebug();
		// 聚合sdk初始化
		_api = GemOfflineApi.getGemOfflineApi();
		// Initialisation reports back through the listener; here the result code is only logged.
		_api.initializeGameProxy(this, new IInitListener() {
					@Override
					public void initResult(GemOfflineResultCode result) {
						Log.i("SDKLOG", "聚合sdk初始化完成，返回码:" + result);
					}
				});
		
		//设置登录监听器
		_api.setLoginListener(new ILoginListener() {
						@Override
						public void loginResult(GemOfflineResultCode result,
								GemLoginInfo loginInfo) {
							Log.e("SDKLOG", "login result " + result);
							// loginInfo可能为空
					if (null != loginInfo) {
						Log.e("SDKLOG", "uuid " + loginInfo.getUuid());
						Log.e("SDKLOG", "token " + loginInfo.getToken());
					}

				}
			});
		
		// 广告接口API
		_ad = GemOfflineAd.getApi();
		// _ad must be set here, because every later lifecycle method calls it without a null
		// check.
		_ad.initAd(this);
		
		// 支付接口
		PayProxy.Init(this);
		
		StatisticsTalkingData.init(this);
		
	}
	
	/**
	 * The SDK and ads are paused before super.onPause, and statistics after it.
	 */
	@Override
	protected void onPause() {
		//聚合SDK 应用该方法
		_api.onActivityPause(this);
		//广告接口API
		_ad.onApiPause(this);
		super.onPause();
		StatisticsTalkingData.onPause();
	}

	/**
	 * The SDK is resumed before super.onResume, while ads and statistics are resumed after it.
	 */
	@Override
	protected void onResume() {
		//聚合SDK 应用该方法
		_api.onActivityResume(this);
		super.onResume();
		//广告接口API
		_ad.onApiResume(this);
		StatisticsTalkingData.onResume();
	}
	
	@Override
	protected void onRestart() {
		//聚合SDK 应用该方法
		_api.onActivityRestart(this);
		super.onRestart();
	}

	@Override
	protected void onStop() {
		//聚合SDK 应用该方法
		_api.onActivityStop(this);
		super.onStop();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		//聚合SDK应用该方法
		_api.onActivityResult(this, requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		//聚合SDK应用该方法
		_api.onActivityNewIntent(this, intent);
		super.onNewIntent(intent);
	}

	
	@Override
	protected void onDestroy() {
		// A second instance that finished in onCreate never set up the SDK.
		if (null != _api) {
			//聚合SDK 应用该方法
			_api.onActivityDestroy(this);
			//广告接口API
			_ad.onApiDestroy(this);
		}
		super.onDestroy();
		// A finishing duplicate must not clear the reference that belongs to the live instance.
		if (_myActivity == this) {
			_myActivity = null;
		}
	}
}
