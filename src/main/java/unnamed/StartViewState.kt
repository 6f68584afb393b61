/*
 * Holds the start screen's loading flag and an optional dialog from a sealed set.
 */
package unnamed

data class StartViewState(
        val isLoading: Boolean = false,
        val dialog: Dialog? = null
) {
    sealed class Dialog {
        class ServerErrorDialog() : Dialog() {
            var message: String? = null

            /**
             * Two dialogs are equal when their messages match, so StartViewState equality compares
             * dialogs by content, not identity.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ServerErrorDialog) return false

                if (message != other.message) return false

                return true
            }

            override fun hashCode(): Int {
                return message?.hashCode() ?: 0
            }

            override fun toString(): String {
                return "ServerError(message=$message)"
            }
        }
    }
}
