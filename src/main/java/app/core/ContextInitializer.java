/*
 * Deprecated hook that initializes a module from a context and its config.
 */
package app.core;

import android.content.Context;

import androidx.annotation.NonNull;

@Deprecated
public interface ContextInitializer {
    void initialize(@NonNull Context context, @NonNull ModuleConfig config);
}
