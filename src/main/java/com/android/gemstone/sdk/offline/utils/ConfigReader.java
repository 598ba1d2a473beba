package com.android.gemstone.sdk.offline.utils;

import android.content.Context;

import com.android.gemstone.sdk.offline.core.OfflineConstants;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * 解析配置文件
 * <p> 此类内封装了配置文件的读取操作 </p>
 */
public class ConfigReader {
	
	
	public static String getString(Context context, String key) {
		// Reads from the asset file named GemOfflineConfig.
		return getString(context, OfflineConstants.CHANNEL_CONFIG, key);
	}
	
	
	/**
	 * 参数读取文件内的键值目标数据
	 * 
	 * @param key 文件内键
	 * @param fileName 文件名
	 * @return 目标数据
	 */
	public static String getString(Context context, String fileName, String key) {
		try (InputStream in = context.getAssets().open(fileName)) {
			Properties properties = new Properties();
			// A missing file raises IOException and yields an empty string.
			properties.load(new BufferedReader(new InputStreamReader(in)));
			// A missing or empty key gives an empty string; a found value is trimmed.
			String val = properties.getProperty(key, "");
			if (val != null && val.length() > 0) {
				return val.trim();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return "";
	}
	
	
	/**
	 * 解析文件指定的广告位
	 * 
	 * @param context 传入上下文
	 * @param fileName 文件名
	 * @param key 键的数据
	 * @param index 索引号
	 * @return 索引ID
	 */
	public static String getAdPosID(Context context, String fileName, String key, int index) {
		String str = getString(context, fileName, key);
		if (str != null && str.length() > 0) {
			// Entries are separated by semicolons; index is 1-based, so "a;b" with index 2 returns
			// "b".
			String[] posIDs = str.split(";");
			// Index 0, a negative index or one past the end returns an empty string.
			if (posIDs.length > 0 && index > 0 && index <= posIDs.length) {
				return posIDs[index - 1].trim();
			}
		}
		return "";
	}

}
