/*
 * Stands in for part of the JSON code that the JPush client bundles (its renamed copy of Gson),
 * as far as com.google.gson.jpush.a.a.q and r call it: called members only, handing on to Gson 2.8.5.
 */
package com.google.gson.jpush;

import java.lang.reflect.Field;

/** Names a field in JSON (Gson's FieldNamingStrategy). */
public interface j {

    String a(Field f);
}
