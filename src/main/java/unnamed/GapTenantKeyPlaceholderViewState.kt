/*
 * View state with one string resource id, defaulting to 0, which is no valid resource.
 */
package unnamed

import androidx.annotation.StringRes

data class GapTenantKeyPlaceholderViewState(
        @StringRes
        val textRes: Int = 0
) : ViewStateBase()
