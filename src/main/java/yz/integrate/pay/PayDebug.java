/*
 * Payment back end that charges nothing: Pay_UiThread reports success at once on the UI thread,
 * Exit finishes the activity, and the other requests do nothing.
 */
package yz.integrate.pay;

public class PayDebug extends PayInterface
{
	@Override
	public void Pay_UiThread()
	{
		m_aty.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				PaySuc_GlThread();
			}
		});
	}

	@Override
	public void reOrder()
	{
	}

	@Override
	public void MoreGame()
	{
	}

	@Override
	public void showVideoAd() {
	}
	
	@Override
	public void Exit()
	{
		m_aty.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				m_aty.finish();
			}
		});
	}

}
