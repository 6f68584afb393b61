package unnamed

interface CacheCleanupService {
    /**
     * The cleanup outcome is reported through the returned z21.
     */
    fun runCleanup(): z21<Unit>
}
