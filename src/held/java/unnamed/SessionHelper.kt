package unnamed

import android.content.Context
import io.reactivex.schedulers.Schedulers
import ru.quadenex.videocomfort.App

/**
 * Logging out: a session still stored is ended on the server
 * (DELETE v1/user/sessions/{id}.json, in the background; its answer does not matter) and cleared
 * locally (AppPreferences2.clearSession). After a 401 the session is already cleared, and only the
 * local state is left as it is.
 */
object SessionHelper {

    @JvmStatic
    fun logout(context: Context) {
        val sessionId = AppPreferences2.getSessionId()
        if (sessionId == 0 && AppPreferences2.getToken().isNullOrEmpty()) return
        App.inject.getUserApiRepository().userSessionsDelete(sessionId)
            .subscribeOn(Schedulers.io())
            .subscribe({}, {})
        AppPreferences2.clearSession()
    }
}
