/*
 * Plain int constants, one per bound variable name, which the bindings look up instead of the
 * names.
 */
package com.galvarex.app;

/**
 * Variable ids of the app's bindings, numbered as data binding numbers them: _all first, then the
 * variable names in alphabetical order.
 */
public class BR {
    public static final int _all = 0;
    public static final int background = 1;
    public static final int expanded = 2;
    public static final int item = 3;
    public static final int name = 4;
}
