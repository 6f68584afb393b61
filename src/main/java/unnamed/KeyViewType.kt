/*
 * Holds a key's identity, house, date added and its intercom items.
 */
package unnamed

import ru.quadenex.dmh.data.repository.models.KeyViewIntercomItemType

data class KeyViewType(
    val id: Int,
    val dateAdded: String,
    val name: String,
    val code: String,
    val idHouse: Int,
    val intercomList: List<KeyViewIntercomItemType>,
)
