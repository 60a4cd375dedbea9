package app.core;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.FlatteningSequence;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/**
 * Each element of the source sequence mapped by the transformer.
 */
public final class TransformingSequence<T, R> implements Sequence<R> {
    private final Sequence<T> sequence;
    private final Function1<? super T, ? extends R> transformer;

    public TransformingSequence(Sequence<T> sequence, Function1<? super T, ? extends R> transformer) {
        this.sequence = sequence;
        this.transformer = transformer;
    }

    @Override
    public Iterator<R> iterator() {
        return SequencesKt.<T, R>map(sequence, transformer).iterator();
    }

    /** Maps and flattens in one pass instead of wrapping this sequence. */
    public <E> Sequence<E> flatten(Function1<? super R, ? extends Iterator<? extends E>> iterator) {
        return new FlatteningSequence<>(sequence, transformer, iterator);
    }
}
