/*
 * Creates an empty HashMap whose key and value types the compiler infers from the assignment
 * target.
 */
package com.galvarex.app.util;

import java.util.HashMap;

public final class Maps {

    private Maps() {}

    /**
     * 创建HashMap
     */
    public static <K, V> HashMap<K, V> newHashMap() {
        return new HashMap<K, V>();
    }
}
