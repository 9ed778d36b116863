/*
 * Stands in for part of the JSON code that the JPush client bundles (its renamed copy of Gson),
 * as far as com.google.gson.jpush.a.a.q and r call it: called members only, handing on to Gson 2.8.5.
 */
package com.google.gson.jpush.c;

import com.google.gson.stream.JsonWriter;

import java.io.Writer;

/** Writes JSON tokens (Gson's JsonWriter). */
public class d extends JsonWriter {

    public d(Writer out) {
        super(out);
    }
}
