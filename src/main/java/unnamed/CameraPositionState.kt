package unnamed

/**
 * The presets screen: the camera's stored positions, whether the list is empty, whether a request
 * runs.
 */
data class CameraPositionState(
    val presets: List<PtzPresetItem> = emptyList(),
    val isEmpty: Boolean = false,
    val isLoading: Boolean = false
) {
    fun withPresets(presets: List<PtzPresetItem>) = copy(presets = presets)

    fun withEmpty(isEmpty: Boolean) = copy(isEmpty = isEmpty)

    fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}
