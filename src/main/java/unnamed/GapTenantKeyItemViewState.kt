/*
 * Holds one key row for display, with per-status device counts.
 */
package unnamed

data class GapTenantKeyItemViewState(
    val id: Int,
    val name: String,
    val code: String,
    val greenCount: Int,
    val redCount: Int,
    val greyCount: Int
) : ViewStateBase()
