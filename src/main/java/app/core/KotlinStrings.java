package app.core;

import kotlin.text.StringsKt;

/**
 * Kotlin's string calls with default arguments: bit 1 << n set in mask gives the n-th argument
 * after the text (counted from 0) its default.
 */
public class KotlinStrings {
    public static boolean containsDefault(CharSequence text, CharSequence other, boolean ignoreCase, int mask, Object unused) {
        if ((mask & 2) != 0) {
            ignoreCase = false;
        }
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static int lastIndexOfDefault(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask, Object unused) {
        if ((mask & 2) != 0) {
            startIndex = StringsKt.getLastIndex(text);
        }
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        return StringsKt.lastIndexOf(text, string, startIndex, ignoreCase);
    }
}
