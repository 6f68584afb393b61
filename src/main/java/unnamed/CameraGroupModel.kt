package unnamed

/** The key of a group's list: its id and whether it is a DVR. */
data class CameraGroupModel(val id: Int?, val isDvr: Boolean)
