/*
 * Picks a color by enabled state: black when enabled, the hint color when disabled. Both are
 * resolved once at construction and reused on every call.
 */
package unnamed

import ru.quadenex.videocomfort.R

import androidx.annotation.ColorInt
import javax.inject.Inject
import ru.quadenex.core.di.scope.ApplicationScope

@ApplicationScope
class StatusColors @Inject constructor(resourceProvider: ResourceProvider) {

    @ColorInt
    private val enabledColor = resourceProvider.getColor(R.color.black)

    @ColorInt
    private val disabledColor = resourceProvider.getColor(R.color.hint_text)

    @ColorInt
    fun getColor(isEnabled: Boolean) = if (isEnabled) enabledColor else disabledColor
}
