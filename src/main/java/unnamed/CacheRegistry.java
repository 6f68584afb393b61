/*
 * Keeps one cache per string key and creates each one lazily through the subclass's createCache.
 * The registry is a plain HashMap with no synchronization.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import ru.quadenex.videocomfort.network.cache.RangeCache;

public abstract class CacheRegistry<Cache extends RangeCache> {
   private final Map<String, Cache> cacheMap = new HashMap();

   public void clearAll() {
      Collection<Cache> caches = this.cacheMap.values();
      Iterator iterator = caches.iterator();

      while(iterator.hasNext()) {
         Cache cache = (Cache)iterator.next();
         cache.clear();
      }

      // The map is emptied only after each cache has been cleared. The next getOrCreate for any
      // key then builds a fresh cache rather than reusing a cleared one.
      this.cacheMap.clear();
   }

   @Nullable
   public Cache getOrCreate(String key) {
      // The check is on the key, not the value, so a null returned by createCache is stored and
      // returned on every later call without another creation attempt.
      if (!this.cacheMap.containsKey(key)) {
         this.cacheMap.put(key, this.createCache());
      }

      return (Cache)this.cacheMap.get(key);
   }

   protected abstract Cache createCache();

   @Nullable
   public Cache get(String key) {
      // Unlike getOrCreate, this never creates a cache and returns null for a key not yet seen.
      return (Cache)this.cacheMap.get(key);
   }

   // Sums the sizes of the caches that can report one; the others are skipped.
   long totalApproximateSize() {
      long amount = 0L;

      for (Cache cache : this.cacheMap.values()) {
         if (cache instanceof ApproximatedAmountProvider) {
            amount += ((ApproximatedAmountProvider)cache).getApproximatedAmount();
         }
      }

      return amount;
   }
}
