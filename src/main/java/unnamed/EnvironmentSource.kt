/*
 * Declares a synchronous source that returns a list of Environment entries.
 */
package unnamed

import ru.quadenex.videocomfort.data.room.entities.Environment

interface EnvironmentSource {
    fun getEnvironments(): List<Environment>
}
