package app.core;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.ConstrainedOnceSequence;
import kotlin.sequences.FlatteningSequence;
import kotlin.sequences.Sequence;

public class SequenceOps extends SequenceOpsBase {
    /**
     * Returns a sequence that starts with the initial value and computes each next value
     * from the previous one; empty when the initial value is null.
     */
    public static final <T> Sequence<T> generate(final T initialValue, Function1<? super T, ? extends T> nextFunction) {
        Intrinsics.checkNotNullParameter(nextFunction, "nextFunction");
        final class InitialValue extends Lambda implements Function0<T> {
            public InitialValue() {
                super(0);
            }

            @Override
            public final T invoke() {
                return initialValue;
            }
        }
        // A null seed yields the shared empty sequence, and the next function is never called.
        return initialValue == null ? EmptySequence.INSTANCE : new GeneratorSequence(new InitialValue(), nextFunction);
    }

    /**
     * Returns a sequence whose values all come from the supplier; it can be iterated only once.
     */
    public static final <T> Sequence<T> generateFromSupplier(final Function0<? extends T> supplier) {
        Intrinsics.checkNotNullParameter(supplier, "nextFunction");
        final class NextFromSupplier extends Lambda implements Function1<T, T> {
            public NextFromSupplier() {
                super(1);
            }

            @Override
            public final T invoke(T t) {
                // The previous value is ignored, but it must still be non-null.
                Intrinsics.checkNotNullParameter(t, "it");
                return supplier.invoke();
            }
        }
        // The supplier also produces the first value. A single pass is enforced because a second
        // pass would keep drawing from the same supplier.
        return constrainOnce(new GeneratorSequence(supplier, new NextFromSupplier()));
    }

    public static final <T, R> Sequence<R> flatMap(Sequence<? extends T> sequence, Function1<? super T, ? extends Iterator<? extends R>> iterator) {
        // A transforming sequence flattens itself instead of being wrapped.
        if (sequence instanceof TransformingSequence) {
            return ((TransformingSequence) sequence).flatten(iterator);
        }
        // Identity keeps each element unchanged before the iterator function is applied.
        return new FlatteningSequence(sequence, Identity.INSTANCE, iterator);
    }

    public static final <T> Sequence<T> flatten(Sequence<? extends Sequence<? extends T>> sequence) {
        Intrinsics.checkNotNullParameter(sequence, "<this>");
        // Each inner sequence becomes its iterator, so inner elements are concatenated in order.
        return flatMap(sequence, IteratorFactory.INSTANCE);
    }

    /**
     * Wraps the given sequence to guarantee that it can be iterated only once.
     */
    public static final <T> Sequence<T> constrainOnce(Sequence<? extends T> sequence) {
        Intrinsics.checkNotNullParameter(sequence, "<this>");
        // An already constrained sequence is returned as is, never wrapped twice.
        return !(sequence instanceof ConstrainedOnceSequence) ? new ConstrainedOnceSequence<>(sequence) : (Sequence<T>) sequence;
    }
}
