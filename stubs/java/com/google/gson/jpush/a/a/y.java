/*
 * Stands in for part of the JSON code that the JPush client bundles (its renamed copy of Gson),
 * as far as com.google.gson.jpush.a.a.q and r call it: called members only, handing on to Gson 2.8.5.
 */
package com.google.gson.jpush.a.a;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * Writes a field value with the adapter of its runtime class when that class is more specific than
 * the declared type, unless that adapter is only the reflective one and the declared type has its
 * own (Gson's TypeAdapterRuntimeTypeWrapper). Reading uses the declared type's adapter.
 */
final class y<T> extends com.google.gson.jpush.al<T> {

    private final com.google.gson.jpush.k gson;
    private final com.google.gson.jpush.al<T> delegate;
    private final Type type;

    y(com.google.gson.jpush.k gson, com.google.gson.jpush.al<T> delegate, Type type) {
        this.gson = gson;
        this.delegate = delegate;
        this.type = type;
    }

    @Override
    public T a(com.google.gson.jpush.c.a reader) {
        return delegate.a(reader);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void a(com.google.gson.jpush.c.d writer, T value) throws IOException {
        com.google.gson.jpush.al<T> chosen = delegate;
        if (value != null && (type == Object.class || type instanceof TypeVariable<?> || type instanceof Class<?>)
                && value.getClass() != type) {
            com.google.gson.jpush.al<T> runtime =
                (com.google.gson.jpush.al<T>) gson.a(com.google.gson.jpush.b.a.a(value.getClass()));
            // k's adapters are never an s, so when the types differ this stub always picks the
            // runtime adapter. Gson keeps a non-reflective declared adapter over a reflective
            // runtime one.
            if (!(runtime instanceof s) || delegate instanceof s) {
                chosen = runtime;
            }
        }
        chosen.a(writer, value);
    }
}
