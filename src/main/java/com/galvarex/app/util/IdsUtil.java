/*
 * Splits delimited strings such as "a,b,a" into lists of strings and joins lists back into one
 * string. A comma is used whenever the separator is null or empty. With deduplication, the first
 * occurrence of each value is kept in its original order and empty items are dropped. Empty input
 * and deduplicated results are mutable lists from Lists. A plain split returns the fixed-size list
 * from Arrays.asList.
 */
package com.galvarex.app.util;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

public class IdsUtil {
    public static List<String> getList(String str) {
        return getList(str, ",", true);
    }

    /**
     * split is a regular expression passed to String.split, so "." or "|" must be escaped.
     * String.split drops trailing empty strings, so "a,,b," gives ["a","","b"] without unique and
     * ["a","b"] with it.
     */
    public static List<String> getList(String str, String split, boolean unique) {
        List<String> list;
        if (str == null || "".equals(str)) {
            list = Lists.newArrayList();
        } else {
            list = Arrays.asList(str.split(TextUtils.isEmpty(split) ? "," : split));
            if (list == null) {
                list = Lists.newArrayList();
            } else {
                if (unique) {
                    List<String> result = Lists.newArrayList();
                    // Each item is compared against every value kept so far, so "3,1,3,2" becomes
                    // ["3","1","2"]. The cost grows with the square of the item count.
                    for (String item : list) {
                        if (TextUtils.isEmpty(item))
                            continue;

                        boolean isExists = false;
                        for (String subItem : result) {
                            if (item.equals(subItem)) {
                                isExists = true;
                                break;
                            }
                        }

                        if (!isExists) {
                            result.add(item);
                        }
                    }
                    list = result;
                }
            }
        }
        return list;
    }

    /**
     * Splits the string the same way as getList; with unique false, the raw split list is returned
     * unchanged.
     */
    public static List<String> getTagList(String str, String split, boolean unique, boolean allowEmpty) {
        List<String> list;
        if (str == null || "".equals(str)) {
            list = Lists.newArrayList();
        } else {
            list = Arrays.asList(str.split(TextUtils.isEmpty(split) ? "," : split));
            if (list == null) {
                list = Lists.newArrayList();
            } else {
                if (unique) {
                    List<String> result = Lists.newArrayList();
                    for (String item : list) {
                        if (TextUtils.isEmpty(item))
                            continue;

                        boolean isExists = false;
                        for (String subItem : result) {
                            if (item.equals(subItem)) {
                                isExists = true;
                                break;
                            }
                        }

                        if (!isExists) {
                            if (allowEmpty && !TextUtils.isEmpty(item)) {
                                result.add(item);
                            }
                        }
                    }
                    list = result;
                }
            }
        }
        return list;
    }

    /**
     * Builds a new list that keeps the first occurrence of each non-empty value in input order,
     * without modifying the input. For example, ["b","","a","b"] gives ["b","a"], and null or
     * empty input gives an empty list.
     */
    public static List<String> sortOrReplace(List<String> value) {
        List<String> list;
        if (value == null || value.size() == 0) {
            list = Lists.newArrayList();
        } else {
            list = Lists.newArrayList();
            for (String item : value) {
                if (TextUtils.isEmpty(item))
                    continue;

                if (!list.contains(item)) {
                    list.add(item);
                }
            }
        }
        return list;
    }

    public static String toString(List<String> values) {
        return toString(values, ",");
    }

    /**
     * Appends every value followed by the separator, then cuts the final separator off, so
     * ["1","2"] gives "1,2". Empty items are kept, so ["a",""] gives "a,". Null items are written
     * as "null", and null or empty input gives "".
     */
    public static String toString(List<String> values, String split) {
        split = TextUtils.isEmpty(split) ? "," : split;
        String result;
        if (values == null || values.size() == 0) {
            result = "";
        } else {
            StringBuilder resultBuilder = new StringBuilder();
            boolean isEdit = false;
            for (String item : values) {
                resultBuilder.append(item).append(split);
                isEdit = true;
            }
            result = resultBuilder.toString();
            if (isEdit) {
                // Cuts by the separator's length, so a multi-character separator such as ", " is
                // removed whole.
                result = result.substring(0, result.length() - split.length());
            }
        }
        return result;
    }
}
