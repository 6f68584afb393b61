/*
 * Maps a non-null throwable to another throwable, or to null.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ErrorMapper {
    @Nullable
    Throwable mapError(@NonNull Throwable throwable);
}
