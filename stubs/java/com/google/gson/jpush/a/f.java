/*
 * Stands in for part of the JSON code that the JPush client bundles (its renamed copy of Gson),
 * as far as com.google.gson.jpush.a.a.q and r call it: called members only, handing on to Gson 2.8.5.
 */
package com.google.gson.jpush.a;

import com.google.gson.InstanceCreator;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

/** Finds how to make instances of a type (Gson's ConstructorConstructor). */
public final class f {

    private final ConstructorConstructor constructorConstructor;

    public f(Map<Type, InstanceCreator<?>> instanceCreators) {
        this.constructorConstructor = new ConstructorConstructor(instanceCreators);
    }

    @SuppressWarnings("unchecked")
    public <T> ae<T> a(com.google.gson.jpush.b.a<T> type) {
        final ObjectConstructor<T> constructor =
            constructorConstructor.get((TypeToken<T>) TypeToken.get(type.b()));
        return new ae<T>() {
            @Override
            public T a() {
                return constructor.construct();
            }
        };
    }
}
