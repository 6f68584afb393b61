/*
 * Counts how deep a group sits by walking parent lookups through the given list until none is
 * found.
 */
package unnamed

import io.swagger.server.network.models.CameraGroupType

fun CameraGroupType.depth(groups: List<CameraGroupType>?) : Int {
    var parent: CameraGroupType? = this
    var index = 0
    while (parent != null) {
        index++
        parent = GroupFinder.findParent(groups.orDefaultList(), parent.id)
    }
    // The receiver itself is counted, so the result is at least 1.
    return index
}
