package unnamed

class CameraGroup(
    private val groupId: Int? = null,
    private val groupName: String? = null,
    val isDvr: Boolean = false,
) {
    companion object {
        @JvmStatic
        val EMPTY = CameraGroup()

        /** The top level: cameras in no group, with their groups and DVRs. */
        @JvmStatic
        fun root() = CameraGroup(GroupFinder.ROOT_ID)
    }

    val id: Int? get() = groupId

    val name: String? get() = groupName

    /** No group is shown collapsed. */
    val isCollapsed: Boolean get() = false

    /**
     * Exactly one of dvrId and nonDvrId is groupId and the other is null, so both
     * are null when groupId is null.
     */
    val dvrId: Int? get() = if (isDvr)
        groupId
    else
        null

    val nonDvrId: Int? get() = if (!isDvr)
        groupId
    else
        null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CameraGroup) return false
        return groupId == other.groupId &&
            groupName == other.groupName &&
            isDvr == other.isDvr
    }

    /**
     * Uses the same fields as equals, so equal groups hash alike.
     */
    override fun hashCode(): Int {
        var result = groupId?.hashCode() ?: 0
        result = result * 31 + (groupName?.hashCode() ?: 0)
        result = result * 31 + (if (isDvr) 1 else 0)
        return result
    }

    override fun toString(): String =
        "CameraGroup(id=$groupId, name=$groupName, isDvr=$isDvr)"
}
