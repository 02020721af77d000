/*
 * Forwards a tag and message to android.util.Log at debug, info or error level.
 */
package com.zenraria.bxj.mogo.util;

import android.util.Log;

public class L {

	public static void d(String tag, String message) {
		Log.d(tag, message);
	}

	public static void i(String tag, String message) {
		Log.i(tag, message);
	}

	public static void e(String tag, String message) {
		Log.e(tag, message);
	}
}
