/*
 * Static helpers that convert a typed array to Object[] and wrap one element in a list.
 */
package app.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public class ArrayUtilsKt {
    public static final <T> Object[] toObjectArray(T[] array, boolean isVarargs) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        // With isVarargs set, an array whose runtime type is exactly Object[] is returned as is.
        if (isVarargs && Intrinsics.areEqual(array.getClass(), Object[].class)) {
            return array;
        }
        // Otherwise a new Object[] of the same length is made. For example, a three-element
        // String[] yields a fresh Object[3] even when isVarargs is true, so writes to the result
        // leave the input untouched.
        Object[] copyOf = Arrays.copyOf(array, array.length, Object[].class);
        Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(this, this.size, Array<Any?>::class.java)");
        return copyOf;
    }

    /**
     * Returns an immutable one-element list.
     */
    public static final <T> List<T> toSingletonList(T element) {
        List<T> singletonList = Collections.singletonList(element);
        Intrinsics.checkNotNullExpressionValue(singletonList, "singletonList(element)");
        return singletonList;
    }
}
