package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * A preferences file of its own, named after the subclass: typed reads (with -1 / null / false
 * for a missing key) and writes.
 */
abstract class BasePreferences(context: Context) {

    protected val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences(javaClass.simpleName, Context.MODE_PRIVATE)

    protected fun getInt(key: String, default: Int = -1): Int = preferences.getInt(key, default)

    protected fun putInt(key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }

    protected fun getString(key: String): String? = preferences.getString(key, null)

    protected fun putString(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    protected fun getBoolean(key: String, default: Boolean = false): Boolean = preferences.getBoolean(key, default)

    protected fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    fun clear() {
        preferences.edit().clear().apply()
    }
}
