/*
 * Hashes a string with MD5 and writes the 16-byte digest as 32 lowercase hex characters. main only
 * logs the digest of a sample signing string.
 */
package com.caldeno.mama.api;

import com.caldeno.mama.util.LogUtil;

import java.security.MessageDigest;

public class MD5IOS {
	public static String MD5(String s) {
		char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
				'a', 'b', 'c', 'd', 'e', 'f' };
		try {
			// getBytes() uses the platform default charset. A null s throws inside the try, and
			// the method returns null.
			byte[] btInput = s.getBytes();

			// 获得MD5摘要算法的 MessageDigest 对象
			MessageDigest mdInst = MessageDigest.getInstance("MD5");

			// 使用指定的字节更新摘要
			mdInst.update(btInput);

			// 获得摘要
			byte[] md = mdInst.digest();

			// 把摘要转换成十六进制的字符串形式
			int j = md.length;
			char str[] = new char[j * 2];
			int k = 0;
			for (int i = 0; i < j; i++) {
				byte byte0 = md[i];
				// >>> binds tighter than &, so this gives the high nibble: byte 0xAB gives 'a'
				// here and 'b' on the next line.
				str[k++] = hexDigits[byte0 >>> 4 & 0xf];
				str[k++] = hexDigits[byte0 & 0xf];
			}
			return new String(str);
		} catch (Exception e) {
			return null;
		}

	}

	public static void main(String[] args) {
		LogUtil
				.log(MD5("appSecret=YOUR_APP_SECRET&appToken=YOUR_APP_TOKEN&system=ios&timestamp=1476153986"));
	}

}
