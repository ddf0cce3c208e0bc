/*
 * Null-tolerant array helpers: an emptiness check and concatenation.
 */
package com.zx.sdk.util;

import java.lang.reflect.Array;

public class ArrayHelper {

    public static <T> boolean isEmpty(T[] array) {
        return array == null || array.length == 0;
    }

    /**
     * If one side is null the other array is returned as is, not copied, and two nulls give null.
     * Otherwise the result takes the first array's runtime component type.
     */
    public static <T> T[] merge(T[] _1, T[] _2) {
        if (_1 == null && _2 == null) {
            return null;
        } else if (_1 == null) {
            return _2;
        } else if (_2 == null) {
            return _1;
        } else {
            int len_1 = _1.length;
            int len_2 = _2.length;
            T[] result = (T[]) Array.newInstance(_1.getClass().getComponentType(), len_1 + len_2);
            System.arraycopy(_1, 0, result, 0, len_1);
            System.arraycopy(_2, 0, result, len_1, len_2);
            return result;
        }
    }
}
