/*
 * Stands in for part of the JSON code that the JPush client bundles (its renamed copy of Gson),
 * as far as com.google.gson.jpush.a.a.q and r call it: called members only, handing on to Gson 2.8.5.
 */
package com.google.gson.jpush.a.a;

import java.io.IOException;

/** One field of a class as q binds it (the bound field of Gson's reflective adapter). */
abstract class t {

    /** The JSON name. */
    final String g;
    /** Whether the field is written. */
    final boolean h;
    /** Whether the field is read. */
    final boolean i;

    protected t(String name, boolean serialized, boolean deserialized) {
        this.g = name;
        this.h = serialized;
        this.i = deserialized;
    }

    /** Reads the field's value from the reader into the object. */
    abstract void a(com.google.gson.jpush.c.a reader, Object value) throws IOException, IllegalAccessException;

    /** Writes the object's field value to the writer. */
    abstract void a(com.google.gson.jpush.c.d writer, Object value) throws IOException, IllegalAccessException;

    /** Whether the field is written for this object. */
    public abstract boolean a(Object value) throws IllegalAccessException;
}
