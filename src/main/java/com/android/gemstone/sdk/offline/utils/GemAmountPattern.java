/*
 * Converts an amount in cents to yuan and formats it with a DecimalFormat pattern.
 */
package com.android.gemstone.sdk.offline.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 金额计算
 */
public class GemAmountPattern {
	
	
	/**
	 * Throws so that even a reflective call cannot create an instance.
	 */
	private GemAmountPattern() {
		throw new IllegalArgumentException("error initialized");
	}
	
	
	/**
	 * 服务器返回单位分
	 * 
	 * @param amountByCent 返回分
	 * @param pattern 格式化格式
	 * @return 转换为元
	 */
	public static String getAmountByYuan(int amountByCent, String pattern) {
		BigDecimal bigDecimal = new BigDecimal(amountByCent);
		// e.g. 1999 cents divided by 100 gives 19.99, which pattern "0.00" formats as "19.99";
		// dividing an int by 100 always gives an exact BigDecimal.
		double amountByYuan = bigDecimal.divide(new BigDecimal(100)).doubleValue();
		DecimalFormat df = new DecimalFormat(pattern);
		return df.format(amountByYuan);
	}

}
