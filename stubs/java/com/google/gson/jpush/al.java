/*
 * Stands in for part of the JSON code that the JPush client bundles (its renamed copy of Gson),
 * as far as com.google.gson.jpush.a.a.q and r call it: called members only, handing on to Gson 2.8.5.
 */
package com.google.gson.jpush;

import java.io.IOException;

/**
 * Reads and writes one type as JSON (Gson's TypeAdapter). A failed read arrives as Gson's
 * JsonSyntaxException or JsonIOException.
 */
public abstract class al<T> {

    /**
     * Gson's TypeAdapter.read declares IOException; this read declares none.
     */
    public abstract T a(com.google.gson.jpush.c.a reader);

    public abstract void a(com.google.gson.jpush.c.d writer, T value) throws IOException;
}
