package app.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * KotlinChecks plus the uninitialized lateinit property error.
 */
public class Checks extends KotlinChecks {
    public static void throwUninitializedPropertyAccess(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
