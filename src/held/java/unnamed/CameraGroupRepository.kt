package unnamed

import io.swagger.server.network.models.CameraGroupType
import io.swagger.server.network.models.CameraType

interface CameraGroupRepository {

    fun observeGroupCount(): z21<Int>

    fun observeCreatedGroup(): z21<CameraGroupType>

    /**
     * Defaults differ: getCameras bypasses the cache unless asked, while getCameraGroups checks it
     * by default.
     */
    fun getCameras(checkCache: Boolean = false): kp1<List<CameraType>>

    fun getCameraGroups(checkCache: Boolean = true): kp1<List<CameraGroupType>>

    fun createGroup(name: String, parentId: Int?, cameraUids: List<String>): kp1<CameraGroupType>

    fun updateGroup(groupId: Int, name: String?, cameraUids: List<String>): wk

    /**
     * Takes a nullable id and returns wk, unlike removeGroup, which needs an id and returns
     * nothing.
     */
    fun deleteGroup(groupId: Int?): wk

    fun removeGroup(groupId: Int)

    val groupCount: z21<Int>
}
