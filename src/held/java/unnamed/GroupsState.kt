package unnamed

data class GroupsState(
    val containsGroupItems: Boolean = false,
    val currentGroup: CameraGroup2? = null,
    val currentGroupParent: CameraGroup2? = null,
    val currentGroupDepth: Int = 0,
    val aboveParentGroup: CameraGroup2? = null,
    val aboveParentGroupCount: Int? = null,
    val items: List<DiffItem> = emptyList()
) {

    /**
     * A null count is neither single nor multiple; both checks return false.
     */
    val hasMultipleAboveParentItems: Boolean
        get() = aboveParentGroupCount?.let { it > 1 } ?: false

    fun hasSingleAboveParentItem(): Boolean {
        return aboveParentGroupCount?.let { it == 1 } ?: false
    }

    /**
     * No current group reads as not collapsed.
     */
    fun isCurrentGroupCollapsed(): Boolean {
        return currentGroup?.isCollapsed ?: false
    }
}
