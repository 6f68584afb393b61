package unnamed

/** The update prompt's one-shot actions (AppUpdateViewModel to UpdateFragment). */
sealed class UpdateAction {
    /** Opens a store page of the newer version. */
    data class OpenUrl(val url: String) : UpdateAction()
}
