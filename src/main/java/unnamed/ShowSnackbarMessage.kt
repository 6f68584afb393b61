/*
 * PtzEffect that carries one message text for a snackbar.
 */
package unnamed

data class ShowSnackbarMessage(val message: String) : PtzEffect
