package com.prilania.newtoolfile1980;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // utilcode's own init provider is not merged into this manifest, so its utils get the
        // application here (ToastUtils, FileUtils and the rest read it through Utils.getApp()).
        Utils.init(this);
    }
}
