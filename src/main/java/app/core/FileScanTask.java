/*
 * Runs each scan on a new background thread: extensions are lowercased, the media store is queried
 * first, then external storage is walked for files it missed, with results keyed by absolute path
 * so each file appears once. The merged list is sorted by last-modified time and delivered through
 * a Handler on the main looper.
 */
package app.core;

import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.kathline.library1980.content.ZFileBean;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Finds the files with the given extensions in the media store and on the device's storage, off
 * the main thread, and hands the list (newest first) to the listener on the main thread.
 */
public class FileScanTask implements FileLoadListeners {

    private final Context context;
    private final LoadListener listener;

    public FileScanTask(Context context, LoadListener listener) {
        // The application context is held because the background thread may outlive the screen
        // that started the scan.
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    @Override
    public void scan(String[] extensions) {
        new Thread(() -> {
            // A null array scans with no extensions, which finds nothing: the query returns early
            // and the walk matches no file.
            List<ZFileBean> list = scanNow(extensions == null ? new String[0] : extensions);
            // The listener is called on the main thread even when the list is empty.
            new Handler(Looper.getMainLooper()).post(() -> listener.invoke(list));
        }).start();
    }

    private List<ZFileBean> scanNow(String[] extensions) {
        List<String> exts = new ArrayList<>();
        for (String ext : extensions) {
            // Lowercased with Locale.ROOT so matching doesn't depend on the device language;
            // extension() lowercases the same way.
            exts.add(ext.toLowerCase(Locale.ROOT));
        }
        // Keyed by absolute path; the insertion order kept here is replaced by the sort below.
        Map<String, ZFileBean> found = new LinkedHashMap<>();
        queryMediaStore(exts, found);
        walk(Environment.getExternalStorageDirectory(), exts, found);
        List<ZFileBean> list = new ArrayList<>(found.values());
        // Newest first, since b is compared before a; a file that has vanished reports
        // lastModified 0 and goes last.
        list.sort((a, b) -> Long.compare(new File(b.getFilePath()).lastModified(), new File(a.getFilePath()).lastModified()));
        return list;
    }

    private void queryMediaStore(List<String> exts, Map<String, ZFileBean> found) {
        if (exts.isEmpty()) return;
        StringBuilder selection = new StringBuilder();
        String[] args = new String[exts.size()];
        for (int i = 0; i < exts.size(); i++) {
            // One "DATA LIKE ?" clause per extension joined by OR; e.g. mp3 and wav give args
            // "%.mp3" and "%.wav".
            selection.append(i == 0 ? "" : " OR ").append(MediaStore.MediaColumns.DATA).append(" LIKE ?");
            args[i] = "%." + exts.get(i);
        }
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Files.getContentUri("external"),
                null, selection.toString(), args, null)) {
            while (cursor != null && cursor.moveToNext()) {
                File file = new File(column(cursor, MediaStore.MediaColumns.DATA));
                // Rows whose path no longer names an existing file are skipped, and the extension
                // is checked again with the same rule the walk uses.
                if (!file.isFile() || !exts.contains(extension(file))) continue;
                ZFileBean bean = toBean(file, column(cursor, MediaStore.MediaColumns.MIME_TYPE));
                // Duration, title, artist and album are read only if the cursor has such columns,
                // as column returns null otherwise; duration is milliseconds turned into clock
                // text.
                String duration = column(cursor, "duration");
                if (duration != null) bean.setDuration(formatDuration(Long.parseLong(duration)));
                // The media store title replaces the name-without-extension default from toBean
                // only when present.
                if (column(cursor, "title") != null) bean.setTitle(column(cursor, "title"));
                bean.setArtist(column(cursor, "artist"));
                bean.setAlbum(column(cursor, "album"));
                // Same key the walk checks, so the walk skips files already found here.
                found.put(file.getAbsolutePath(), bean);
            }
        } catch (SecurityException e) {
            // Without access to the media store the storage walk below still finds the files.
        }
    }

    /**
     * Adds the files under dir that the media store did not list, skipping hidden folders.
     */
    private void walk(File dir, List<String> exts, Map<String, ZFileBean> found) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            // Names starting with a dot are skipped for folders and files alike, so hidden folders
            // are never entered.
            if (file.getName().startsWith(".")) continue;
            if (file.isDirectory()) {
                walk(file, exts, found);
            } else if (exts.contains(extension(file)) && !found.containsKey(file.getAbsolutePath())) {
                found.put(file.getAbsolutePath(), toBean(file, null));
            }
        }
    }

    private static ZFileBean toBean(File file, String mimeType) {
        ZFileBean bean = new ZFileBean();
        String ext = extension(file);
        bean.setFilePath(file.getAbsolutePath());
        bean.setFileName(file.getName());
        bean.setFileType(ext);
        // The media store mime type comes first; otherwise it is guessed from the extension, which
        // can give null for an unknown one.
        bean.setMimeType(mimeType != null ? mimeType : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext));
        bean.setSize(FileRemover.formatFileSize(file.length()));
        bean.setDate(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(file.lastModified())));
        bean.setTitle(com.blankj.utilcode.util.FileUtils.getFileNameNoExtension(file));
        return bean;
    }

    private static String extension(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // Text after the last dot, lowercased, or "" when there is no dot; e.g. "Song.Remix.MP3"
        // gives "mp3" and "README" gives "".
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    private static String column(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        // getColumnIndex returns -1 for a column the cursor lacks, which becomes null here.
        return index < 0 ? null : cursor.getString(index);
    }

    /**
     * Milliseconds as "mm:ss", or "h:mm:ss" from one hour on.
     */
    private static String formatDuration(long millis) {
        // E.g. 3725000 ms is 3725 s, an hour or more, giving 1:02:05; 65000 ms gives 01:05.
        long s = millis / 1000;
        return s >= 3600 ? String.format(Locale.US, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
                : String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }
}
