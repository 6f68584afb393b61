/*
 * Reads the app name string once, at construction, into label.
 */
package unnamed

import javax.inject.Inject
import ru.quadenex.videocomfort.R

class StringResourceHolder @Inject constructor(resourceProvider: ResourceProvider) {

    val label: String = resourceProvider.getString(R.string.app_name)

}
