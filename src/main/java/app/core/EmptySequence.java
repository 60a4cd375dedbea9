package app.core;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/**
 * The shared empty sequence: kotlin-stdlib's own.
 */
public final class EmptySequence {
    public static final Sequence INSTANCE = SequencesKt.emptySequence();
}
