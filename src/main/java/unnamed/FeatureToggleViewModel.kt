/*
 * Drives the feature toggle screen. refresh loads toggles from the repository as unchecked-enabled
 * items, then the build type decides whether the items are enabled, coloured and editable.
 * toggleFeature flips one item's checked flag, and saveEnabledToggles stores only the checked
 * items as active and navigates back. Every change goes through setState with a copy built from
 * currentState.
 */
package unnamed

import javax.inject.Inject

import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel
import ru.quadenex.videocomfort.featureToggle.FeatureToggleRepository

class FeatureToggleViewModel @Inject constructor(
    private val featureToggleRepository: FeatureToggleRepository,
    private val toggleResourceProvider: StatusColors,
    private val featureToggleConverter: FeatureToggleMapper,
) : BaseMviViewModel<FeatureToggleState, BaseMviViewModel.Sentinel>() {

    private fun loadToggles() {
        val toggles = featureToggleRepository.getToggleStates()
        val items = featureToggleConverter.toAdapterItems(toggles, isEnabled = false)

        setState(
            currentState.withItems(items),
        )

        // Must run after the first setState, since it reads the items back from currentState.
        applyBuildTypeRules()
    }

    private fun applyBuildTypeRules() {
        val buildType = ru.quadenex.videocomfort.BuildConfig.BUILD_TYPE
        // staging and debug enable editing, rc disables it; any other build type throws
        // IllegalStateException.
        val enabled = when (buildType) {
            "staging" -> true
            "debug" -> true
            "rc" -> false
            else -> error("Wrong state for this BuildType: $buildType")
        }
        val items = currentState.items.map { item ->
            item.withEnabled(enabled)
                .withNameTextColor(toggleResourceProvider.getColor(enabled))
        }

        setState(
            currentState.withItems(items).withEditable(enabled),
        )
    }

    fun toggleFeature(toggleName: String) {
        // Throws NullPointerException when no item has this name.
        val featureToToggle = currentState.items.find { it.name == toggleName }!!
        val isChecked = featureToToggle.isChecked

        val items = currentState.items.map {
            if (it.name == toggleName) {
                it.withChecked(!isChecked)
            } else {
                it
            }
        }

        setState(
            currentState.withItems(items),
        )
    }

    fun saveEnabledToggles() {
        val toggleItems = currentState.items
        val enabled = toggleItems.filter { it.isChecked }
        val toggles = featureToggleConverter.toFeatureToggles(enabled)

        featureToggleRepository.setActiveToggles(toggles)

        navigateBack()
    }

    override fun createInitialState(): FeatureToggleState = FeatureToggleState()

    fun refresh() {
        loadToggles()
    }
}
