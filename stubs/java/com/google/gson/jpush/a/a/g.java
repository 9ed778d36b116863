/*
 * Stands in for part of the JSON code that the JPush client bundles (its renamed copy of Gson),
 * as far as com.google.gson.jpush.a.a.q and r call it: called members only, handing on to Gson 2.8.5.
 */
package com.google.gson.jpush.a.a;

/** Makes the adapter a field's annotation names (Gson's JsonAdapter annotation support). */
final class g {

    private g() {
    }

    /**
     * The annotation's class is made through the constructor finder; it must be an adapter or an
     * adapter factory, which is then asked for the field's type.
     */
    static com.google.gson.jpush.al<?> a(com.google.gson.jpush.a.f constructorConstructor,
            com.google.gson.jpush.k gson, com.google.gson.jpush.b.a<?> fieldType,
            com.google.gson.jpush.annotations.b annotation) {
        Object instance = constructorConstructor.a(com.google.gson.jpush.b.a.a(annotation.a())).a();
        if (instance instanceof com.google.gson.jpush.al) {
            return (com.google.gson.jpush.al<?>) instance;
        }
        if (instance instanceof com.google.gson.jpush.am) {
            return ((com.google.gson.jpush.am) instance).a(gson, fieldType);
        }
        // This stub rejects a JsonSerializer or JsonDeserializer here, where Gson wraps one in a
        // tree adapter. It also never wraps the adapter as null-safe, as Gson does by default.
        throw new IllegalArgumentException("@JsonAdapter value must be a TypeAdapter or a TypeAdapterFactory: "
            + instance.getClass().getName());
    }
}
