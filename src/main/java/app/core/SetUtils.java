/*
 * Wraps Collections.singleton to return an immutable one-element set, checked to be non-null.
 */
package app.core;

import java.util.Collections;
import java.util.Set;

public class SetUtils {
    public static final <T> Set<T> singleton(T element) {
        Set set = Collections.singleton(element);
        KotlinChecks.checkNotNullExpressionValue(set, "singleton(element)");
        return set;
    }
}
