/*
 * All state lives in static fields shared across the process, and INSTANCE only hosts the instance
 * methods that read and write them. initialize clears any earlier session, keeps a weak reference
 * to the activity and creates a new SessionConfig bound to INSTANCE. release clears the
 * references, the name list and SelectionStore, then releases the config if one was ever set.
 * getConfig hands the missing-config case to Checks.throwUninitializedPropertyAccess.
 */
package app.core;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 会话管理器。保存 Activity/Fragment 的弱引用、名称列表以及配置对象，
 * 并负责配置对象的创建与释放。
 */
public final class SessionManager {
    public static SessionConfig config;
    public static WeakReference<Activity> activityRef;
    public static WeakReference<Fragment> fragmentRef;
    public static final SessionManager INSTANCE = new SessionManager();
    public static List<String> names = new ArrayList<>();

    public static final SessionConfig initialize(Activity activity) {
        Checks.checkNotNullParameter(activity, "activity");
        // Resetting first drops the weak references and names left from a previous session before
        // the new activity is stored.
        INSTANCE.reset();
        activityRef = new WeakReference<>(activity);
        INSTANCE.setConfig(new SessionConfig(INSTANCE));
        return INSTANCE.getConfig();
    }

    public static final List<String> copyNames(boolean clearAfterCopy) {
        List<String> list = new ArrayList<>(names);
        if (clearAfterCopy) {
            // The copy is taken before release, so the returned list keeps the names even though
            // the shared list is cleared.
            release();
        }
        return list;
    }

    public static List getNames(boolean clearAfterCopy, int mask, Object unused) {
        // Bit 0 of mask forces clearAfterCopy to false; getNames() passes mask 1, so it always
        // copies without clearing.
        if ((mask & 1) != 0) {
            clearAfterCopy = false;
        }
        return copyNames(clearAfterCopy);
    }

    public static final List<String> getNames() {
        return getNames(false, 1, null);
    }

    public static final void release() {
        INSTANCE.reset();
        // Checking the field directly avoids the uninitialized-config path in getConfig when
        // release runs before initialize.
        if (config != null) {
            INSTANCE.getConfig().release();
        }
    }

    public final void reset() {
        WeakReference<Activity> activityWeakReference = activityRef;
        if (activityWeakReference != null) {
            // clear() empties the reference but the field keeps the WeakReference, so
            // getActivityRef can return a reference whose get() is null.
            activityWeakReference.clear();
        }
        WeakReference<Fragment> fragmentWeakReference = fragmentRef;
        if (fragmentWeakReference != null) {
            fragmentWeakReference.clear();
        }
        names.clear();
        SelectionStore.INSTANCE.clear();
    }

    public final SessionConfig getConfig() {
        SessionConfig sessionConfig = config;
        if (sessionConfig != null) {
            return sessionConfig;
        }
        Checks.throwUninitializedPropertyAccess("config");
        return null;
    }

    public final WeakReference<Activity> getActivityRef() {
        return activityRef;
    }

    public final WeakReference<Fragment> getFragmentRef() {
        return fragmentRef;
    }

    public final void setNames(List<String> list) {
        Checks.checkNotNullParameter(list, "list");
        // The caller's list object is stored as is, so a later reset clears that same list.
        names = list;
    }

    public final void setConfig(SessionConfig sessionConfig) {
        Checks.checkNotNullParameter(sessionConfig, "<set-?>");
        config = sessionConfig;
    }
}
