/*
 * Converts between JSON text and objects, using a fresh default Gson instance on each call.
 */
package com.galvarex.app.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonUtil {
	public static <T> T fromJson(String json, Type type) {
		return new Gson().fromJson(json, type) ;
	}
	
	
	public static String toJson(Object object) {
		return new Gson().toJson(object) ;
	}
}
