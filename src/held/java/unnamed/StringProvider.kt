package unnamed

/**
 * Supplies one String value, wrapped in z21.
 */
interface StringProvider {
    val value: z21<String>
}
