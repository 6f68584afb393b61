package unnamed

import javax.inject.Inject
import ru.quadenex.core.di.scope.ApplicationScope

/**
 * The uids of the account's cameras that geofence rules may name: kept in step with each fetched
 * camera list and with deletions (CameraInteractorImpl).
 */
@ApplicationScope
class GeofenceHelper @Inject constructor() {

    private val uids = linkedSetOf<String>()

    @Synchronized
    fun updateCameraUids(cameraUids: List<String>) {
        uids.clear()
        uids.addAll(cameraUids)
    }

    @Synchronized
    fun removeCamera(cameraUid: String) {
        uids.remove(cameraUid)
    }

    @Synchronized
    fun cameraUids(): Set<String> = uids.toSet()
}
