/*
 * Builds the MD5 request signature in three steps. paraFilter drops empty values and existing
 * signature fields. createLinkString sorts what is left and joins it into a key=value&... string.
 * signFromApp runs both, logs the string and hashes it with MD5IOS.MD5.
 */
package com.caldeno.mama.api;

import com.caldeno.mama.util.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/* *
 *MD5签名处理核心文件，md5签名 
 */

public class QsmmCoreMd5 {

	/**
	 * 除去数组中的空值和签名参数
	 * 
	 * @param sArray
	 *            签名参数组
	 * @return 去掉空值与签名参数后的新签名参数组
	 */
	public static Map<String, String> paraFilter(Map<String, String> sArray) {

		// Always a new map, so the caller's map is not modified. A null or empty input yields an
		// empty map.
		Map<String, String> result = new HashMap<String, String>();

		if (sArray == null || sArray.size() <= 0) {
			return result;
		}

		for (String key : sArray.keySet()) {
			String value = sArray.get(key);
			// Keys are compared case-insensitively, so "SIGN" and "Sign_Type" are dropped too.
			if (value == null || value.equals("")
					|| key.equalsIgnoreCase("sign")
					|| key.equalsIgnoreCase("sign_type")) {
				continue;
			}
			result.put(key, value);
		}

		return result;
	}

	/**
	 * 把数组所有元素排序，并按照“参数=参数值”的模式用“&”字符拼接成字符串
	 * 
	 * @param params
	 *            需要排序并参与字符拼接的参数组
	 * @return 拼接后字符串
	 */
	public static String createLinkString(Map<String, String> params) {

		List<String> keys = new ArrayList<String>(params.keySet());
		// Natural String order compares char codes, so uppercase keys sort before lowercase ones.
		// Values are joined as they are, without URL encoding, so {b=2, a=1} gives "a=1&b=2".
		Collections.sort(keys);

		String prestr = "";

		for (int i = 0; i < keys.size(); i++) {
			String key = keys.get(i);
			String value = params.get(key);

			String tmpStr = "";
			if (i == keys.size() - 1) {
				tmpStr = key + "=" + value;
			} else {
				tmpStr = key + "=" + value + "&";
			}
			prestr = prestr + tmpStr;
		}

		return prestr;
	}

	/**
	 * 客户端签名：过滤参数、排序拼接后计算MD5
	 */
	public static String signFromApp(Map<String, String> params)
			throws Exception {
		Map<String, String> sParaNew = QsmmCoreMd5.paraFilter(params);// 除去数组中的空值和签名参数
		String prestr = QsmmCoreMd5.createLinkString(sParaNew); // 把数组所有元素，按照“参数=参数值”的模式用“&”字符拼接成字符串
		LogUtil.log("客户端接收签名原文:" + prestr);
		return MD5IOS.MD5(prestr);
	}

}
