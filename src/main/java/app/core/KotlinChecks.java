/*
 * Static pass-throughs to Kotlin's Intrinsics null checks, which throw naming the given parameter
 * or expression when value is null.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's null checks, handed on to kotlin-stdlib's Intrinsics.
 */
public class KotlinChecks {
    public static void checkNotNullParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
