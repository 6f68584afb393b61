package unnamed

/**
 * Loading screen state: progress, the address of the current environment (shown on the button to
 * the environment list) and a blocking error dialog.
 */
data class LoadingState(
    val isLoading: Boolean = false,
    val url: String? = null,
    val dialog: LoadingDialog? = null
) {
    sealed class LoadingDialog {
        /** The server answered with an error; [message] is its text, if any. */
        data class ServerErrorDialog(val message: String?) : LoadingDialog()

        /** No answer (connection error and the like). */
        object GenericErrorDialog : LoadingDialog()
    }
}
