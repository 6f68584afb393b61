package unnamed

/**
 * One stored PTZ position as the presets list shows it: name, last change date (description) and
 * a preview URL; position is the id to move the camera to.
 */
data class PtzPresetItem(
    val id: Int,
    val name: String,
    val description: String,
    val previewUrl: String
) : DiffItem() {
    val position: Int
        get() = id

    override val itemId: Int
        get() = id
}
