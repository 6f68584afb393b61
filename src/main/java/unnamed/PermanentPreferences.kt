/*
 * Wraps a private SharedPreferences file named permanent_preferences that holds int and string-set
 * values. Each write is applied asynchronously through a single shared editor.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

import javax.inject.Inject

import ru.quadenex.core.di.scope.ApplicationScope

/**
 * Постоянные настройки
 */
@ApplicationScope
class PermanentPreferences @Inject constructor(context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences("permanent_preferences", Context.MODE_PRIVATE)
    /**
     * The editor is created once and reused for every write.
     */
    private val editor = preferences.edit()

    fun setInt(key: String, value: Int) {
        editor.putInt(key, value)
        editor.apply()
    }

    /**
     * A null value removes the key.
     */
    fun setStringSet(key: String, value: Set<String>?) {
        editor.putStringSet(key, value)
        editor.apply()
    }

    /**
     * Returns -1 when the key is absent.
     */
    fun getInt(key: String) = preferences.getInt(key, -1)

    /**
     * Returns null when the key is absent; otherwise it returns a new set copied from the stored
     * one.
     */
    fun getStringSet(key: String) = preferences.getStringSet(key, null)?.toSet()

    companion object
}
