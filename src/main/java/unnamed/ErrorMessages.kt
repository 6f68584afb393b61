package unnamed

import ru.quadenex.videocomfort.data.network.VcApiException

/**
 * The text to show for an error: the server's own message when it sent one, else the
 * exception's message; null when there is none.
 */
object ErrorMessages {

    @JvmStatic
    fun fromThrowable(throwable: Throwable): String? {
        if (throwable is VcApiException) {
            throwable.errorResponse
                ?.takeIf { !it.isEmpty() }
                ?.let { response ->
                    listOfNotNull(response.getMessage("base"), response.getMessage("email"), response.getMessage("password"))
                        .firstOrNull()
                        ?.let { return it }
                }
        }
        return throwable.message?.takeIf { it.isNotBlank() }
    }
}
