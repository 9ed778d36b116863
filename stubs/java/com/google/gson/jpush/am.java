/*
 * Stands in for part of the JSON code that the JPush client bundles (its renamed copy of Gson),
 * as far as com.google.gson.jpush.a.a.q and r call it: called members only, handing on to Gson 2.8.5.
 */
package com.google.gson.jpush;

/** A factory of type adapters (Gson's TypeAdapterFactory). */
public interface am {

    /** Returns an adapter for the type, or null when this factory does not handle it. */
    <T> al<T> a(k gson, com.google.gson.jpush.b.a<T> type);
}
