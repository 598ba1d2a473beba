/*
 * Pairs a drawable resource name and a display label with an arbitrary object that identifies the
 * payment method to the caller. Two factories build the default Alipay and WeChat Pay entries with
 * fixed icon names and labels.
 */
package com.android.gemstone.sdk.offline.core.payview;

public class PayMethod {
	private String resString;
	private String payName;
	/**
	 * Opaque value handed back to PayChooseSelecter when this entry is chosen.
	 */
	private Object payMethod;
	
	private PayMethod() {
		
	}
	
	public static PayMethod getDefaultAlipay(Object object) {
		return new PayMethod("gem_alipay_icon", "支付宝", object);
	}
	
	public static PayMethod getDefaultWxPay(Object obj) {
		return new PayMethod("gem_wx_icon", "微信支付", obj);
	}
	
	public PayMethod(String res, String name, Object object) {
		this.resString = res;
		this.payName = name;
		this.payMethod = object;
	}

	public String getResString() {
		return resString;
	}

	public void setResString(String resString) {
		this.resString = resString;
	}

	public String getPayName() {
		return payName;
	}

	public void setPayName(String payName) {
		this.payName = payName;
	}

	public Object getPayMethod() {
		return payMethod;
	}

	public void setPayMethod(Object payMethod) {
		this.payMethod = payMethod;
	}
	
}
