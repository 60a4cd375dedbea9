package app.core;

/**
 * A file or folder shown by the file picker.
 */
public interface FileNode {
    String getFilePath();
}
