/*
 * Offers i, d and e log calls, but each body is empty, so the calls have no effect.
 */
package com.dorrorix.pieceful_android.lib.utils;

public class LogUtils {
	static final boolean LOG = false;

	public static void i(String content) {
	}

	public static void d(String content) {
	}

	public static void e(String content) {
	}
}
