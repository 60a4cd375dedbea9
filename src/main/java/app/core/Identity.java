/*
 * Shared identity function that returns its argument unchanged; SequenceOps.flatMap uses it.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public final class Identity extends Lambda implements Function1 {
    public static final Identity INSTANCE = new Identity();

    public Identity() {
        super(1);
    }

    public final Object invoke(Object obj) {
        return obj;
    }
}
