package unnamed

/**
 * The once-per-version start prompt (MainActivity calls it): a fresh launch of a new
 * app version resets the store and records the version; the prompt screen opens while the store
 * says it is ready.
 */
object StartupHelper {

    @JvmStatic
    fun requestPermission(store: VersionedStore, versionCode: Int) {
        if (store.getVersion() != versionCode) {
            store.reset()
            store.setVersion(versionCode)
            store.setDate(System.currentTimeMillis())
            store.commit()
        }
    }

    @JvmStatic
    fun isPermissionRequested(store: VersionedStore): Boolean = store.isReady()
}
