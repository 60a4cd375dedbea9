/*
 * Holds one installed app's details in public fields that callers may read directly. Setters exist
 * for every field; getters exist only for some of them.
 */
package com.welnovel.filetransmission1980.entitys;

import android.graphics.Bitmap;

/**
 * An app as the app lists show it: uid, label, package name, icon, the APK path and its size as
 * text.
 */
public class AppInfo {
    /**
     * uid, icon and classname have no getters and are read from the public fields.
     */
    public int uid;
    public String label;
    public String package_name;
    public Bitmap icon;
    public String classname;
    public String sourceDir;
    /**
     * The size is stored as text, not as a count of bytes.
     */
    public String size;

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public String getSourceDir() {
        return sourceDir;
    }

    public void setSourceDir(String sourceDir) {
        this.sourceDir = sourceDir;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
