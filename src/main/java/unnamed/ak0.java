/*
 * A deprecated pair of Glide configuration callbacks: one registers components on the Registry,
 * the other applies options to the GlideBuilder, and both are given a context.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;

@Deprecated
public interface ak0 {
    void registerComponents(@NonNull Context context, @NonNull Glide glide,
                            @NonNull Registry registry);

    void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder);
}
