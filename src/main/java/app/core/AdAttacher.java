/*
 * Attaches an ad flow with options to an activity under a lifecycle owner.
 */
package app.core;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

public interface AdAttacher {
    void attach(FragmentActivity activity, LifecycleOwner owner, AdFlow flow, AdOptions options);
}
