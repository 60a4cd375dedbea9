/*
 * Describes one file in a transfer. The sender builds it from a File and adds the MD5 and sender
 * name. The receiver fills the same fields from the header it reads, and both tasks pass it to the
 * progress listener.
 */
package com.welnovel.filetransmission1980.entitys;

import java.io.File;

/**
 * One file of a transfer: the header that the sender writes before the bytes.
 */
public class FileTransfer {

    private String fileName;

    private String filePath;

    /**
     * fileSize is the number of bytes that the copy loop moves; the receiver reads exactly this
     * many.
     */
    private long fileSize;

    /**
     * The MD5 is a hex string; the receiver compares it ignoring case.
     */
    private String md5;

    private String senderName;

    public FileTransfer() {
    }

    /**
     * Only the name, absolute path and length are taken from the file; md5 and senderName stay
     * null until they are set.
     */
    public FileTransfer(File file) {
        this.fileName = file.getName();
        this.filePath = file.getAbsolutePath();
        this.fileSize = file.length();
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    @Override
    public String toString() {
        // Every field appears in the text, including nulls.
        return "FileTransfer{fileName='" + fileName + "', filePath='" + filePath + "', fileSize=" + fileSize
                + ", md5='" + md5 + "', senderName='" + senderName + "'}";
    }
}
