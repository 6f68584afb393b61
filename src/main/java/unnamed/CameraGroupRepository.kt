/*
 * A reactive contract for camera groups. It offers Observables for the group count and for newly
 * created groups, and Singles for camera and group lists with an optional cache check.
 * Completables cover updates and deletions.
 */
package unnamed

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.swagger.server.network.models.CameraGroupType
import io.swagger.server.network.models.CameraType

interface CameraGroupRepository {

    fun observeGroupCount(): Observable<Int>

    fun observeCreatedGroup(): Observable<CameraGroupType>

    /**
     * The defaults differ: getCameras skips the cache check unless asked, while getCameraGroups
     * checks it.
     */
    fun getCameras(checkCache: Boolean = false): Single<List<CameraType>>

    fun getCameraGroups(checkCache: Boolean = true): Single<List<CameraGroupType>>

    fun createGroup(name: String, parentId: Int?, cameraUids: List<String>): Single<CameraGroupType>

    fun updateGroup(groupId: Int, name: String?, cameraUids: List<String>): Completable

    fun deleteGroup(groupId: Int?): Completable

    fun removeGroup(groupId: Int)

    /** Ids of deleted groups. */
    fun getGroupCount(): Observable<Int>
}
