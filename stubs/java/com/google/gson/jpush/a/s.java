/*
 * Stands in for part of the JSON code that the JPush client bundles (its renamed copy of Gson),
 * as far as com.google.gson.jpush.a.a.q and r call it: called members only, handing on to Gson 2.8.5.
 */
package com.google.gson.jpush.a;

import com.google.gson.internal.Excluder;

import java.lang.reflect.Field;

/** Decides which classes and fields are left out of JSON (Gson's Excluder). */
public final class s {

    private final Excluder excluder;

    public s(Excluder excluder) {
        this.excluder = excluder;
    }

    public boolean a(Class<?> clazz, boolean serialize) {
        return excluder.excludeClass(clazz, serialize);
    }

    public boolean a(Field field, boolean serialize) {
        return excluder.excludeField(field, serialize);
    }
}
