package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Encoder;
import androidx.annotation.NonNull;

import com.bumptech.glide.load.EncodeStrategy;

/**
 * Encoder for resources that also tells which {@link EncodeStrategy} to use.
 *
 * @param <T> the type of data within the resource.
 */
public interface EncodeStrategyProvider<T> extends Encoder<Resource<T>> {

    /**
     * Returns the EncodeStrategy to use for the given {@link Options}.
     */
    @NonNull
    EncodeStrategy getEncodeStrategy(@NonNull Options options);
}
