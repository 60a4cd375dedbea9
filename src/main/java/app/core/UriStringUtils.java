package app.core;

import com.luck.picture.lib.config.PictureMimeType;

/**
 * Uri string checks, handed on to PictureSelector's PictureMimeType.
 */
public class UriStringUtils {

    public static boolean isContentUri(String uri) {
        return PictureMimeType.isContent(uri);
    }
}
