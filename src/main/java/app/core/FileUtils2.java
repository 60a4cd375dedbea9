package app.core;

import java.util.Arrays;
import java.util.Locale;

/**
 * The extension lists the file screens scan for, and the type checks on a file's extension (or
 * name) and mime type.
 */
public class FileUtils2 {

    public static final String[] imageExtensions = {"jpg", "jpeg", "png", "gif", "bmp", "webp", "heic"};
    public static final String[] videoExtensions = {"mp4", "3gp", "mkv", "avi", "mov", "flv", "wmv", "webm", "m4v"};
    public static final String[] audioExtensions = {"mp3", "wav", "aac", "flac", "ogg", "m4a", "amr", "wma"};
    public static final String[] documentExtensions = {"doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt"};
    public static final String[] officeExtensions = {"doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt"};
    public static final String[] compressedExtensions = {"zip"};

    public static boolean isAudioFile(String type, String mimeType) {
        return isOfType(type, mimeType, "audio/", audioExtensions);
    }

    public static boolean isVideoFile(String type, String mimeType) {
        return isOfType(type, mimeType, "video/", videoExtensions);
    }

    public static boolean isImageFile(String type, String mimeType) {
        return isOfType(type, mimeType, "image/", imageExtensions);
    }

    /**
     * The mime type decides when it is known; otherwise the text after the last dot of type (an
     * extension or a file name) is looked up in the list.
     */
    private static boolean isOfType(String type, String mimeType, String mimePrefix, String[] extensions) {
        if (mimeType != null && mimeType.contains("/")) {
            return mimeType.startsWith(mimePrefix);
        }
        if (type == null) {
            return false;
        }
        String ext = type.substring(type.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        return Arrays.asList(extensions).contains(ext);
    }
}
