/*
 * Wraps Glide's application version signature in a CacheKey, so cached images are keyed to the
 * installed app version. obtain is the only way to build one; digest bytes, equality and hash all
 * come from the wrapped key.
 */
package app.core;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.signature.ApplicationVersionSignature;

import java.security.MessageDigest;

/**
 * The app's version as a cache key, from Glide's ApplicationVersionSignature.
 */
public final class AppVersionKey implements CacheKey {
    private final Key key;

    private AppVersionKey(Key key) {
        this.key = key;
    }

    @NonNull
    public static CacheKey obtain(@NonNull Context context) {
        return new AppVersionKey(ApplicationVersionSignature.obtain(context));
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        key.updateDiskCacheKey(messageDigest);
    }

    @Override
    public boolean equals(Object obj) {
        // Two keys match only when both are AppVersionKey and their wrapped keys are equal, which
        // keeps equals consistent with hashCode.
        return obj instanceof AppVersionKey && key.equals(((AppVersionKey) obj).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
