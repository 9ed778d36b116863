/*
 * Builds reflection-based JSON type adapters. For a requested type it walks the class and each
 * superclass up to Object and keeps the fields the excluder allows for writing or reading. It
 * resolves each kept field's generic type against the subclass being walked and binds the field
 * under every name given by its annotation or by the naming policy. The resulting name-to-field
 * map, together with a constructor obtained from the stored constructorConstructor, forms the
 * adapter. A name claimed twice anywhere in the hierarchy raises IllegalArgumentException.
 */
package com.google.gson.jpush.a.a;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class q implements com.google.gson.jpush.am {
  // Decodes z from its XOR-obfuscated form at class load.
  static {
    char[] chars = "".toCharArray();
    int length = chars.length;
    int index = 0;
    if (length <= 1 || length > index) {
      do {
        int keyIndex = index;
        char[] buffer = chars;
        while (true) {
          char ch = buffer[index];
          char key;
          switch (keyIndex % 5) {
            case 0:
              key = 'L';
              break;

            case 1:
              key = '?';
              break;

            case 2:
              key = '[';
              break;

            case 3:
              key = '\n';
              break;

            default:
              key = '\005';
              break;
          }
          buffer[index] = (char) (key ^ ch);
          index = keyIndex + 1;
          if (length != 0) {
            break;
          }
          buffer = chars;
          keyIndex = index;
          index = length;
        }
      } while (length > index);
    }
    z = new String(chars).intern();
  }

  public q(com.google.gson.jpush.a.f constructorConstructor,
      com.google.gson.jpush.j fieldNamingPolicy, com.google.gson.jpush.a.s excluder) {
    this.a = constructorConstructor;
    this.b = fieldNamingPolicy;
    this.c = excluder;
  }

  /**
   * Returns the annotation's primary value followed by its alternates; without the annotation, the
   * single name from the naming policy.
   */
  private List<String> a(Field f) {
    com.google.gson.jpush.j fieldNamingStrategy = b;
    com.google.gson.jpush.annotations.c serializedName = f.getAnnotation(com.google.gson.jpush.annotations.c.class);

    List<String> fieldNames = new LinkedList<String>();
    if (serializedName == null) {
      String name = fieldNamingStrategy.a(f);
      fieldNames.add(name);
    } else {
      String serializedValue = serializedName.a();
      fieldNames.add(serializedValue);
      for (String alternate : serializedName.b()) {
        fieldNames.add(alternate);
      }
    }
    return fieldNames;
  }

  private Map<String, t> a(com.google.gson.jpush.k context, com.google.gson.jpush.b.a<?> type, Class<?> raw) {
    Map<String, t> result = new LinkedHashMap<String, t>();
    // Interfaces have no instance fields to bind, so they get an empty map.
    if (raw.isInterface()) {
      return result;
    }

    Type declaredType = type.b();
    while (raw != Object.class) {
      Field[] fields = raw.getDeclaredFields();
      for (Field field : fields) {
        boolean serialize = a(field, true);
        boolean deserialize = a(field, false);
        // A field excluded in both directions is skipped before it is made accessible.
        if (!serialize && !deserialize) {
          continue;
        }
        field.setAccessible(true);
        // Resolves type variables against the subclass, so a field declared as T in a superclass
        // gets the concrete type argument.
        Type fieldType = com.google.gson.jpush.a.b.a(type.b(), raw, field.getGenericType());
        List<String> fieldNames = a(field);
        t previous = null;
        for (int i = 0, size = fieldNames.size(); i < size; ++i) {
          String name = fieldNames.get(i);
          // Only the first name is used for writing; alternates are read-only. For example, value
          // "id" with alternate "uid" binds "id" for both directions and "uid" for reading only.
          if (i != 0) {
            serialize = false;
          }
          com.google.gson.jpush.b.a fieldTypeToken = com.google.gson.jpush.b.a.a(fieldType);
          boolean isPrimitive = com.google.gson.jpush.a.af.a((Type) fieldTypeToken.a());
          t boundField = new r(this, name, serialize, deserialize, context, field, fieldTypeToken, isPrimitive);
          t replaced = result.put(name, boundField);
          // previous keeps the first bound field that one of this field's names displaced, which
          // catches both a clash with an earlier field and a clash between this field's own names.
          if (previous == null) {
            previous = replaced;
          }
        }
        if (previous != null) {
          throw new IllegalArgumentException(
              declaredType + z + previous.g);
        }
      }
      // Moves to the superclass, resolved through the current type, so that its generic fields
      // resolve correctly on the next pass.
      type = com.google.gson.jpush.b.a.a(com.google.gson.jpush.a.b.a(type.b(), raw, raw.getGenericSuperclass()));
      raw = type.a();
    }
    return result;
  }

  private boolean a(Field f, boolean serialize) {
    com.google.gson.jpush.a.s excluder = this.c;
    // A field is included in a direction only when the excluder rejects neither its declared class
    // nor the field itself.
    return !excluder.a(f.getType(), serialize) && !excluder.a(f, serialize);
  }

  @Override
  public final <T> com.google.gson.jpush.al<T> a(com.google.gson.jpush.k context, com.google.gson.jpush.b.a<T> type) {
    Class<? super T> raw = type.a();
    com.google.gson.jpush.al<T> result = null;

    // An adapter is built only when the raw type is assignable to Object; otherwise this returns
    // null.
    if (Object.class.isAssignableFrom(raw)) {
      com.google.gson.jpush.a.ae constructor = a.a(type);
      result = new s<T>(constructor, a(context, type, raw), (byte) 0);
      return result;
    } else {
      return result;
    }
  }

  private static final String z;
  final com.google.gson.jpush.a.f a;
  private final com.google.gson.jpush.j b;
  private final com.google.gson.jpush.a.s c;
}
