/*
 * Stores and reads string values by string key; reads and writes need API 18.
 */
package unnamed

import androidx.annotation.RequiresApi

interface KeyValueStorage {

    fun containsKey(key: String): Boolean

    @RequiresApi(18)
    fun getString(key: String): String?

    @RequiresApi(18)
    fun putString(key: String, value: String)
}
