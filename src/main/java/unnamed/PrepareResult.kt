package unnamed

/** The about screen's one-shot actions (AboutViewModel to AboutFragment). */
sealed class PrepareResult {
    data class OpenUrl(val url: String) : PrepareResult()
    data class ShowMessage(val message: String) : PrepareResult()
}
