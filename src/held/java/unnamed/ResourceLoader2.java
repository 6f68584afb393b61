/*
 * A loader typed on two parameters: load takes a GlideRegistry and never returns null, and release
 * is a separate hook.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface ResourceLoader2<T, Y> {
    void release();

    @NonNull
    LoadResult<T, Y> load(@NonNull GlideRegistry registry);
}
