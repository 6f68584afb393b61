/*
 * Wraps an optional control system version; an update counts as available exactly when that
 * version is present, and its message is passed through.
 */
package unnamed

import io.swagger.server.model.ControlSystemVersion

data class AppUpdate(
        val controlSystemVersion: ControlSystemVersion? = null
) {
    val message: String?
        get() = controlSystemVersion?.message


    fun hasUpdate(): Boolean {
        return controlSystemVersion != null
    }
}
