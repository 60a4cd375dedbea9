package com.prilania.newtoolfile1980.entitys;

/**
 * A collected app, stored by its package name.
 */
public class AppCollectEntity {
    private String packageName;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
