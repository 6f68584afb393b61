package unnamed

/**
 * The PTZ panel closed (true: the timeline may be used again) or opened (false).
 */
data class PanelVisibilityEvent(val isEnabled: Boolean) : PtzEffect
