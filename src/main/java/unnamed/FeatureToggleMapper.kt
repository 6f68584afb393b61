/*
 * Converts between feature-toggle states and list items for display. One direction builds a view
 * item per map entry, and the other turns item names back into FeatureToggle values. All items in
 * one call get the same text color, chosen by isEnabled.
 */
package unnamed

import javax.inject.Inject

import ru.quadenex.core.di.scope.ApplicationScope
import ru.quadenex.videocomfort.featureToggle.FeatureToggle

@ApplicationScope
class FeatureToggleMapper @Inject constructor(
    private val toggleResourceProvider: StatusColors,
) {

    fun toAdapterItems(
        map: Map<FeatureToggle, Boolean>,
        isEnabled: Boolean,
    ): List<FeatureToggleItemViewState> {
        return map.map { stateEntry ->
            FeatureToggleItemViewState(
                name = stateEntry.key.featureName,
                isChecked = stateEntry.value,
                nameTextColor = toggleResourceProvider.getColor(isEnabled),
            )
        }
    }

    fun toFeatureToggles(
        adapterItemList: List<FeatureToggleItemViewState>,
    ): List<FeatureToggle> {
        // This throws if fromFeatureName returns null for any item name; the checked state is
        // dropped.
        return adapterItemList.map { FeatureToggle.fromFeatureName(it.name)!! }
    }
}
