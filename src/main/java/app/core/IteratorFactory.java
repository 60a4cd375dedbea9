/*
 * Function that maps a Sequence to its iterator. SequenceOps.flatten passes the shared INSTANCE so
 * that each inner sequence gets flattened.
 */
package app.core;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;

public final class IteratorFactory extends Lambda implements Function1 {
    public static final IteratorFactory INSTANCE = new IteratorFactory();

    public IteratorFactory() {
        super(1);
    }

    public final Iterator invoke(Sequence sequence) {
        Intrinsics.checkNotNullParameter(sequence, "it");
        return sequence.iterator();
    }

    /**
     * Generic entry point; an argument that is not a Sequence throws ClassCastException.
     */
    @Override
    public Object invoke(Object obj) {
        return invoke((Sequence) obj);
    }
}
