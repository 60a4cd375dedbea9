package app.core;

import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

/**
 * Returns the resource unchanged: Glide's UnitTranscoder.
 */
public class IdentityTranscoder<Z> extends UnitTranscoder<Z> {
}
