package com.prilania.newtoolfile1980.entitys;

/**
 * A compress or extract record: the file it made or read, its name and size as text, the key
 * (ZipRecordActivity.FILE_COMPRESS or FILE_UNZIP) and when it happened.
 */
public class RecordTransEntity {
    private long id;
    private String path;
    private String name;
    private String key;
    private String size;
    private long createTime;
    private String time;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
