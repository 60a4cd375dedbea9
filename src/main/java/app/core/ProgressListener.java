/*
 * Receives progress callbacks for a file operation: an idle state, plus per-file start, progress,
 * completion, error and info events carrying byte counts and file names.
 */
package app.core;

public interface ProgressListener {

    void onIdle();

    void onFileStarted(long totalOperationBytes, long totalFileBytes, String fileName, String filePath);

    void onFileProgress(long remain, long total, String fileName, String filePath);

    void onFileDone(long remain, long total, String fileName, String filePath);

    void onFileError(String fileName, String filePath);

    void onFileInfo(long remain, String fileName, String filePath);
}
