/*
 * Mutable record of a file-system entry that holds a name, a path, directory and selection flags,
 * and a link to its parent node. The constructor rejects a null name or path through Kotlin
 * parameter checks, but parent may be null. Only isHidden stays fixed after construction.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class FileEntry implements FileNode {
    public final boolean isHidden;
    public boolean isDir;
    /**
     * Selection state, set at construction and reachable only through this public field.
     */
    public boolean isSelected;
    public String fileName;
    public String filePath;
    /**
     * Parent node, which may be null and can be replaced later through setParent.
     */
    public ParentNode parent;

    public FileEntry(String fileName, String filePath, boolean isDir, ParentNode parent, boolean isHidden, boolean isSelected) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        this.fileName = fileName;
        this.filePath = filePath;
        this.isDir = isDir;
        this.parent = parent;
        this.isHidden = isHidden;
        this.isSelected = isSelected;
    }

    public final ParentNode getParent() {
        return this.parent;
    }

    public final void setParent(ParentNode parent) {
        this.parent = parent;
    }

    public String getFileName() {
        return this.fileName;
    }

    @Override
    public String getFilePath() {
        return this.filePath;
    }

    public final boolean isDir() {
        return this.isDir;
    }

    public final void setDir(boolean isDir) {
        this.isDir = isDir;
    }

    public final boolean isHidden() {
        return this.isHidden;
    }
}
