/*
 * Reads and writes single string or boolean values in a named private SharedPreferences file,
 * catching every exception so callers see no failure.
 */
package com.galvarex.app.util;

import android.content.Context;

public class SharedPreferencesUtil {

	public static final String CONFIG_FILE = "Config_file";

	public static String get(Context context, String xml, String key) {
		String value = "";
		try {
			value = context.getSharedPreferences(xml, Context.MODE_PRIVATE).getString(key, "");

		} catch (Exception e) {
		}
		return value;
	}

	public static boolean getBoolean(Context context, String xml, String key, boolean def) {
		// If the read throws, the result is false, not def.
		boolean value = false;
		try {
			value = context.getSharedPreferences(xml, Context.MODE_PRIVATE).getBoolean(key, def);
		} catch (Exception e) {
		}
		return value;
	}

	public static void set(Context context, String xml, String key, String value) {
		try {
			// commit writes synchronously on the calling thread, and its success result is
			// discarded.
			context.getSharedPreferences(xml, Context.MODE_PRIVATE).edit().putString(key, value).commit();
		} catch (Exception e) {
		}
	}

	public static void setBoolean(Context context, String xml, String key, boolean value) {
		try {
			context.getSharedPreferences(xml, Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
		} catch (Exception e) {
		}
	}
}
