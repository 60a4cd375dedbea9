package app.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public class ArrayUtilsKt {
    public static final <T> Object[] toObjectArray(T[] tArr, boolean z) {
        Intrinsics.checkNotNullParameter(tArr, "<this>");
        // With z set, an array whose runtime type is exactly Object[] is returned as is.
        if (z && Intrinsics.areEqual(tArr.getClass(), Object[].class)) {
            return tArr;
        }
        // The copy's runtime type is Object[], so storing non-T elements into it does not throw
        // ArrayStoreException.
        Object[] copyOf = Arrays.copyOf(tArr, tArr.length, Object[].class);
        Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(this, this.size, Array<Any?>::class.java)");
        return copyOf;
    }

    public static final <T> List<T> toSingletonList(T t) {
        List<T> singletonList = Collections.singletonList(t);
        Intrinsics.checkNotNullExpressionValue(singletonList, "singletonList(element)");
        return singletonList;
    }
}
