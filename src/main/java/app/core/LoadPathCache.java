/*
 * Caches Glide LoadPath objects keyed by the triple of data, resource and transcode classes. A
 * lookup builds a MultiClassKey, reusing the one the previous lookup left in an atomic slot, and
 * reads the map under the map's own lock. A store turns a null path into a shared empty-path
 * sentinel, so callers can tell a cached miss (isEmptyPath is true) from a triple that was never
 * stored (get returns null).
 */
package app.core;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.util.MultiClassKey;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class LoadPathCache {
    public static final LoadPath<?, ?, ?> EMPTY_LOAD_PATH;
    public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> loadPaths = new ArrayMap<>();
    public final AtomicReference<MultiClassKey> lastKey = new AtomicReference<>();

    static {
        List emptyList = Collections.emptyList();
        IdentityTranscoder transcoder = new IdentityTranscoder();
        // The sentinel is a LoadPath over Object with one decode path that has an empty decoder
        // list, so it is a well-formed path that can be compared by equals.
        EMPTY_LOAD_PATH = new LoadPath<>(Object.class, Object.class, Object.class, Collections.singletonList(new DecodePath(Object.class, Object.class, Object.class, emptyList, transcoder, null)), null);
    }

    @Nullable
    public <Data, TResource, Transcode> LoadPath<Data, TResource, Transcode> get(Class<Data> dataClass, Class<TResource> resourceClass, Class<Transcode> transcodeClass) {
        MultiClassKey key = obtainKey(dataClass, resourceClass, transcodeClass);
        LoadPath<Data, TResource, Transcode> loadPath = null;
        // ArrayMap is not thread-safe, so both get and put touch it only inside this lock.
        synchronized (this.loadPaths) {
            loadPath = (LoadPath<Data, TResource, Transcode>) this.loadPaths.get(key);
        }
        // The key is handed back for reuse by the next lookup
        this.lastKey.set(key);
        return loadPath;
    }

    public final MultiClassKey obtainKey(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
        // getAndSet(null) lets only one thread take the parked key while others build a new one,
        // so two lookups never call set() on the same key at once.
        MultiClassKey key = this.lastKey.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey();
        }
        key.set(dataClass, resourceClass, transcodeClass);
        return key;
    }

    public boolean isEmptyPath(@Nullable LoadPath<?, ?, ?> loadPath) {
        return EMPTY_LOAD_PATH.equals(loadPath);
    }

    public void put(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass, @Nullable LoadPath<?, ?, ?> loadPath) {
        synchronized (this.loadPaths) {
            // put builds a fresh key instead of taking the parked one, because the map keeps this
            // key and a later set() on a reused key would change a stored entry.
            MultiClassKey key = new MultiClassKey(dataClass, resourceClass, transcodeClass);
            if (loadPath == null) {
                // A null path is stored as EMPTY_LOAD_PATH, so a later get for this triple returns
                // the sentinel rather than null.
                loadPath = EMPTY_LOAD_PATH;
            }
            this.loadPaths.put(key, loadPath);
        }
    }
}
