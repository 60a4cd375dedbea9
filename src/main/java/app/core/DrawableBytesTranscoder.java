/*
 * Turns a Glide drawable resource into bytes by choosing one of two injected transcoders from the
 * drawable's runtime type. transcode unwraps the resource and wraps a bitmap drawable's bitmap in
 * a pool-backed BitmapResource for the bitmap transcoder. It hands GIF drawables to the GIF
 * transcoder after an unchecked cast, and any other drawable yields null.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

public final class DrawableBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {
    /**
     * Pool passed to BitmapResource.obtain, so the wrapped bitmap can go back to it when that
     * resource is recycled.
     */
    public final BitmapPool bitmapPool;
    public final ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder;
    public final ResourceTranscoder<GifDrawable, byte[]> gifTranscoder;

    public DrawableBytesTranscoder(@NonNull BitmapPool bitmapPool, @NonNull ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder, @NonNull ResourceTranscoder<GifDrawable, byte[]> gifTranscoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapTranscoder = bitmapTranscoder;
        this.gifTranscoder = gifTranscoder;
    }

    /**
     * Changes the resource's type with no check, so callers must first confirm that the held
     * drawable is a GifDrawable, as transcode does.
     */
    @NonNull
    public static Resource<GifDrawable> castToGifResource(@NonNull Resource<Drawable> resource) {
        return (Resource<GifDrawable>) (Resource) resource;
    }

    @Override
    @Nullable
    public Resource<byte[]> transcode(@NonNull Resource<Drawable> toTranscode, @NonNull Options options) {
        Drawable drawable = toTranscode.get();
        if (drawable instanceof BitmapDrawable) {
            return bitmapTranscoder.transcode(BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), bitmapPool), options);
        }
        if (drawable instanceof GifDrawable) {
            return gifTranscoder.transcode(castToGifResource(toTranscode), options);
        }
        // Drawables of any other type, such as a ColorDrawable, are not transcoded.
        return null;
    }
}
