/*
 * A cache key that joins the key from AppVersionKey.obtain with the night-mode bits of the current
 * configuration, so cached entries differ between light and dark mode. create derives it from a
 * Context, and the disk digest takes the wrapped key first, then the mode as four bytes.
 */
package app.core;

import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class UiModeKey implements CacheKey {
    public final int uiMode;
    public final CacheKey key;

    public UiModeKey(int uiMode, CacheKey key) {
        this.uiMode = uiMode;
        this.key = key;
    }

    @NonNull
    public static CacheKey create(@NonNull Context context) {
        CacheKey versionKey = AppVersionKey.obtain(context);
        // Keep only the night-mode bits of the configuration
        int nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return new UiModeKey(nightMode, versionKey);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        this.key.updateDiskCacheKey(messageDigest);
        // ByteBuffer is big-endian by default, so UI_MODE_NIGHT_YES (0x20) is written as the bytes
        // 00 00 00 20.
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.uiMode).array());
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof UiModeKey)) {
            return false;
        }
        UiModeKey uiModeKey = (UiModeKey) obj;
        // Both parts must match, so the same version key with a different night mode gives unequal
        // keys.
        return this.uiMode == uiModeKey.uiMode && this.key.equals(uiModeKey.key);
    }

    @Override
    public int hashCode() {
        return HashUtil.hashCode(this.key, this.uiMode);
    }
}
