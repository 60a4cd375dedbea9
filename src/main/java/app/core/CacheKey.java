package app.core;

import com.bumptech.glide.load.Key;

/**
 * A Glide cache key: equal keys write the same bytes to the disk cache digest.
 */
public interface CacheKey extends Key {
}
