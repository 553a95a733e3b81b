/*
 * Rewrites image URLs, either by filling "{width}" and "{height}" placeholders or by swapping a
 * "w/N/h/N" size segment.
 */
package com.dorrorix.pieceful_android.lib.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ImageUtils {

	public static String replaceSize(String src, String width, String height) {
		return src.replace("{width}", width).replace("{height}", height);
	}

	/**
	 * 获取新接口返回图片处理
	 */
	public static String getTranImageUrl(String src) {
		String result = "";
		if (TextUtils.isEmpty(src)) {
			result = "";
		} else {
			// The size comes from the text between the first "_" and the next "?". For example,
			// "img_300x200?w={width}&h={height}" yields "300" and "200", giving
			// "img_300x200?w=300&h=200".
			String[] firstArray = src.split("_");
			if (firstArray.length >= 2) {
				String[] secondArray = firstArray[1].split("\\?");
				if (secondArray.length >= 2) {
					String[] thirdArray = secondArray[0].split("x");
					if (thirdArray.length >= 2) {
						return src.replace("{width}", thirdArray[0]).replace("{height}", thirdArray[1]);
					}
				}
			}
			// If that pattern is not found, for example when no "?" follows the size, both
			// placeholders become 1024.
			result = src.replace("{width}", "1024").replace("{height}", "1024");
		}
		return result;
	}

	public static String changeImageUrlSize(String url, int width, int height) {
		String modelString = "w/" + width + "/h/" + height;

		String regex = "w/[0-9]+/h/[0-9]+";
		Pattern pattern = Pattern.compile(regex);
		Matcher matcher = pattern.matcher(url);
		// The text of the first match is replaced wherever it occurs, so "a/w/100/h/80" with 300
		// and 200 becomes "a/w/300/h/200". With no match the URL comes back unchanged.
		if (matcher.find()) {
			url = url.replace(matcher.group(), modelString);
		}

		return url;
	}
}
