/*
 * Exposes configuration lookups as top-level functions that forward their arguments unchanged.
 * getDefaultValue and getStringValue go to PlatformPropsBridge, and every other function goes to
 * LibraryBridge.
 */
package unnamed

fun getDefaultValue(): Int {
    return PlatformPropsBridge.defaultValue()
}

fun getIntValue(key: String, default: Int, min: Int, max: Int): Int {
    return LibraryBridge.intProp(key, default, min, max)
}

fun getLongValue(key: String, default: Long, min: Long, max: Long): Long {
    return LibraryBridge.longProp(key, default, min, max)
}

fun getStringValue(key: String): String? {
    return PlatformPropsBridge.stringProp(key)
}

fun getBooleanValue(key: String, default: Boolean): Boolean {
    return LibraryBridge.booleanProp(key, default)
}

/**
 * The mask and defaultsObj are passed through as given, with no checks done here.
 */
fun getIntValueWithDefaults(key: String, default: Int, min: Int, max: Int, mask: Int, defaultsObj: Any?): Int {
    return LibraryBridge.intPropWithDefaults(key, default, min, max, mask, defaultsObj)
}

fun getLongValueWithDefaults(key: String, default: Long, min: Long, max: Long, mask: Int, defaultsObj: Any?): Long {
    return LibraryBridge.longPropWithDefaults(key, default, min, max, mask, defaultsObj)
}
