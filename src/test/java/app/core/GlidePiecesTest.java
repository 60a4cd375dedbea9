/*
 * Unit tests for Glide helpers: a coordinator that runs a primary and a secondary load request, a
 * load-path cache, a drawable-to-bytes transcoder, a UI-mode cache key and a view target factory.
 * FakeRequest writes each begin and clear into the shared events list, so the tests can assert the
 * exact order in which a coordinator drives its two requests.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GlidePiecesTest {
    /**
     * Shared by every FakeRequest of a test; JUnit builds a new test object for each test method,
     * so the list starts empty each time.
     */
    private final List<String> events = new ArrayList<>();

    /** Records begin and clear calls; a success is set by the test. */
    private class FakeRequest implements LoadRequest {
        final String name;
        /**
         * Lets a test mark the request as showing an image without running a load.
         */
        boolean resourceSet;

        FakeRequest(String name) {
            this.name = name;
        }

        public void begin() {
            events.add(name + ".begin");
        }

        public void clear() {
            events.add(name + ".clear");
        }

        public void pause() {
        }

        public boolean isRunning() {
            return false;
        }

        public boolean isComplete() {
            return false;
        }

        public boolean isCleared() {
            return false;
        }

        public boolean isAnyResourceSet() {
            return resourceSet;
        }

        /**
         * Only the very same object counts as equivalent.
         */
        public boolean isEquivalentTo(LoadRequest other) {
            return other == this;
        }
    }

    @Test
    public void coordinatorStartsSecondaryFirstAndLetsOnlyPrimarySetImage() {
        // No parent is given, so this pair is its own root.
        RequestCoordinatorPair pair = new RequestCoordinatorPair(new Object(), null);
        FakeRequest primary = new FakeRequest("primary");
        FakeRequest secondary = new FakeRequest("secondary");
        pair.setRequests(primary, secondary);
        // A pair that has never begun reports itself cleared.
        assertTrue(pair.isCleared());

        // The secondary begins before the primary, and only the primary may put its image into the
        // view.
        pair.begin();
        assertEquals(Arrays.asList("secondary.begin", "primary.begin"), events);
        assertTrue(pair.isRunning());
        assertTrue(pair.canSetImage(primary));
        assertFalse(pair.canSetImage(secondary));

        // The primary's success clears the unfinished secondary, which may no longer notify.
        pair.requestSucceeded(primary);
        // The third event, right after the two begins.
        assertEquals("secondary.clear", events.get(2));
        assertTrue(pair.isComplete());
        assertFalse(pair.canNotifyCleared(secondary));

        // A begin after success starts the primary only.
        pair.begin();
        // subList(3, 4) is the fourth event, the one this begin added: the secondary is not
        // started again after the pair completed.
        assertEquals(Arrays.asList("primary.begin"), events.subList(3, 4));

        primary.resourceSet = true;
        // With a resource already set, canSetImage turns false even for the primary.
        assertFalse(pair.canSetImage(primary));

        pair.clear();
        // Events five and six: clear stops the secondary before the primary.
        assertEquals(Arrays.asList("secondary.clear", "primary.clear"), events.subList(4, 6));
        assertTrue(pair.isCleared());
    }

    @Test
    public void onlyPrimarySuccessReachesParent() {
        RequestCoordinatorPair parent = new RequestCoordinatorPair(new Object(), null);
        parent.setRequests(new FakeRequest("a"), new FakeRequest("b"));
        RequestCoordinatorPair pair = new RequestCoordinatorPair(new Object(), parent);
        FakeRequest primary = new FakeRequest("primary");
        FakeRequest secondary = new FakeRequest("secondary");
        pair.setRequests(primary, secondary);

        // getRoot walks up to the parent pair.
        assertSame(parent, pair.getRoot());
        // A secondary success completes neither the pair nor its parent, and the secondary may
        // still report being cleared.
        pair.requestSucceeded(secondary);
        assertFalse(pair.isComplete());
        assertFalse(parent.isComplete());
        assertTrue(pair.canNotifyCleared(secondary));

        // A primary success completes the parent too; the secondary had already succeeded, so it
        // is not cleared.
        pair.requestSucceeded(primary);
        assertTrue(parent.isComplete());
        assertFalse(events.contains("secondary.clear"));
    }

    @Test
    public void loadPathCacheTellsMissFromCachedEmptyPath() {
        LoadPathCache cache = new LoadPathCache();
        // A triple that was never stored gives null.
        assertNull(cache.get(String.class, Bitmap.class, Drawable.class));

        // Storing null records a known empty path; get then returns a marker that isEmptyPath
        // recognises. A different transcode class is still a miss, and null itself is not an empty
        // path.
        cache.put(String.class, Bitmap.class, Drawable.class, null);
        assertTrue(cache.isEmptyPath(cache.get(String.class, Bitmap.class, Drawable.class)));
        assertNull(cache.get(String.class, Bitmap.class, Bitmap.class));
        assertFalse(cache.isEmptyPath(null));
    }

    @Test
    public void drawableTranscoderChoosesByDrawableType() {
        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        byte[] bytes = {1};
        List<Bitmap> received = new ArrayList<>();
        // The middle argument handles bitmaps and the last one gifs; the gif one fails the test if
        // it is ever called.
        DrawableBytesTranscoder transcoder = new DrawableBytesTranscoder(new BitmapPoolAdapter(),
                (resource, options) -> {
                    received.add(resource.get());
                    return new SimpleResource<>(bytes);
                },
                (resource, options) -> {
                    throw new AssertionError("gif transcoder used");
                });

        // A BitmapDrawable goes to the bitmap transcoder with its own Bitmap, and that
        // transcoder's bytes come back unchanged; a ColorDrawable is handled by neither, so the
        // result is null.
        Resource<byte[]> result = transcoder.transcode(new SimpleResource<>(new BitmapDrawable(null, bitmap)), new Options());
        assertSame(bytes, result.get());
        assertSame(bitmap, received.get(0));
        assertNull(transcoder.transcode(new SimpleResource<>(new ColorDrawable()), new Options()));
    }

    @Test
    public void uiModeKeyEqualsOnlyWithSameModeAndVersion() {
        Context context = RuntimeEnvironment.getApplication();
        // Two keys built from the same context are equal and share a hash code, so they find the
        // same cache entry.
        CacheKey key = UiModeKey.create(context);
        assertEquals(key, UiModeKey.create(context));
        assertEquals(key.hashCode(), UiModeKey.create(context).hashCode());

        CacheKey version = AppVersionKey.obtain(context);
        // The same app version with a different night mode must give unequal keys, so day and
        // night images are cached apart.
        assertNotEquals(new UiModeKey(Configuration.UI_MODE_NIGHT_NO, version), new UiModeKey(Configuration.UI_MODE_NIGHT_YES, version));
    }

    @Test
    public void targetFactoryChoosesByResourceClass() {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        ViewTargetFactory factory = new ViewTargetFactory();
        // Bitmap gets a bitmap target and a Drawable subclass a drawable target; any other class
        // is refused with IllegalArgumentException.
        assertTrue(factory.buildTarget(view, Bitmap.class) instanceof BitmapImageViewTarget);
        assertTrue((Object) factory.buildTarget(view, BitmapDrawable.class) instanceof DrawableImageViewTarget);
        try {
            factory.buildTarget(view, String.class);
            throw new AssertionError("String accepted");
        } catch (IllegalArgumentException expected) {
        }
    }
}
