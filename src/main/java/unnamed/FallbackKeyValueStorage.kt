package unnamed

/**
 * Key-value storage for devices without the Android key store (API < 18): keeps values in memory
 * only, so nothing secret is written unencrypted.
 */
class FallbackKeyValueStorage : KeyValueStorage {

    private val values = HashMap<String, String>()

    override fun containsKey(key: String): Boolean = values.containsKey(key)

    override fun getString(key: String): String? = values[key]

    override fun putString(key: String, value: String) {
        values[key] = value
    }
}
