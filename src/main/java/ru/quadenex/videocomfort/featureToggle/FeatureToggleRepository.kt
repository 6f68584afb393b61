/*
 * Stores which feature toggles are on, falling back to the built-in defaults until the user saves
 * a choice and again whenever the default set changes. A save stores the chosen feature names
 * together with a hash of the default active list at that moment. Each read compares that stored
 * hash with the current one to decide whether the saved set or the defaults apply.
 */
package ru.quadenex.videocomfort.featureToggle

import javax.inject.Inject

import ru.quadenex.core.di.scope.ApplicationScope

import unnamed.PermanentPreferences

@ApplicationScope
class FeatureToggleRepository @Inject constructor(
    private val preferences: PermanentPreferences
) {
    companion object {
        private const val STORED_ACTIVE_TOGGLES_KEY =
            "set_of_stored_active_toggle_key"
        private const val DEFAULT_LIST_HASH_KEY =
            "hash_of_default_active_toggle_list_key"

        private val defaultToggles = mapOf(
            FeatureToggle.GAP to false,
            FeatureToggle.RECORDER to true
        )
    }

    /**
     * Example: the defaults give [RECORDER]. After a save the stored hash matches, so the saved
     * set is used. Once a default flips, the hashes differ and the defaults win until the next
     * save.
     */
    private fun getActiveToggleList(): List<FeatureToggle> =
        if (hasDefaultListChanged()) {
            getDefaultActiveToggleList()
        } else {
            getStoredActiveToggleList()
        }

    private fun getDefaultActiveToggleList(): List<FeatureToggle> =
        defaultToggles.asSequence()
            .filter { it.value }
            .map { it.key }
            .toList()

    private fun getStoredActiveToggleList(): List<FeatureToggle> =
        preferences.getStringSet(STORED_ACTIVE_TOGGLES_KEY)
            ?.map { FeatureToggle.fromFeatureName(it)!! }
            ?: emptyList()

    fun getToggleStates(): Map<FeatureToggle, Boolean> {
        val activeToggleList = getActiveToggleList()

        return defaultToggles.mapValues {
            activeToggleList.contains(it.key)
        }
    }

    fun isEnabled(featureToggle: FeatureToggle): Boolean =
        getToggleStates().any { (toggle, isEnabled) ->
            toggle == featureToggle && isEnabled
        }

    fun setActiveToggles(checkedFeatureToggleList: List<FeatureToggle>) {
        preferences.setStringSet(
            STORED_ACTIVE_TOGGLES_KEY,
            checkedFeatureToggleList
                .map(FeatureToggle::featureName)
                .toSet()
        )

        preferences.setInt(DEFAULT_LIST_HASH_KEY, getDefaultActiveToggleList().hashCode())
    }

    private fun getStoredDefaultHash(): Int = preferences.getInt(DEFAULT_LIST_HASH_KEY)

    private fun hasDefaultListChanged(): Boolean = getStoredDefaultHash() != getDefaultActiveToggleList().hashCode()
}
