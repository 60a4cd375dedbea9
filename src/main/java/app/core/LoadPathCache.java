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
        // Sentinel stored in place of a null path, built from Object types and a DecodePath with
        // no decoders.
        EMPTY_LOAD_PATH = new LoadPath<>(Object.class, Object.class, Object.class, Collections.singletonList(new DecodePath(Object.class, Object.class, Object.class, emptyList, transcoder, null)), null);
    }

    /**
     * Returns null on a cache miss. A cached "no path" comes back as EMPTY_LOAD_PATH, so callers
     * tell the two apart with isEmptyPath.
     */
    @Nullable
    public <Data, TResource, Transcode> LoadPath<Data, TResource, Transcode> get(Class<Data> cls, Class<TResource> cls2, Class<Transcode> cls3) {
        MultiClassKey key = obtainKey(cls, cls2, cls3);
        LoadPath<Data, TResource, Transcode> loadPath = null;
        synchronized (this.loadPaths) {
            loadPath = (LoadPath<Data, TResource, Transcode>) this.loadPaths.get(key);
        }
        // The key is handed back for reuse by the next lookup
        this.lastKey.set(key);
        return loadPath;
    }

    /**
     * getAndSet(null) hands the spare key to one caller only, so two concurrent lookups never
     * mutate the same instance. The other caller allocates a new key.
     */
    public final MultiClassKey obtainKey(Class<?> cls, Class<?> cls2, Class<?> cls3) {
        MultiClassKey key = this.lastKey.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey();
        }
        key.set(cls, cls2, cls3);
        return key;
    }

    /**
     * Only a path stored as null by put compares equal here.
     */
    public boolean isEmptyPath(@Nullable LoadPath<?, ?, ?> loadPath) {
        return EMPTY_LOAD_PATH.equals(loadPath);
    }

    public void put(Class<?> cls, Class<?> cls2, Class<?> cls3, @Nullable LoadPath<?, ?, ?> loadPath) {
        synchronized (this.loadPaths) {
            ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> arrayMap = this.loadPaths;
            // A fresh key is stored because keys from obtainKey are recycled and mutated by later
            // lookups.
            MultiClassKey key = new MultiClassKey(cls, cls2, cls3);
            // Null is cached as the sentinel so the miss is remembered instead of looking like an
            // absent entry.
            if (loadPath == null) {
                loadPath = EMPTY_LOAD_PATH;
            }
            arrayMap.put(key, loadPath);
        }
    }
}
