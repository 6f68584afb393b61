/*
 * Holds the state of a key screen as an immutable data class. withAddress sets only the address,
 * and withIntercomsData sets every other field at once. Each returns a copy, so fields it does not
 * name keep their values. Strings start empty, counts start at zero, and intercomsList starts as
 * null.
 */
package unnamed

import ru.quadenex.dmh.data.repository.models.KeyViewIntercomItemType

data class GapKeyViewState(
        val dateAdded: String = "",
        val name: String = "",
        val code: String = "",
        val address: String = "",
        val notSupportedIntercomsCount: Int = 0,
        val activeIntercomsCount: Int = 0,
        val inactiveIntercomsCount: Int = 0,
        val intercomsList: List<KeyViewIntercomItemType>? = null
) {

    /**
     * Changes only the address, so the intercom data set earlier survives.
     */
    fun withAddress(address: String): GapKeyViewState {
        return copy(address = address)
    }

    /**
     * Leaves address untouched, so it and withAddress can be called in either order without losing
     * the other's values.
     */
    fun withIntercomsData(dateAdded: String, name: String, code: String, notSupportedIntercomsCount: Int, activeIntercomsCount: Int, inactiveIntercomsCount: Int, intercomsList: List<KeyViewIntercomItemType>): GapKeyViewState {
        return copy(dateAdded = dateAdded, name = name, code = code,
                notSupportedIntercomsCount = notSupportedIntercomsCount,
                activeIntercomsCount = activeIntercomsCount,
                inactiveIntercomsCount = inactiveIntercomsCount,
                intercomsList = intercomsList)
    }

    /**
     * Prints every property in declaration order under the label GapKeyViewViewState.
     */
    override fun toString(): String {
        return "GapKeyViewViewState(dateAdded=$dateAdded, " +
                "name=$name, code=$code, address=$address, " +
                "notSupportedIntercomsCount=$notSupportedIntercomsCount, " +
                "activeIntercomsCount=$activeIntercomsCount, " +
                "inactiveIntercomsCount=$inactiveIntercomsCount, intercomsList=$intercomsList)"
    }
}
