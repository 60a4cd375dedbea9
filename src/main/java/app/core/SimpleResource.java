/*
 * Glide Resource that holds one non-null value with no pooling. Its size is reported as 1 and
 * recycling does nothing.
 */
package app.core;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

public class SimpleResource<T> implements Resource<T> {
    public final T value;

    public SimpleResource(@NonNull T value) {
        this.value = Preconditions.checkNotNull(value);
    }

    @Override
    @NonNull
    public final T get() {
        return value;
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public void recycle() {

    }

    @NonNull
    @Override
    public Class<T> getResourceClass() {
        // Uses the value's runtime class, so a subclass of T is reported rather than T itself.
        return (Class<T>) value.getClass();
    }
}
