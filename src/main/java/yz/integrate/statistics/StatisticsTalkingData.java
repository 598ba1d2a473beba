/*
 * Static wrapper around TalkingData game analytics. It starts the SDK with an anonymous account
 * keyed by the device id, and forwards pause/resume, events, mission progress and charge records.
 */
package yz.integrate.statistics;

import android.app.Activity;

import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TDGAMission;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.tendcloud.tenddata.TalkingDataGA;

public class StatisticsTalkingData {

	private static Activity m_aty = null;

	/**
	 * Must run first, since onPause, onResume and getAccount read the stored Activity.
	 */
	public static void init(Activity aty) {
		m_aty = aty;
		TalkingDataGA.init(aty, "YOUR_TALKINGDATA_APP_ID", "juhe");
		TDGAAccount account = TDGAAccount.setAccount(getAccount());
		account.setAccountType(TDGAAccount.AccountType.ANONYMOUS);
	}

	public static void onPause() {
		TalkingDataGA.onPause(m_aty);
	}

	public static void onResume() {
		TalkingDataGA.onResume(m_aty);
	}

	public static void onEvent(String eventString) {
		TalkingDataGA.onEvent(eventString);
	}

	public static void onMissonBegin(String missonName) {
		TDGAMission.onBegin(missonName);
	}

	public static void onMissonCompleted(String missonName) {
		TDGAMission.onCompleted(missonName);
	}

	public static void onMissonFailed(String missonName) {
		// Failures are reported with an empty cause.
		TDGAMission.onFailed(missonName, "");
	}

	public static String getAccount() {
		return TalkingDataGA.getDeviceId(m_aty);
	}

	public static void onChargeRequest(String orderId, String key, int price, String type) {
		// Price is divided by 100, so 600 is logged as 6.0; the virtual currency amount is 0 and
		// the payment type is "NULL".
		TDGAVirtualCurrency.onChargeRequest(orderId, key, price / 100d, type, 0, "NULL");
	}

	public static void onChargeSuccess(String order) {
		TDGAVirtualCurrency.onChargeSuccess(order);
	}
}
