/*
 * Stands in for part of the JSON code that the JPush client bundles (its renamed copy of Gson),
 * as far as com.google.gson.jpush.a.a.q and r call it: called members only, handing on to Gson 2.8.5.
 */
package com.google.gson.jpush.b;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/** A type with its raw class (Gson's TypeToken). */
public class a<T> {

    private final TypeToken<T> token;

    private a(TypeToken<T> token) {
        this.token = token;
    }

    /** The raw class of the type. */
    public final Class<? super T> a() {
        return token.getRawType();
    }

    /** The type itself. */
    public final Type b() {
        return token.getType();
    }

    public static a<?> a(Type type) {
        return new a<>(TypeToken.get(type));
    }
}
