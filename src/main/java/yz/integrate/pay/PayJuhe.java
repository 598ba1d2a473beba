/*
 * Routes the game's purchase, rewarded video and exit requests to the Gem offline SDK, and each
 * public action runs its work on the UI thread. Before paying, the order id and pay code are saved
 * to a private SharedPreferences file. A final success or failure deletes that record, but a
 * result that needs checking keeps it. reOrder later queues every saved order in the shared
 * GemCheckOrder and handles each result; a confirmed order is granted through PayOrderSuc_GlThread
 * with its saved pay code. Init must run first, because every other method uses the SDK handles it
 * fetches.
 */
package yz.integrate.pay;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;

import com.android.gemstone.sdk.offline.GemCheckOrder;
import com.android.gemstone.sdk.offline.GemOfflineAd;
import com.android.gemstone.sdk.offline.GemOfflineApi;
import com.android.gemstone.sdk.offline.GemOfflinePayment;
import com.android.gemstone.sdk.offline.GemOfflineResultCode;
import com.android.gemstone.sdk.offline.GemRoleInfo;
import com.android.gemstone.sdk.offline.IAdRewardListener;
import com.android.gemstone.sdk.offline.ICheckOrderListener;
import com.android.gemstone.sdk.offline.IExitGameListener;
import com.android.gemstone.sdk.offline.IPurchaseListener;
import com.android.gemstone.sdk.offline.ad.proxy.IAdRewardVideoProxy;

import java.math.BigInteger;
import java.util.Map;

public class PayJuhe extends PayInterface {
	
	/**
	 * Makes initVideoAd's setup run once per instance, so the listener is registered and
	 * createRewardVideo is called a single time.
	 */
	private boolean _isInitVideo=false;
	private GemOfflineApi _api;
	private GemOfflineAd _ad;
	/**
	 * Name of the SharedPreferences file that maps order id keys to pay code values. The four
	 * helpers at the bottom and reOrder all read or change it.
	 */
	private static String _ORDER_FILE_NAME="order";
	/**
	 * Check list shared across reOrder calls: ids are added on each call and removed one by one as
	 * results come back.
	 */
	private GemCheckOrder _checkOrder;
	
	@Override
	public void Init(Activity aty)
	{
		super.Init(aty);
		// All three SDK handles are fetched only here, so calling any other method before Init
		// dereferences null fields.
		_api = GemOfflineApi.getGemOfflineApi();
		_ad = GemOfflineAd.getApi();
		_checkOrder = GemCheckOrder.getInstances();
	}
	
	@Override
	public void Pay_UiThread()
	{
		// Returns at once; the result comes later through the purchase listener.
		m_aty.runOnUiThread(new Runnable()
		{
			@Override
			public void run() {
				
				String payId="";
				String itemName="";
				String itemDesc="";
				
				// Maps the game's pay code to a billing index, name and description; for example
				// "3" becomes GemOffline003 with 200 diamonds. Any code other than "1" to "12"
				// leaves all three as empty strings, and the payment is still sent with them.
				if(m_payCode.equals("1")) // 40钻石
				{	
					payId = "GemOffline001";
					itemName = "钻石x40";
					itemDesc = "获得40个钻石";
				}
				else if(m_payCode.equals("2")) //100钻石
				{
					payId = "GemOffline002";
					itemName = "钻石x100";
					itemDesc = "获得100个钻石";
				}
				else if(m_payCode.equals("3")) //200钻石
				{
					payId = "GemOffline003";
					itemName = "钻石x200";
					itemDesc = "获得200个钻石";
				}
				else if(m_payCode.equals("4")) //400钻石
				{
					payId = "GemOffline004";
					itemName = "钻石x400";
					itemDesc = "获得400个钻石";
				}
				else if(m_payCode.equals("5")) //3000金砖												
				{
					payId = "GemOffline005";
					itemName = "金砖x3000";
					itemDesc = "获得3000个金砖";
				}
				else if(m_payCode.equals("6")) //8000金砖
				{
					payId = "GemOffline006";
					itemName = "金砖x8000";
					itemDesc = "获得8000个金砖";
				}
				else if(m_payCode.equals("7")) //16000金砖
				{
					payId = "GemOffline007";
					itemName = "金砖x16000";
					itemDesc = "获得16000个金砖";
				}
				else if(m_payCode.equals("8")) // 26000金砖
				{
					payId = "GemOffline008";
					itemName = "金砖x26000";
					itemDesc = "获得26000个金砖";
				}
				else if(m_payCode.equals("9")) //复活
				{
					payId = "GemOffline009";
					itemName = "复活";
					itemDesc = "获得游戏复活,人物可继续游戏。最多使用2次。";
				}
				else if(m_payCode.equals("10")) //限时特惠
				{
					payId = "GemOffline010";
					itemName = "限时特惠";
					itemDesc = "获得30个钻石和1000个金砖";
				}
				else if(m_payCode.equals("11")) // 新手礼包
				{
					payId = "GemOffline011";
					itemName = "新手礼包";
					itemDesc = "获得1个人物解锁道具和50个钻石和3000个金砖";
				}
				else if(m_payCode.equals("12")) // 优惠礼包
				{
					payId = "GemOffline012";
					itemName = "优惠礼包";
					itemDesc = "获得10个钻石和100个金砖";
				}		
				
				Log.i("SDKLOG","====================");
				Log.i("SDKLOG","payCode:"+m_payCode);
				Log.i("SDKLOG","payId:"+payId);
				Log.i("SDKLOG","itemName:"+itemName);
				Log.i("SDKLOG","itemDesc:"+itemDesc);
				Log.i("SDKLOG","====================");
				GemOfflinePayment sPayment = new GemOfflinePayment();
				// The count is fixed at 1, so unit price and total are both m_price in cents; for
				// example, m_price 600 is 6.00 CNY for one item.
				sPayment.setCount(1); // 购买数量，1个
				sPayment.setPriceByCent(m_price); // 单价，单位为分
				sPayment.setAmountByCent(m_price); // 总价，单位为分
				sPayment.setOrderID(m_order); // 订单号
				sPayment.setProductName(itemName); // 商品名
				sPayment.setProductDesc(itemDesc); // 商品描述
				sPayment.setGemBillingIndex(payId); // 计费点id
				sPayment.setExtraParams("msy"); // 透传参数
				sPayment.setProductID(m_payCode); // 商品id
				sPayment.setVirtualCurrencyName("钻石"); // 游戏内购买商品的虚拟币名字
				sPayment.setRate(10); // 游戏内购买时的虚拟币汇率
				sPayment.setRealCurrencyType("CNY"); // 支付的货币类型
				// Every role field is a constant, and nothing here reads the player's state.
				GemRoleInfo roleInfo = new GemRoleInfo(); // 角色信息
				roleInfo.zoneID = 1; // 服务器ID
				roleInfo.zoneName = "zone01"; // 服务器名称
				roleInfo.roleID = new BigInteger("1000001"); // 角色标识符
				roleInfo.roleName = "visitor"; // 角色名字
				roleInfo.proID = "101";// 职业ID
				roleInfo.proName = "defaultVocation"; // 职业名称
				roleInfo.gender = "unknow";// 角色性别
				roleInfo.level = 1; // 角色等级
				roleInfo.power = 100; // 角色实力值
				roleInfo.vipLv = 0; // 角色Vip等级
				roleInfo.balanceList = null; //角色余额列表
				roleInfo.guildID = 1001; // 师门ID
				roleInfo.guildName = "msy"; // 师门名
				roleInfo.guildPositionID = 101; // 角色在师门中的职业ID
				roleInfo.guildPositionName = "member"; // 角色在师门中的职位名称
				roleInfo.friends = null; // 角色好友列表
				
				// 记录订单号与计费点，供补单使用
				addOrderInfo(m_order,m_payCode);
				_api.pay(m_aty, sPayment, roleInfo, new IPurchaseListener() {
					@Override
					public void purchaseResult(GemOfflinePayment payment, GemOfflineResultCode resultCode) {
						// Success and the three failure codes are final, so the record is deleted.
						// PAY_NEED_CHECK and unknown codes keep it for reOrder. m_order is read
						// when the callback runs, not when pay was called.
						switch (resultCode) {
						case PAY_SUCCESS: {
							Log.i("SDKLOG", "支付成功");
							removeOrderInfo(m_order);
							PaySuc_GlThread();
						}
							break;
						case PAY_FAILED:
						case PAY_FAILED_CANCEL:
						case PAY_FAILED_ERROR_PAYMENT: {
							Log.e("SDKLOG", "支付失败:"+resultCode);
							removeOrderInfo(m_order);
							PayFail_GlThread();
						}
							break;
						case PAY_NEED_CHECK: {
							Log.i("SDKLOG", "支付失败，需要补单");
						}
							break;
						default: {
							Log.i("SDKLOG", "支付遇到未知情况:"+resultCode);
						}
							break;
						}
					}
				});
			}			
		});
	}
	
	@Override
	public void showVideoAd()
	{
		m_aty.runOnUiThread(new Runnable()
		{
			@Override
			public void run() {
				// The listener must exist before the load finishes. The ad is shown from
				// onAdPrepared, not from this method.
				initVideoAd();
				Log.i("SDKLOG", "展示视频广告");
				boolean videoFailed=false;
				IAdRewardVideoProxy video = _ad.getRewardVideo();
				if (video != null)
				{
					// Only manual loading is used. A missing proxy or one without manual load
					// reports VideoFail_GlThread right away.
					if(video.supportManualLoad())
					{
						video.loadRewardVideo(m_aty);
					}
					else
					{
						videoFailed=true;
					}
				}
				else
				{
					videoFailed=true;
				}
				if(videoFailed)
				{
					VideoFail_GlThread();
				}	
			}			
		});
	}
	
	private void initVideoAd() {
		if(!_isInitVideo)
		{
			_isInitVideo=true;
			Log.i("SDKLOG", "初始化视频广告");
			final IAdRewardVideoProxy video = _ad.getRewardVideo();
			if (video != null) {
				video.setRewardVideoEventListener(new IAdRewardListener() {
					
					@Override
					public void onReward() {
						Log.e("video", "video reward");
						// The reward is granted on onReward, not on onAdClosed, so closing early
						// grants nothing.
						VideoSuc_GlThread();
					}
					
					@Override
					public void onAdPrepared() {
						Log.e("video", "video prepared");
						// If the proxy is not ready at this point, nothing else happens for this
						// load.
						if(video.isReady())
						{
							video.showRewardVideo(m_aty);
						}
					}
					
					@Override
					public void onAdPrepareFailed(GemOfflineResultCode resultCode, String message) {
						Log.e("video", "video failed " + message);
						VideoFail_GlThread();
					}
					
					@Override
					public void onAdClicked() {
						Log.e("video", "video click");
					}
					
					@Override
					public void onAdShown() {
						Log.e("video", "video shown");
					}
					
					@Override
					public void onAdClosed() {
						Log.e("video", "video close");
					}
				});
				video.createRewardVideo(m_aty, 1);
			}
		}
	}
	
	@Override
	public void reOrder()
	{
		m_aty.runOnUiThread(new Runnable()
		{
			@Override
			public void run() {
				_api.login(m_aty);
				SharedPreferences sp = m_aty.getSharedPreferences(_ORDER_FILE_NAME, Activity.MODE_PRIVATE);
                Map<String,?> map =  sp.getAll();
                String msg="需要补单的列表:";
                // Only the keys (order ids) go into the check list; the pay codes stay in the file
                // for lookup on success. With an empty file nothing is added, but checkPayment
                // still runs.
                for(String oneOrderId:map.keySet())
                {
                	msg+="\n"+oneOrderId;
                	_checkOrder.addCheckOrderItem(oneOrderId);
                }
                Log.i("SDKLOG", msg);
				_api.checkPayment(m_aty, _checkOrder, new ICheckOrderListener() {
					@Override
					public void onCheckResult(String orderID, GemOfflineResultCode resultCode) {
						switch (resultCode) {
							case CHECK_ORDER_SUCCESS: {
								// 补单查询成功，进行道具发放
								Log.i("SDKLOG",orderID+"---"+"补单查询成功，发放道具");
								// The pay code must be read before the record is removed, because
								// getPayCodeByOrderId returns "" once the key is gone. Any
								// exception from the lookup or the grant is swallowed.
								_checkOrder.removeCheckOrderItem(orderID);
								try
								{
									String payCode = getPayCodeByOrderId(orderID);
									removeOrderInfo(orderID);
									PayOrderSuc_GlThread(payCode);
								}
								catch(Exception ex)
								{}
							}
							break;

							// A failed check drops the order from the list and the file, and
							// grants nothing.
							case CHECK_ORDER_FAILED: {
								Log.i("SDKLOG",orderID+"---"+"补单查询失败");
								_checkOrder.removeCheckOrderItem(orderID);
								try
								{
									removeOrderInfo(orderID);
								}
								catch(Exception ex)
								{}
							}
							break;

							// Removes every saved id from the check list and clears the whole
							// file, so none of them is queried on a later reOrder. The
							// removeOrderInfo call after that finds nothing left to delete.
							case CHECK_ORDER_UNSUPPORTED: {
								Log.i("SDKLOG", "不支持补单");
								
								SharedPreferences sp = m_aty.getSharedPreferences(_ORDER_FILE_NAME, Activity.MODE_PRIVATE);
				                Map<String,?> map =  sp.getAll();
				                String msg="删除补单列表:";
				                Boolean notFirst=false;
				                for(String oneOrderId:map.keySet())
				                {
				                	if(notFirst)
				                	{
				                		msg+=",";
				                	}
				                	notFirst=true;
				                	msg+=oneOrderId;
				                	_checkOrder.removeCheckOrderItem(oneOrderId);
				                }
				                Log.i("SDKLOG", msg);
								removeAllOrder();
								try
								{
									removeOrderInfo(orderID);
								}
								catch(Exception ex)
								{}
							}
							break;
							// The order stays in both the list and the file, so the next reOrder
							// queries it again.
							case CHECK_ORDER_PROCESSING: {
								Log.i("SDKLOG",orderID+"---"+"补单处理过程中，暂时不可补单");
							}
							break;
							// The order leaves the check list but stays in the file, so a later
							// reOrder adds it again.
							default: {
								Log.i("SDKLOG",orderID+"---"+"补单查询遇到未知情况:"+resultCode);
								_checkOrder.removeCheckOrderItem(orderID);
							}
							break;
						}
					}
				});	
			}			
		});	
	}
	
	/**
	 * Does nothing for this channel.
	 */
	@Override
	public void MoreGame()
	{
		
	}
	
	@Override
    public void Exit()
	{
		m_aty.runOnUiThread(new Runnable()
		{
			@Override
			public void run() {
				// Both exit paths finish the activity, and the boolean from the channel UI is
				// ignored.
				_api.exitGame(m_aty, new IExitGameListener()
	            {
	                @Override
	                public void exitWithGameUi()
	                {
	                	m_aty.finish();
	                }

	                @Override
	                public void exitByChannelUi(boolean value)
	                {
	               
	                	m_aty.finish();
	                }
	            });
			}			
		});
	}
		
	/**
	 * The order id is the key, so writing the same id again replaces its pay code.
	 */
	private void addOrderInfo(String payOrder,String payCode)
	{
		SharedPreferences sp = m_aty.getSharedPreferences(_ORDER_FILE_NAME, Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(payOrder, payCode);
		editor.commit();
	}
	
	private void removeOrderInfo(String payOrder)
	{
		SharedPreferences sp = m_aty.getSharedPreferences(_ORDER_FILE_NAME, Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.remove(payOrder);
		editor.commit();
	}
	
	/**
	 * Deletes every saved order at once; reOrder uses it when checking is unsupported.
	 */
	private void removeAllOrder()
	{
		SharedPreferences sp = m_aty.getSharedPreferences(_ORDER_FILE_NAME, Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.clear();
		editor.commit();
	}
	
	/**
	 * Returns "" when the order id has no record.
	 */
	private String getPayCodeByOrderId(String payOrder)
	{
		SharedPreferences sp = m_aty.getSharedPreferences(_ORDER_FILE_NAME, Activity.MODE_PRIVATE);
		return sp.getString(payOrder, "");
	}	
}
