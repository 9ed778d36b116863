/*
 * Stands in for part of the JSON code that the JPush client bundles (its renamed copy of Gson),
 * as far as com.google.gson.jpush.a.a.q and r call it: called members only, handing on to Gson 2.8.5.
 */
package com.google.gson.jpush;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;

/** The JSON context (Gson): its adapters are Gson's own. */
public final class k {

    private final Gson gson;

    public k(Gson gson) {
        this.gson = gson;
    }

    /** The adapter Gson uses for the type. */
    @SuppressWarnings("unchecked")
    public <T> al<T> a(com.google.gson.jpush.b.a<T> type) {
        final TypeAdapter<T> adapter = gson.getAdapter((TypeToken<T>) TypeToken.get(type.b()));
        return new al<T>() {
            @Override
            public T a(com.google.gson.jpush.c.a reader) {
                try {
                    return adapter.read(reader);
                } catch (IllegalStateException e) {
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    throw new JsonIOException(e);
                }
            }

            @Override
            public void a(com.google.gson.jpush.c.d writer, T value) throws IOException {
                adapter.write(writer, value);
            }
        };
    }
}
