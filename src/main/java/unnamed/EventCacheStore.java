/*
 * Gives CacheRegistry a new EventCache on each createCache call, passing it the shared CameraCache
 * and this store as its limit checker. The limit counts as exceeded once totalApproximateSize is
 * above 10 * 1024 * 1024, that is 10485760.
 */
package unnamed;

import androidx.annotation.NonNull;

import ru.quadenex.videocomfort.network.cache.EventCache;

public class EventCacheStore extends CacheRegistry<EventCache> implements LimitChecker {
  @NonNull
  private final CameraCache storage;

  public EventCacheStore(@NonNull CameraCache storage) {
    this.storage = storage;
  }

  @Override
  protected EventCache createCache() {
    return new EventCache(storage, this);
  }

  @Override
  public boolean isLimitExceeded() {
    return totalApproximateSize() > 10 * 1024 * 1024;
  }
}
