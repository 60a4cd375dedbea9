/*
 * Holds app-wide lookups in one lazily created shared instance: each category of value, such as
 * drawables, strings, flags, page transformers, listeners and view entries, lives in its own map
 * keyed by string ID, with plain get, put and remove methods per category. Getters return null for
 * an absent ID, except getBoolean, which defaults to true and stores that default. Besides the
 * maps it carries a loading flag and one listener that notifyListener calls.
 */
package app.core;

import android.graphics.drawable.Drawable;

import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Map-based resource cache keyed by string IDs.
 */
public class ResourceCache {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    public static volatile ResourceCache instance;

    /** Keys marked as checked. */
    public final HashMap<String, Boolean> checked;

    public final HashMap<String, ?> values;

    /** Drawable by ID. */
    public final HashMap<String, Drawable> drawables;

    /** String value by ID. */
    public final HashMap<String, String> strings;

    public final HashMap<String, Drawable> drawableOverrides;
    public final HashMap<String, WidgetEntry> widgetEntries;
    public final HashMap<String, List<ViewPager2.PageTransformer>> pageTransformers;
    public final HashMap<String, AudioEntry> audioEntries;
    public final HashMap<String, ResEntry> resEntries;
    /**
     * Listener lists per ID; removeListeners detaches each listener's host before dropping the
     * list.
     */
    public final HashMap<String, List<HostedListener>> listenerLists;
    public final HashMap<String, PageListener> pageListeners;
    public final HashMap<String, UiEntry> uiEntries;
    public final HashMap<String, BindingEntry> bindingEntries;
    public final HashMap<String, ActionEntry> actionEntries;

    /** Boolean flag per ID; defaults to true on first read. */
    public final HashMap<String, Boolean> booleans;

    /**
     * Lists of view entries by key, kept apart from the single entries in viewEntries, which are
     * the only ones removeMatching prunes.
     */
    public final HashMap<String, List<ViewEntry>> viewEntryLists;
    public final HashMap<String, ViewEntry> viewEntries;

    public final HashMap<String, LayerEntry> layerEntries;
    public final HashMap<String, DataEntry> dataEntries;
    public final HashMap<String, ConfigEntry> configEntries;
    public final HashMap<String, StyleEntry> styleEntries;

    /**
     * Only set and read through setLoading and isLoading; nothing in this class acts on it.
     */
    public boolean loading;

    /** Notified by {@link #notifyListener()}. */
    public Listener listener;

    public ResourceCache() {
        checked = new HashMap<>();
        values = new HashMap<>();
        drawables = new HashMap<>();
        strings = new HashMap<>();
        drawableOverrides = new HashMap<>();
        widgetEntries = new HashMap<>();
        pageTransformers = new HashMap<>();
        audioEntries = new HashMap<>();
        resEntries = new HashMap<>();
        listenerLists = new HashMap<>();
        pageListeners = new HashMap<>();
        uiEntries = new HashMap<>();
        bindingEntries = new HashMap<>();
        actionEntries = new HashMap<>();
        booleans = new HashMap<>();
        viewEntryLists = new HashMap<>();
        viewEntries = new HashMap<>();
        layerEntries = new HashMap<>();
        dataEntries = new HashMap<>();
        configEntries = new HashMap<>();
        styleEntries = new HashMap<>();
    }

    /**
     * Checks once without the lock for speed and again inside it, so two threads racing on first
     * use still build just one instance.
     */
    public static ResourceCache getInstance() {
        if (instance == null) {
            synchronized (ResourceCache.class) {
                if (instance == null) {
                    instance = new ResourceCache();
                }
            }
        }
        return instance;
    }

    public void removeAudio(String id) {
        audioEntries.remove(id);
    }

    public void removeBoolean(String id) {
        booleans.remove(id);
    }

    public void removeConfig(String id) {
        configEntries.remove(id);
    }

    public void removeDrawable(String id) {
        drawables.remove(id);
    }

    public void removeString(String id) {
        strings.remove(id);
    }

    public void removeUi(String id) {
        uiEntries.remove(id);
    }

    public void removeData(String id) {
        dataEntries.remove(id);
    }

    /**
     * Each listener's host is cleared before the list is dropped so no listener keeps pointing at
     * it; null entries are skipped and an unknown ID is a no-op.
     */
    public void removeListeners(String id) {
        List<HostedListener> listeners = listenerLists.get(id);
        if (listeners != null) {
            for (HostedListener listener : listeners) {
                if (listener != null) {
                    listener.setHost(null);
                }
            }
        }
        listenerLists.remove(id);
    }

    public void removePageListener(String id) {
        pageListeners.remove(id);
    }

    public void removeRes(String id) {
        resEntries.remove(id);
    }

    public void removeWidgetEntry(String id) {
        widgetEntries.remove(id);
    }

    public void removeLayer(String id) {
        layerEntries.remove(id);
    }

    public void removeViewEntryList(String id) {
        viewEntryLists.remove(id);
    }

    /** Removes all view entries whose key contains the given substring. */
    public void removeMatching(String containsTag) {
        // Keys are gathered first and removed afterwards, since removing from the map while
        // iterating its entry set would throw ConcurrentModificationException. E.g. tag "row"
        // removes "row1" and "list_row" but keeps "col"; an empty tag matches every key and
        // removes them all.
        List<String> keysToRemove = new ArrayList<>();
        for (Map.Entry<String, ViewEntry> entry : viewEntries.entrySet()) {
            if (entry.getKey().contains(containsTag)) {
                keysToRemove.add(entry.getKey());
            }
        }
        for (String key : keysToRemove) {
            viewEntries.remove(key);
        }
    }

    public void removePageTransformers(String target) {
        pageTransformers.remove(target);
    }

    public void removeStyle(String id) {
        styleEntries.remove(id);
    }

    public void removeAction(String id) {
        actionEntries.remove(id);
    }

    public void removeDrawableOverride(String id) {
        drawableOverrides.remove(id);
    }

    public void removeBinding(String id) {
        bindingEntries.remove(id);
    }

    public UiEntry getUi(String id) {
        return uiEntries.get(id);
    }

    public Drawable getDrawable(String id) {
        return drawables.get(id);
    }

    public ConfigEntry getConfig(String id) {
        return configEntries.get(id);
    }

    public String getString(String id) {
        return strings.get(id);
    }

    public DataEntry getData(String id) {
        return dataEntries.get(id);
    }

    public boolean isChecked(String id) {
        // True only for IDs stored with TRUE; putChecked only ever stores true and nothing removes
        // from this map, so once checked an ID stays checked.
        return checked.containsKey(id) && Boolean.TRUE.equals(checked.get(id));
    }

    public List<HostedListener> getListeners(String id) {
        return listenerLists.get(id);
    }

    public AudioEntry getAudio(String id) {
        return audioEntries.get(id);
    }

    public PageListener getPageListener(String id) {
        return pageListeners.get(id);
    }

    public ResEntry getRes(String id) {
        return resEntries.get(id);
    }

    public WidgetEntry getWidgetEntry(String id) {
        return widgetEntries.get(id);
    }

    /** Returns the cached value, caching true when none is present. */
    public boolean getBoolean(String id) {
        // The first read of an unknown ID returns true and stores it, so later reads see the same
        // value until putBoolean changes it or removeBoolean resets it to the default.
        Boolean v = booleans.get(id);
        if (v == null) {
            v = true;
            putBoolean(id, true);
        }
        return v;
    }

    public List<ViewPager2.PageTransformer> getPageTransformers(String target) {
        return pageTransformers.get(target);
    }

    public LayerEntry getLayer(String id) {
        return layerEntries.get(id);
    }

    public ViewEntry getViewEntry(String id) {
        return viewEntries.get(id);
    }

    public List<ViewEntry> getViewEntryList(String id) {
        return viewEntryLists.get(id);
    }

    public StyleEntry getStyle(String id) {
        return styleEntries.get(id);
    }

    public Drawable getDrawableOverride(String key) {
        return drawableOverrides.get(key);
    }

    public ActionEntry getAction(String id) {
        return actionEntries.get(id);
    }

    /**
     * Comes from TimeSource rather than from any cached state.
     */
    public long getTimestamp() {
        return TimeSource.now();
    }

    public BindingEntry getBinding(String id) {
        return bindingEntries.get(id);
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * Like every put here, replaces any earlier value for the ID; HashMap also accepts a null ID
     * or value.
     */
    public void putConfig(String id, ConfigEntry value) {
        configEntries.put(id, value);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /** Notifies the listener, if one is set. */
    public void notifyListener() {
        // Read into a local so a listener swapped or cleared through setListener between the null
        // check and the call cannot cause a null dereference.
        Listener listener = this.listener;
        if (listener != null) {
            listener.onNotify();
        }
    }

    public void putBoolean(String id, boolean value) {
        booleans.put(id, value);
    }

    public void putDrawable(String id, Drawable d) {
        drawables.put(id, d);
    }

    public void putData(String id, DataEntry value) {
        dataEntries.put(id, value);
    }

    public void putChecked(String id) {
        checked.put(id, true);
    }

    public void putListeners(String id, List<HostedListener> listeners) {
        // Stores the caller's list itself, so later changes to that list show up through
        // getListeners and removeListeners.
        listenerLists.put(id, listeners);
    }

    public void putPageListener(String id, PageListener listener) {
        pageListeners.put(id, listener);
    }

    public void putAudio(String id, AudioEntry value) {
        audioEntries.put(id, value);
    }

    public void putRes(String id, ResEntry value) {
        resEntries.put(id, value);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void putWidgetEntry(String id, WidgetEntry value) {
        widgetEntries.put(id, value);
    }

    public void putLayer(String id, LayerEntry value) {
        layerEntries.put(id, value);
    }

    public void putViewEntry(String id, ViewEntry value) {
        viewEntries.put(id, value);
    }

    public void putStyle(String id, StyleEntry value) {
        styleEntries.put(id, value);
    }

    public void putViewEntryList(String key, List<ViewEntry> list) {
        viewEntryLists.put(key, list);
    }

    public void putDrawableOverride(String key, Drawable drawable) {
        drawableOverrides.put(key, drawable);
    }

    public void putString(String id, String value) {
        strings.put(id, value);
    }

    /** Callback invoked by {@link #notifyListener()}. */
    public interface Listener {
        void onNotify();
    }

    /**
     * Page callbacks stored per ID: items are fetched by position, and selection, removal,
     * addition and enabled-state changes are reported through it.
     */
    public interface PageListener {
        PageModel.Item getPageItem(int position);

        void onPageSelected(int position);

        void onPageRemoved(int id);

        void onPageAdded(int id);

        void onPageEnabled(boolean enabled);
    }

}
