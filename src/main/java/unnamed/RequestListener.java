/*
 * Callbacks for an image request. One is called on failure with a possibly null exception, the
 * other when the resource is ready; both receive the model, the target and a flag for the first
 * resource, and each returns a boolean.
 */
package unnamed;

import com.bumptech.glide.request.target.Target;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

public interface RequestListener<R> {

    boolean onLoadFailed(@Nullable GlideException e, Object model,
                         Target<R> target, boolean isFirstResource);

    boolean onResourceReady(R resource, Object model, Target<R> target,
                            DataSource dataSource, boolean isFirstResource);
}
