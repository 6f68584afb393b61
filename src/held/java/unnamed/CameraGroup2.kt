package unnamed

class CameraGroup2(
    private val groupId: Int? = null,
    private val groupName: String? = null,
    private val isDvr: Boolean = false,
) {
    companion object {
        @JvmStatic
        val EMPTY = CameraGroup2()
    }

    fun getId(): Int? = groupId

    fun getName(): String? = groupName

    fun isDvr(): Boolean = isDvr

    /**
     * Exactly one of getDvrId and getNonDvrId returns groupId and the other returns null, so both
     * are null when groupId is null.
     */
    fun getDvrId(): Int? = if (isDvr)
        groupId
    else
        null

    fun getNonDvrId(): Int? = if (!isDvr)
        groupId
    else
        null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CameraGroup2) return false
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
