/*
 * View state with optional title, description and AppUpdate; EMPTY is the instance with all three
 * null.
 */
package unnamed

data class UpdateViewState(
    val title: String? = null,
    val description: String? = null,
    val appUpdate: AppUpdate? = null
) {
    companion object {
        val EMPTY = UpdateViewState()
    }
}
