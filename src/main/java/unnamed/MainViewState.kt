/*
 * Immutable state with one flag, the bottom badge visibility, which defaults to false.
 */
package unnamed

data class MainViewState(
    val isBottomBadgeVisible: Boolean = false
)
