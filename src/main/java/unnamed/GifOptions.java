package unnamed;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.DecodeFormat;

/**
 * Both are memory options identified by these key strings; changing a string makes it a different
 * option.
 */
public final class GifOptions {
    /**
     * Decode format used for GIFs. Defaults to {@code DecodeFormat.DEFAULT}.
     */
    public static final Option<DecodeFormat> DECODE_FORMAT =
            Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat", DecodeFormat.DEFAULT);

    /**
     * Whether GIF animation is disabled. Defaults to {@code false}.
     */
    public static final Option<Boolean> DISABLE_ANIMATION =
            Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", false);
}
