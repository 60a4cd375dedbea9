/*
 * Stores one transfer record as plain fields with getters and setters. The type and fileType
 * strings classify the record, and no value is checked on set.
 */
package com.welnovel.filetransmission1980.entitys;

/**
 * One stored transfer record. type is "send" or "receive"; fileType is the kind of file
 * ("type_picture", "type_video", "type_audio", "type_apk", "type_phone"), by which the record
 * screens list them.
 */
public class TransmissionRecordEntity {

    /**
     * id is 0 until it is set.
     */
    private long id;

    private String name;

    private String path;

    /**
     * The size is kept in two forms: size as text and originalSize as a number. Neither setter
     * derives one from the other, so a caller must set both.
     */
    private String size;

    private long originalSize;

    /**
     * createTime is a plain long; no unit is enforced here.
     */
    private long createTime;

    private String type;

    private String fileType;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public long getOriginalSize() {
        return originalSize;
    }

    public void setOriginalSize(long originalSize) {
        this.originalSize = originalSize;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }
}
