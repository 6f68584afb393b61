/*
 * Resolves two string resources once, at construction, and keeps them; only title is exposed.
 */
package unnamed

import javax.inject.Inject
import ru.quadenex.videocomfort.R

class ResourceStrings @Inject constructor(resourceProvider: ResourceProvider) {
  val title: String = resourceProvider.getString(R.string.incorrect)

  private val message: String = resourceProvider.getString(R.string.generic_error)
}
