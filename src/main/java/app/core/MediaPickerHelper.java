/*
 * Builder over PictureSelector: create binds a selector to the context, selectType opens the
 * gallery model for one media type, and the other setters write into that model. selectType must
 * come before every other call, since they all use the model it creates.
 */
package app.core;

import android.content.Context;

import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;

/**
 * Opens PictureSelector's gallery: create(context).selectType(MediaTypes.ofImage())...forResult(listener).
 */
public final class MediaPickerHelper {
    private final PictureSelector selector;
    /**
     * Null until selectType runs.
     */
    private PictureSelectionModel model;

    private MediaPickerHelper(Context context) {
        selector = PictureSelector.create(context);
    }

    public static MediaPickerHelper create(Context context) {
        return new MediaPickerHelper(context);
    }

    public MediaPickerHelper selectType(int mimeType) {
        model = selector.openGallery(mimeType);
        return this;
    }

    public MediaPickerHelper setMaxSelectNum(int maxSelectNum) {
        model.setMaxSelectNum(maxSelectNum);
        return this;
    }

    public MediaPickerHelper setDisplayCamera(boolean displayCamera) {
        model.isDisplayCamera(displayCamera);
        return this;
    }

    public MediaPickerHelper setImageEngine(ImageEngine engine) {
        model.setImageEngine(engine);
        return this;
    }

    /**
     * Starts the picker; the listener receives the chosen items or a cancel.
     */
    public void forResult(OnPickResultListener<LocalMedia> listener) {
        model.forResult(listener);
    }
}
