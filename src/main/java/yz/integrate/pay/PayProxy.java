/*
 * Static entry point that forwards pay, reorder, video-ad, more-game and exit requests to one
 * PayInterface back end. It also reads the SIM operator, channel tag and version code from the
 * Activity given at Init. Init must run before any other call, since each method dereferences the
 * stored back end or Activity.
 */
package yz.integrate.pay;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.util.Log;

public class PayProxy {
	private static Activity m_aty = null;
	private static PayInterface m_payInterFace = null;
	private static boolean m_isFree = false;

	public static void Init(Activity aty)
	{
		m_aty = aty;
		// The back end is always PayJuhe here; Init also hands it the Activity.
		m_payInterFace = new PayJuhe();
		m_payInterFace.Init(aty);
	}
	
	public static void Pay(String sPayKey, int price)
	{
		// When m_isFree is true, success is reported straight away and no new order id or charge
		// request is created.
		if(m_isFree)
		{
			m_payInterFace.PaySuc_GlThread();
		}else
		{
			m_payInterFace.Pay(sPayKey, price);
		}
	}
	
	public static void reOrder()
	{
		m_payInterFace.reOrder();
	}
	
	public static void showVideoAD()
	{
		m_payInterFace.showVideoAd();
	}
	
	public static void MoreGame() {
		m_payInterFace.MoreGame();
	}

	public static void Exit() {
		m_payInterFace.Exit();
	}
	
	/**
	 * -----------------------------------------------------------
	 * Misc
	 * -----------------------------------------------------------
	 */
	public static String GetSimOpName() {
		String sSimOpName = "Unkown";
		TelephonyManager telManager = (TelephonyManager) m_aty.getSystemService(Context.TELEPHONY_SERVICE);
		String operator = telManager.getSubscriberId();
		Log.i("yozi", "网络号检测: " + operator);

		// Matches the leading five digits of the subscriber id; for example "46001..." yields
		// "LT", and an unmatched or null id keeps "Unkown".
		if (operator != null) {
			if (operator.startsWith("46000") || operator.startsWith("46002") || operator.startsWith("46007")) {
				sSimOpName = "YD";
			} else if (operator.startsWith("46001") || operator.startsWith("46006")) {
				sSimOpName = "LT";
			} else if (operator.startsWith("46003") || operator.startsWith("46005") || operator.startsWith("46011")) {
				sSimOpName = "DX";
			}
		}
		return sSimOpName;
	}

	public static String GetChannel()
	{
		String sChannel = "Unkown";
		ApplicationInfo info;
		try {
			info = m_aty.getPackageManager().getApplicationInfo(m_aty.getPackageName(), PackageManager.GET_META_DATA);
			// Bundle.getString returns null when the manifest meta-data has no channel entry.
			sChannel = info.metaData.getString("channel");
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return sChannel;
	}
	
	public static int GetVerCode()
	{
		int verCode = 0;
		try {
			PackageInfo pi = m_aty.getPackageManager().getPackageInfo(m_aty.getPackageName(), 0);
			verCode = pi.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return verCode;
	}
}
