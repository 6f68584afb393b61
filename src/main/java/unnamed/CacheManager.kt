package unnamed

import ru.quadenex.videocomfort.network.cache.FragmentCache

/**
 * The archive fragments loaded per camera (one FragmentCache for each camera uid), kept for the
 * session; written from its callers (the class was missing).
 */
class CacheManager : CacheRegistry<FragmentCache>() {

    override fun createCache(): FragmentCache = FragmentCache()

    fun getFragmentCache(cameraUid: String): FragmentCache = getOrCreate(cameraUid)!!
}
