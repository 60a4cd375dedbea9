/*
 * Stand-in for CameraX's PreviewView (androidx.camera, not served by the registry): shows the
 * camera's pictures, and turns touches into metering points.
 */
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.camera.core.MeteringPointFactory;
import androidx.camera.core.Preview;

public class PreviewView extends FrameLayout {
    private final ImageView imageView;

    public PreviewView(Context context) {
        this(context, null);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return imageView::setImageBitmap;
    }

    public MeteringPointFactory getMeteringPointFactory() {
        // Plain division by the view's current size, ignoring where FIT_CENTER puts the picture;
        // CameraX's factory maps through the preview's transform.
        return new MeteringPointFactory(getWidth(), getHeight());
    }
}
