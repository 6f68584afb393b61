package unnamed

/**
 * A key as a row of the keys tab: grouped by flat number, shown by its description (or code when
 * it has none), coloured by [keyStatus] ("green", "red" or "gray", see KeyRepositoryImpl).
 */
data class KeyType(
    val code: String?,
    val id: Int,
    val flatId: Int,
    val flatNumber: Int,
    val description: String?,
    val keyStatus: String
) {
    fun groupNumber(): Int = flatNumber

    fun keyValue(): String? = code

    fun getTitle(): String = if (description.isNullOrEmpty()) code.orEmpty() else description
}
