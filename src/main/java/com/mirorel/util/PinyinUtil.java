/*
 * Turns a string into one entry per char: the first letter of the char's first pinyin reading, or
 * the char itself when pinyin4j gives none.
 */
package com.mirorel.util;

import net.sourceforge.pinyin4j.PinyinHelper;

public class PinyinUtil {

	/***
	 * 取每个汉字拼音的首字母，非汉字原样保留
	 */
	public static String[] getHeadByString(String src) {
		// Empty input gives an empty array; null input throws here.
		char[] chars = src.toCharArray();
		String[] heads = new String[chars.length];
		for (int i = 0; i < chars.length; i++) {
			String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(chars[i]);
			heads[i] = (pinyin != null && pinyin.length > 0) ? pinyin[0].substring(0, 1)
					: String.valueOf(chars[i]);
		}
		return heads;
	}
}
