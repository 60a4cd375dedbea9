package app.core;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.utils.PictureFileUtils;

/**
 * The file path behind a content Uri, handed on to PictureSelector's PictureFileUtils.
 */
public class ContentUriPathResolver {

    public static String getPath(Context context, Uri uri) {
        return PictureFileUtils.getPath(context, uri);
    }
}
