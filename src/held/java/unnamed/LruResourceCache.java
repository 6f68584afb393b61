package unnamed;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * An LRU cache of resources that notifies a listener when a resource is removed.
 */
public class LruResourceCache extends LruCache<CacheKey, Resource<?>> implements MemoryTrimmable {

    /**
     * Holds one listener only. setListener replaces any earlier one.
     */
    private MemoryTrimmable.Listener listener;

    //region : Overrides {LruCache}

    // Calculate the size of every Resource element
    @Override
    protected int sizeOf(@Nullable Resource<?> value) {
        if (value == null) {
            // A null value falls back to the base class size.
            return super.sizeOf(null);
        }

        // Sizes come from Resource.getSize, so the constructor's size is in the same units.
        return value.getSize();
    }

    // Notifies the listener of a removed Resource
    @Override
    protected void entryRemoved(@NonNull CacheKey key, @Nullable Resource<?> oldValue) {
        // Check if client has notification enabled and notify it
        if(listener != null && oldValue != null) {
            // Removals with a null old value do not reach the listener.
            listener.onResourceRemoved(oldValue);
        }
    }

    //endregion : Overrides {LruCache}

    //region : Overrides {MemoryTrimmable}

    // User defined Resource removal notification
    @Override
    public void setListener(@NonNull Listener l) {

        listener = l;
    }

    // Trims the cache according to the given trim memory level
    @SuppressLint("InlinedApi")
    @Override
    public void onTrimMemory(int level) {
        // At 40 or above the cache is emptied. From 20 to 39, or exactly 15, it is halved, for
        // example 600 to 300. Every other level leaves it alone.
        if (level >= 40) {
            // Remove everything
            evictAll();
        } else if (level >= 20 || level == 15) {
            // Trim to half the current size
            trimToSize(getCurrentSize() / 2);
        }
    }

    //endregion : Overrides {MemoryTrimmable}

    //region : Constructor

    public LruResourceCache(long size){
        super(size);
    }
    //endregion : Constructor

}
