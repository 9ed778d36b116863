/*
 * Stands in for part of the JSON code that the JPush client bundles (its renamed copy of Gson),
 * as far as com.google.gson.jpush.a.a.q and r call it: called members only, handing on to Gson 2.8.5.
 */
package com.google.gson.jpush.a.a;

import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.util.Map;

/**
 * Reads and writes an object as a JSON object, one member per bound field (the adapter of Gson's
 * reflective factory). Members with no bound field, or one that is not read, are skipped.
 */
final class s<T> extends com.google.gson.jpush.al<T> {

    private final com.google.gson.jpush.a.ae<T> constructor;
    private final Map<String, t> boundFields;

    s(com.google.gson.jpush.a.ae<T> constructor, Map<String, t> boundFields, byte unused) {
        this.constructor = constructor;
        this.boundFields = boundFields;
    }

    @Override
    public T a(com.google.gson.jpush.c.a reader) {
        try {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            T instance = constructor.a();
            reader.beginObject();
            while (reader.hasNext()) {
                t field = boundFields.get(reader.nextName());
                if (field == null || !field.i) {
                    reader.skipValue();
                } else {
                    field.a(reader, instance);
                }
            }
            reader.endObject();
            return instance;
        } catch (IllegalStateException e) {
            throw new JsonSyntaxException(e);
        } catch (IOException e) {
            throw new JsonIOException(e);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public void a(com.google.gson.jpush.c.d writer, T value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        try {
            for (t field : boundFields.values()) {
                if (field.a(value)) {
                    writer.name(field.g);
                    field.a(writer, value);
                }
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
        writer.endObject();
    }
}
