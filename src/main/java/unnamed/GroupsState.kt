package unnamed

/**
 * Where the Cameras tab stands in the group tree and what it lists there: the open group (null at
 * the top), its parent, the group above that, their depths, and the list items (DVRs, groups,
 * cameras) of the loaded pages.
 */
data class GroupsState(
    val isGroupsAvailable: Boolean = false,
    val currentGroup: CameraGroup? = null,
    val currentGroupParent: CameraGroup? = null,
    val currentDepth: Int = 0,
    val upperGroup: CameraGroup? = null,
    val upperDepth: Int? = null,
    val groups: List<DiffItem> = emptyList()
) {

    /** A null depth is neither single nor multiple; both checks return false. */
    val hasMultipleAboveParentItems: Boolean
        get() = upperDepth?.let { it > 1 } ?: false

    fun hasSingleAboveParentItem(): Boolean = upperDepth?.let { it == 1 } ?: false

    /** No current group reads as not collapsed. */
    fun isCurrentGroupCollapsed(): Boolean = currentGroup?.isCollapsed ?: false
}
