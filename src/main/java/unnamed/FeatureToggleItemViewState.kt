/*
 * The state of one named toggle item in a list. Each with-method returns a changed copy, and
 * nameTextColor has no default, so it must always be given.
 */
package unnamed

import androidx.annotation.ColorInt

data class FeatureToggleItemViewState(
    val name: String = "",
    @ColorInt val nameTextColor: Int,
    val isChecked: Boolean = false,
    val isEnabled: Boolean = false
): DiffItem() {

    /**
     * Returns a new object on each call, so a payload never equals an earlier one, whatever the
     * two items are.
     */
    override fun diffPayload(oldItem: DiffItem, newItem: DiffItem): Any? = Any()

    fun withChecked(isChecked: Boolean): FeatureToggleItemViewState = this.copy(isChecked = isChecked)
    fun withNameTextColor(@ColorInt textColor: Int): FeatureToggleItemViewState = this.copy(nameTextColor = textColor)
    fun withEnabled(isEnabled: Boolean): FeatureToggleItemViewState = this.copy(isEnabled = isEnabled)
}
