package unnamed

/**
 * Holder for a flat's status code, description and green, red and grey counts.
 */
class FlatStatusInfo(

    val code: String?,
    val id: Int,
    private val flatId: Int,
    val description: String?,
    val greenCount: Int,
    val redCount: Int,
    val greyCount: Int
)
