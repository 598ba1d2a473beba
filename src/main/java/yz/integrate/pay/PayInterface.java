/*
 * Base class for payment back ends that report results to Unity. Pay records the pay key, price
 * and a new order id in shared fields, logs a charge request, then calls the subclass's
 * Pay_UiThread. Subclasses later call the _GlThread methods, which log a charge success for
 * payments and forward each outcome to Unity.
 */
package yz.integrate.pay;

import android.app.Activity;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import yz.integrate.statistics.StatisticsTalkingData;

public abstract class PayInterface {
	protected Activity m_aty = null;
	protected String m_payCode = "";
	protected int m_price = 0;
	protected String m_order = "";

	public void Init(Activity aty)
	{
		m_aty = aty;
	}
	
	public void Pay(String sPayKey, int price)
	{
		m_payCode = sPayKey;
		m_price = price;
		// Later success reports use whichever order id the most recent Pay stored here.
		m_order = getOrderID();
		StatisticsTalkingData.onChargeRequest(m_order, sPayKey, price, "CNY");
		Pay_UiThread();
	}
	
	public abstract void Pay_UiThread();
	public abstract void reOrder();

	public abstract void showVideoAd();
	
	public abstract void MoreGame();
	public abstract void Exit();

	public void PaySuc_GlThread() {
		StatisticsTalkingData.onChargeSuccess(m_order);
		PaySucceed();
	}

	public void PayFail_GlThread() {
		PayFailed();
	}

	public void PayOrderSuc_GlThread(String budanId)
	{
		PayOrderSucceed(budanId);
	}

	public void VideoSuc_GlThread() {
		VideoSucceed();
	}

	public void VideoFail_GlThread() {
		VideoFailed();
	}
	
	/**
	 * Each callback sends a message named after its method to JavaEventListener; only
	 * PayOrderSucceed carries data, which is the id it was given.
	 */
	protected void PaySucceed(){
		Log.i("PAY_LOG", "支付成功，发放物品");
		// 注意游戏对象路径一定要正确
		UnityPlayer.UnitySendMessage("JavaEventListener", "PaySucceed", "");
	}
	
	protected void PayFailed(){
		Log.i("PAY_LOG", "支付失败");
		// 注意游戏对象路径一定要正确
		UnityPlayer.UnitySendMessage("JavaEventListener", "PayFailed", "");
	}

	protected void PayOrderSucceed(String budanId){
		Log.i("PAY_LOG", "补单成功，发放物品");
		// 注意游戏对象路径一定要正确
		UnityPlayer.UnitySendMessage("JavaEventListener", "PayOrderSucceed", budanId);
	}
	
	protected void VideoSucceed(){
		Log.i("PAY_LOG", "视频观看完成，发放奖励");
		// 注意游戏对象路径一定要正确
		UnityPlayer.UnitySendMessage("JavaEventListener", "VideoSucceed", "");
	}
	
	protected void VideoFailed(){
		Log.i("PAY_LOG", "视频观看失败");
		// 注意游戏对象路径一定要正确
		UnityPlayer.UnitySendMessage("JavaEventListener", "VideoFailed", "");
	}

	protected String getOrderID() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA);
		Date nowTime = new Date();
		String sTime = sdf.format(nowTime);
		int randValue = (int) (Math.random() * 10000);
		// A zero-padded random number from 0 to 9999 comes first, then the 17-digit timestamp: 42
		// gives "0042" plus those digits, 21 characters in all.
		String sRet = new DecimalFormat("0000").format(randValue) + sTime;
		Log.e("SDKLOG", "OrderId:" + sRet);
		return sRet;
	}
}
