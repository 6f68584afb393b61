package unnamed

import ru.quadenex.videocomfort.network.cache.FragmentCache

/**
 * The archive fragments loaded per camera (one FragmentCache for each camera uid), kept for the
 * session.
 */
class CacheManager : CacheRegistry<FragmentCache>() {

    override fun createCache(): FragmentCache = FragmentCache()

    fun getFragmentCache(cameraUid: String): FragmentCache = getOrCreate(cameraUid)!!
}
