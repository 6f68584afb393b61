/*
 * A RoboSpice listener that treats success and failure alike. Either callback clears the stored
 * session, runs SessionHelper's local log-out, then relaunches MainActivity in a new, cleared
 * task.
 */
package unnamed

import android.content.Context
import android.content.Intent
import com.octo.android.robospice.persistence.exception.SpiceException
import com.octo.android.robospice.request.listener.RequestListener
import io.swagger.server.model.ResponseOk
import ru.quadenex.videocomfort.activity.main.MainActivity

/**
 * Ends the session locally whatever the server answered, then starts the app over.
 */
class UserInfoListener(context: Context) : RequestListener<ResponseOk> {

    /**
     * Keeps the application context, not an activity. Starting an activity from it needs
     * FLAG_ACTIVITY_NEW_TASK, which the intent below sets.
     */
    private val context = context.applicationContext

    override fun onRequestSuccess(result: ResponseOk?) = finish()

    override fun onRequestFailure(spiceException: SpiceException?) = finish()

    private fun finish() {
        AppPreferences2.clearSession()
        SessionHelper.logout(context)
        context.startActivity(
            Intent(context, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
    }
}
