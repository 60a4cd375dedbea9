package app.core;

import com.luck.picture.lib.config.SelectMimeType;

/**
 * The picture picker's media types (ofImage, ofVideo, ...), as PictureSelector's SelectMimeType.
 */
public class MediaTypes extends SelectMimeType {
}
