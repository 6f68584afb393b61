package unnamed

import io.swagger.server.network.models.CameraGroupType

/**
 * Lookups in the camera group tree (groups hold their child groups in cameraGroups). Cameras in no
 * group are gathered in a pseudo-group whose id is NOT_IN_GROUP_ID; the same id stands for the
 * top level (ROOT_ID) and for the default group of the group pickers (DEFAULT_GROUP_ID).
 */
object GroupFinder {

    const val NOT_IN_GROUP_ID = -1
    const val ROOT_ID = NOT_IN_GROUP_ID
    const val DEFAULT_GROUP_ID = NOT_IN_GROUP_ID

    /** The group with this id anywhere in the tree, or null. */
    @JvmStatic
    fun find(groups: List<CameraGroupType>?, id: Int?): CameraGroupType? {
        if (groups == null || id == null) return null
        for (group in groups) {
            if (group.id == id) return group
            find(group.cameraGroups, id)?.let { return it }
        }
        return null
    }

    @JvmStatic
    fun findById(groups: List<CameraGroupType>, id: Int): CameraGroupType? = find(groups, id)

    @JvmStatic
    fun findGroup(groups: List<CameraGroupType>?, id: Int?): CameraGroupType? = find(groups, id)

    @JvmStatic
    fun findGroupById(groups: List<CameraGroupType>, id: Long?): CameraGroupType? = find(groups, id?.toInt())

    /** The group that holds the group with this id as a child; null for a top-level or unknown id. */
    @JvmStatic
    fun findParent(groups: List<CameraGroupType>, id: Int): CameraGroupType? {
        for (group in groups) {
            if (group.cameraGroups.any { it.id == id }) return group
            findParent(group.cameraGroups, id)?.let { return it }
        }
        return null
    }

    /** The first group (depth first) that holds the camera with this uid. */
    @JvmStatic
    fun findByUid(groups: List<CameraGroupType>, uid: String): CameraGroupType? {
        for (group in groups) {
            if (group.cameras.any { it.uid == uid }) return group
            findByUid(group.cameraGroups, uid)?.let { return it }
        }
        return null
    }

    @JvmStatic
    fun findGroupOfCamera(groups: List<CameraGroupType>, uid: String?): CameraGroupType? =
        uid?.let { findByUid(groups, it) }

    /** Sorts in place by name, the group with firstId first. */
    @JvmStatic
    fun sort(groups: MutableList<CameraGroupType>, firstId: Int) {
        groups.sortWith(compareBy<CameraGroupType>({ it.id != firstId }, { it.name.orEmpty().lowercase() }))
    }
}
