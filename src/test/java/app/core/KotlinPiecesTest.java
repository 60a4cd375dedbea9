/*
 * Checks the Kotlin sequence and array helpers from Java: sequences generated from a seed or a
 * supplier, flattening a sequence of sequences, one-pass sequences and copying arrays to Object
 * arrays.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import java.util.Arrays;
import java.util.Iterator;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public class KotlinPiecesTest {

    @Test
    public void generatedSequencesAreFlattenedInOrder() {
        // Each sequence stops once next returns null, so these give 1, 2, 3 and 10, 20, and
        // flattening keeps that order.
        Sequence<Integer> upToThree = SequenceOps.generate(1, n -> n < 3 ? n + 1 : null);
        Sequence<Integer> tens = SequenceOps.generate(10, n -> n < 20 ? n + 10 : null);
        Sequence<Sequence<Integer>> both = SequencesKt.sequenceOf(upToThree, tens);

        assertEquals(Arrays.asList(1, 2, 3, 10, 20), SequencesKt.toList(SequenceOps.flatten(both)));
    }

    @Test
    public void nullSeedGivesEmptySequenceWithoutCallingNext() {
        // A null seed gives an empty sequence; the next function throws if it is ever called.
        Sequence<String> empty = SequenceOps.generate(null, s -> {
            throw new AssertionError("next function called");
        });

        assertTrue(SequencesKt.toList(empty).isEmpty());
    }

    @Test
    public void supplierSequenceRunsOnceAndIsNotWrappedAgain() {
        Iterator<String> source = Arrays.asList("a", "b").iterator();
        // A supplier sequence ends at the first null; constrainOnce returns it unchanged, since it
        // is already one-pass, and asking it for a second iterator throws IllegalStateException.
        Sequence<String> once = SequenceOps.generateFromSupplier(() -> source.hasNext() ? source.next() : null);

        assertEquals(Arrays.asList("a", "b"), SequencesKt.toList(once));
        assertSame(once, SequenceOps.constrainOnce(once));
        try {
            once.iterator();
            fail("a second pass must be refused");
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void toObjectArrayCopiesTypedArrays() {
        String[] strings = {"x"};
        // With true, a String[] is copied into a new Object[], so writing an Integer into the copy
        // leaves the source untouched.
        Object[] copy = ArrayUtilsKt.toObjectArray(strings, true);
        copy[0] = 1;
        assertEquals("x", strings[0]);

        Object[] objects = {"x"};
        // An array that is already Object[] comes back as the same object; with false the result
        // still holds the same elements.
        assertSame(objects, ArrayUtilsKt.toObjectArray(objects, true));
        assertArrayEquals(objects, ArrayUtilsKt.toObjectArray(objects, false));
    }
}
