/*
 * Holds one file's details as plain strings, each read and written through its own getter and
 * setter, with no checks or conversion.
 */
package com.kathline.library1980.content;

/**
 * One file found by FileScanTask: its path, name, type, mime type, size, date and, for media, its
 * duration, title, artist and album.
 */
public class ZFileBean {

    /**
     * getFilePath and getPath both return this field, so setFilePath changes what either one
     * reports.
     */
    private String filePath;
    private String fileName;
    private String fileType;
    private String mimeType;
    /**
     * Size and date are stored as the text given; nothing here parses, formats or validates them.
     */
    private String size;
    private String date;
    /**
     * Duration, title, artist and album stay null until their setters run, so readers must allow
     * for null.
     */
    private String duration;
    private String title;
    private String artist;
    private String album;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * Same value as getFilePath; there is no separate path field.
     */
    public String getPath() {
        return filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * The extension without the dot, e.g. "mp4".
     */
    public String getFileType() {
        // Returned as it was set; this class does not derive it from fileName.
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getSize() {
        return size;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }
}
