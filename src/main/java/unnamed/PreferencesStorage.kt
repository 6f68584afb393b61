/*
 * Wraps one private SharedPreferences file behind typed getters and setters. Every write opens its
 * own editor and commits it synchronously. The value is therefore stored by the time the call
 * returns, and separate calls are never batched.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import javax.inject.Inject
import ru.quadenex.core.di.scope.ApplicationScope

@ApplicationScope
@SuppressLint("ApplySharedPref")
class PreferencesStorage @Inject constructor(context: Context) {

    private val preferences = context.getSharedPreferences(null as String?, Context.MODE_PRIVATE)

    fun remove(key: String) {
        // This apply is Kotlin's scope function, so remove and commit inside it resolve to the
        // Editor.
        preferences.edit().apply {
            remove(key)
            commit()
        }
    }

    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().apply {
            putBoolean(key, value)
            commit()
        }
    }

    fun putInt(key: String, value: Int) {
        preferences.edit().apply {
            putInt(key, value)
            commit()
        }
    }

    fun putLong(key: String, value: Long) {
        preferences.edit().apply {
            putLong(key, value)
            commit()
        }
    }

    /**
     * Passing null for value removes the key, because SharedPreferences treats a null string that
     * way.
     */
    fun putString(key: String, value: String?) {
        preferences.edit().apply {
            putString(key, value)
            commit()
        }
    }

    /**
     * Getters return the default when the key is absent; reading a key stored under another type
     * throws ClassCastException.
     */
    fun getBoolean(key: String, defValue: Boolean = false) =
        preferences.getBoolean(key, defValue)

    fun getInt(key: String, defaultValue: Int) =
        preferences.getInt(key, defaultValue)

    fun getLong(key: String, defaultValue: Long) =
        preferences.getLong(key, defaultValue)

    fun getString(key: String, defaultValue: String?) =
        preferences.getString(key, defaultValue)

    fun contains(key: String) =
        preferences.contains(key)
}
