/*
 * Stands in for part of the JSON code that the JPush client bundles (its renamed copy of Gson),
 * as far as com.google.gson.jpush.a.a.q and r call it: called members only, handing on to Gson 2.8.5.
 */
package com.google.gson.jpush.a;

import com.google.gson.internal.Primitives;

import java.lang.reflect.Type;

/** Primitive type checks (Gson's Primitives). */
public final class af {

    private af() {
    }

    public static boolean a(Type type) {
        return Primitives.isPrimitive(type);
    }
}
