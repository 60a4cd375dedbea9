/*
 * Maps lower-cased file extensions to one of three media kinds through a static table filled once
 * when the class loads. getFileType takes the text after the last dot, lower-cases it in the root
 * locale and looks it up. The is...FileType checks only compare the stored kind number with a
 * constant.
 */
package com.welnovel.filetransmission1980.utils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Tells the kind of a media file from its extension.
 */
public class MediaFile {

    public static final int FILE_TYPE_AUDIO = 1;
    public static final int FILE_TYPE_VIDEO = 2;
    public static final int FILE_TYPE_IMAGE = 3;

    public static class MediaFileType {
        public final int fileType;

        MediaFileType(int fileType) {
            this.fileType = fileType;
        }
    }

    /**
     * Keyed by the extension without its dot, in lower case; every key holds its own MediaFileType
     * object.
     */
    private static final Map<String, MediaFileType> TYPES = new HashMap<>();

    static {
        add(FILE_TYPE_AUDIO, "mp3", "m4a", "aac", "wav", "ogg", "flac", "amr", "mid", "midi");
        add(FILE_TYPE_VIDEO, "mp4", "m4v", "3gp", "3gpp", "mkv", "webm", "avi", "mov", "flv", "wmv");
        add(FILE_TYPE_IMAGE, "jpg", "jpeg", "png", "gif", "webp", "bmp", "heic", "heif");
    }

    /**
     * An extension given twice would keep the kind from the later put.
     */
    private static void add(int fileType, String... extensions) {
        for (String extension : extensions) {
            TYPES.put(extension, new MediaFileType(fileType));
        }
    }

    /**
     * The type of the file by its extension, or null when it is not a known media file.
     */
    public static MediaFileType getFileType(String path) {
        // For "clip.MP4" the dot is at 4, and "MP4" becomes "mp4", which maps to video. For
        // "dir.v1/notes" the extension read is "v1/notes", which is not in the table, so the
        // result is null; a path with no dot also gives null.
        int dot = path.lastIndexOf('.');
        return dot < 0 ? null : TYPES.get(path.substring(dot + 1).toLowerCase(Locale.ROOT));
    }

    public static boolean isAudioFileType(int fileType) {
        return fileType == FILE_TYPE_AUDIO;
    }

    public static boolean isVideoFileType(int fileType) {
        return fileType == FILE_TYPE_VIDEO;
    }

    public static boolean isImageFileType(int fileType) {
        return fileType == FILE_TYPE_IMAGE;
    }
}
