package app.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The files chosen in the file picker, in the order they were chosen, kept by path.
 */
public final class SelectionStore {
    public static final SelectionStore INSTANCE = new SelectionStore();
    private final Map<String, FileEntry> selected = new LinkedHashMap<>();

    public boolean contains(String path) {
        return selected.containsKey(path);
    }

    /**
     * Adds the entry when it is not chosen yet, removes it otherwise, and marks it accordingly.
     */
    public void toggle(FileEntry entry) {
        entry.isSelected = selected.remove(entry.getFilePath()) == null;
        if (entry.isSelected) {
            selected.put(entry.getFilePath(), entry);
        }
    }

    public List<String> getPaths() {
        return new ArrayList<>(selected.keySet());
    }

    public void clear() {
        selected.clear();
    }
}
