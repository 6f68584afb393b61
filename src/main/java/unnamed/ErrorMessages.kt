package unnamed

import com.octo.android.robospice.persistence.exception.SpiceException
import ru.quadenex.videocomfort.data.network.VcApiException

/**
 * The text to show for an error (a SpiceException's cause when it has one): the server's own
 * message when it sent one, else the exception's message; null when there is none.
 */
object ErrorMessages {

    @JvmStatic
    fun fromThrowable(throwable: Throwable): String? {
        // A failed request task comes wrapped: robospice's own text says nothing of the cause.
        if (throwable is SpiceException) throwable.cause?.let { return fromThrowable(it) }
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
