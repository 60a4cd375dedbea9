package app.core;

import com.bumptech.glide.util.Util;

/**
 * Hash combining, handed on to Glide's Util.
 */
public final class HashUtil {
    public static int hashCode(Object object, int accumulator) {
        return Util.hashCode(object, accumulator);
    }
}
