/*
 * Writes text to the Android log at error level under the tag "LOG:". A JSON object inside the
 * text is pretty-printed with Gson.
 */
package com.galvarex.app.util;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public class LogUtil {

	/**
	 * Text before the first "{" is kept as a prefix line above the formatted JSON. If the rest
	 * does not parse, the exception is caught and the raw text is logged instead. Null text is
	 * logged as "null".
	 */
	private static void jsonFormatterLog(String text) {
		if (TextUtils.isEmpty(text)) {
			Log.e("LOG:", "" + text);
		} else {
			String startStr = null;
			String jsonStr;
			// The check is > 0, not >= 0, so a text that starts with "{" is parsed whole with no
			// prefix. For example, "resp: {"a":1}" gives the prefix "resp: ".
			if (text.indexOf("{") > 0) {
				startStr = text.substring(0, text.indexOf("{"));
				jsonStr = text.substring(text.indexOf("{"));
			} else {
				jsonStr = text;
			}

			if (text.indexOf("{") > -1) {
				try {
					JsonParser parser = new JsonParser();
					JsonElement el = parser.parse(jsonStr);
					Gson gson = new GsonBuilder().setPrettyPrinting().create();
					String result = gson.toJson(el);
					if (!TextUtils.isEmpty(startStr)) {
						result = startStr + "\n" + result;
					}
					Log.e("LOG:", "" + result);
					return;
				} catch (Exception e) {
					// not valid JSON, log the raw text below
				}
			}
			Log.e("LOG:", "" + text);
		}

	}

	public static void print(Object obj) {
	}
}
