package unnamed

/**
 * A camera group or a DVR as the Cameras tab shows it. Exactly one of dvrId and nonDvrId is the
 * id, the other null; both are null when id is null.
 */
class CameraGroup(
    val id: Int? = null,
    val name: String? = null,
    val isDvr: Boolean = false,
) {
    companion object {
        @JvmField
        val EMPTY = CameraGroup()

        /** The top level: cameras in no group, with their groups and DVRs. */
        @JvmStatic
        fun root() = CameraGroup(GroupFinder.ROOT_ID)
    }

    val dvrId: Int? get() = if (isDvr) id else null

    val nonDvrId: Int? get() = if (!isDvr) id else null

    /** Groups are never shown collapsed in this version. */
    val isCollapsed: Boolean get() = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CameraGroup) return false
        return id == other.id && name == other.name && isDvr == other.isDvr
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = result * 31 + (name?.hashCode() ?: 0)
        result = result * 31 + (if (isDvr) 1 else 0)
        return result
    }

    override fun toString(): String = "CameraGroup(id=$id, name=$name, isDvr=$isDvr)"
}

/** The key of a group's list: its id and whether it is a DVR. */
data class CameraGroupModel(val id: Int?, val isDvr: Boolean)
