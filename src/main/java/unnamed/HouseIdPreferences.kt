/*
 * Stores the selected house id as an int under a single key, through BasePreferences.
 */
package unnamed

import android.content.Context

class HouseIdPreferences(context: Context) : BasePreferences(context) {

    /**
     * Clearing writes the value -1; it does not remove the key.
     */
    fun clearHouseId() {
        setHouseId(-1)
    }

    fun getHouseId(): Int {
        return getInt(HOUSE_ID)
    }

    fun setHouseId(houseId: Int) {
        putInt(HOUSE_ID, houseId)
    }

    companion object {
        private const val HOUSE_ID = "house_id"
    }
}
