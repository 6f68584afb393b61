package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * Int values in the app's intercom preferences file. A key never written reads as -1, the same
 * "none" marker that [HouseIdPreferences.clearHouseId] writes.
 */
open class BasePreferences(context: Context) {

    private val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    protected fun getInt(key: String): Int = preferences.getInt(key, -1)

    protected fun putInt(key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }

    companion object {
        private const val FILE_NAME = "dmh_preferences"
    }
}
