/*
 * Builder that stores a context and one image path, then shows that image through Glide in a new
 * full-screen dialog on black. preview returns the builder as it is, and show uses the path set by
 * the last load call.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

/**
 * A full-screen preview of one picture: with(context).preview().load(path, MediaType.IMAGE).show().
 * A tap on the picture closes it.
 */
public class ImageLoader2 {

    private final Context context;
    /**
     * Set by load and read by show.
     */
    private String path;

    private ImageLoader2(Context context) {
        this.context = context;
    }

    public static ImageLoader2 with(Context context) {
        return new ImageLoader2(context);
    }

    public ImageLoader2 preview() {
        return this;
    }

    public ImageLoader2 load(String path, MediaType type) {
        this.path = path;
        return this;
    }

    public Dialog show() {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(context);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // A tap anywhere on the picture closes the dialog.
        imageView.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(imageView);
        // Glide loads into the view asynchronously, so the dialog can show before the image is
        // ready.
        ImageLoader.with(context).load(path).into(imageView);
        dialog.show();
        return dialog;
    }
}
