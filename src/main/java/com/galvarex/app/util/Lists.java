/*
 * Static factories for ArrayList. The varargs form presizes the list with headroom before copying
 * the given elements into it.
 */
package com.galvarex.app.util;

import java.util.ArrayList;
import java.util.Collections;

public final class Lists {
    
    private Lists() {}

    /**
     * Returns an initial capacity slightly larger than the given array size.
     */
     private static int computeArrayListCapacity(int arraySize) {
       // The capacity is computed in long as 5 plus the size plus about 10%, so 100 elements give
       // 5 + 100 + 10 = 115.
       return saturatedCast(5L + arraySize + (arraySize / 10));
     }

     /**
      * Clamps a long into int range, so an oversized capacity becomes Integer.MAX_VALUE instead of
      * wrapping to a negative number.
      */
     private static int saturatedCast(long value) {
       if (value > Integer.MAX_VALUE) {
         return Integer.MAX_VALUE;
       }
       if (value < Integer.MIN_VALUE) {
         return Integer.MIN_VALUE;
       }
       return (int) value;
     }
	     
    /**
     * 创建ArrayList
     */
    public static <E> ArrayList<E> newArrayList() {
        return new ArrayList<E>();
    }
    
    /**
     * 创建ArrayList
     */
    public static <E> ArrayList<E> newArrayList(E... elements){
    	int capacity = computeArrayListCapacity(elements.length);
        ArrayList<E> list = new ArrayList<E>(capacity);
        Collections.addAll(list, elements);
        return list;
    }
}
