package unnamed;

import androidx.annotation.NonNull;

/**
 * Wraps a value of type {@code Z}.
 *
 * @param <Z> The type of data returned by this resource.
 */
public interface Resource<Z>
{

    /**
     * Class of the wrapped value, available without calling get.
     */
    @NonNull
    Class<Z> getResourceClass();

    @NonNull
    Z get();

    int getSize();

    void recycle();
}
