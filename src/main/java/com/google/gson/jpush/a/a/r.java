package com.google.gson.jpush.a.a;

import java.io.IOException;
import java.lang.reflect.Field;

final class r extends t {


  r(q owner, String name, boolean serialized, boolean deserialized, com.google.gson.jpush.k gson, Field field, com.google.gson.jpush.b.a fieldType, boolean isPrimitive) {
    super(name, serialized, deserialized);

    this.f = owner;
    this.b = gson;
    this.c = field;
    this.d = fieldType;
    this.e = isPrimitive;
    // Prefers the adapter named by the field's annotation, else the one gson supplies.
    com.google.gson.jpush.annotations.b ja = field.getAnnotation(com.google.gson.jpush.annotations.b.class);
    com.google.gson.jpush.al jsonAdapter = null;
    if(ja != null){
        jsonAdapter = com.google.gson.jpush.a.a.g.a(owner.a, gson, fieldType, ja);
    }
    if(jsonAdapter == null){
      jsonAdapter = gson.a(fieldType);
    }
    a = jsonAdapter;
  }

  @Override
  final void a(com.google.gson.jpush.c.a reader, Object s) throws IllegalAccessException{
    Object fieldValue = a.a(reader);
    if (fieldValue != null || !e) {
      c.set(s, fieldValue);
    }
  }

  @Override
  final void a(com.google.gson.jpush.c.d writer, Object s) throws IOException, IllegalAccessException{
    Object fieldValue = c.get(s);
    com.google.gson.jpush.al t =
        new y(b, this.a, d.b());
    t.a(writer, fieldValue);
  }

  @Override
  public final boolean a(Object value) throws IllegalAccessException {
    return this.h && this.c.get(value) != value;
  }

  final q f;
  final com.google.gson.jpush.k b;
  final Field c;
  final com.google.gson.jpush.b.a d;
  final boolean e;
  final com.google.gson.jpush.al<?> a;
}
