/*
 * Stands in for part of the JSON code that the JPush client bundles (its renamed copy of Gson),
 * as far as com.google.gson.jpush.a.a.q and r call it: called members only, handing on to Gson 2.8.5.
 */
package com.google.gson.jpush.c;

import com.google.gson.stream.JsonReader;

import java.io.Reader;

/** Reads JSON tokens (Gson's JsonReader). */
public class a extends JsonReader {

    public a(Reader in) {
        super(in);
    }
}
