/*
 * Holds a thread-safe map from RequestKey to any value, emptied only through clearCache.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap
import javax.inject.Inject

class KeyedCache @Inject constructor() {

    val cache: ConcurrentMap<RequestKey, Any> = ConcurrentHashMap()

    fun clearCache() {
        cache.clear()
    }
}
