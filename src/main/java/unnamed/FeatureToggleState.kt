package unnamed

/**
 * The feature toggle screen's state: one row per toggle, and whether the list may be changed
 * (then Save is on). FeatureToggleViewModel sets it, FeatureToggleFragment shows it.
 */
data class FeatureToggleState(
    val items: List<FeatureToggleItemViewState> = emptyList(),
    val isEditable: Boolean = false
) {
    val isSubmitEnabled: Boolean
        get() = isEditable

    fun withItems(items: List<FeatureToggleItemViewState>) = copy(items = items)

    fun withEditable(isEditable: Boolean) = copy(isEditable = isEditable)
}
