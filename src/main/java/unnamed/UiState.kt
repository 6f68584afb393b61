/*
 * Models the camera settings screen as a closed set of states: a full content snapshot, a loading
 * flag or a retry flag. Because each case is a data class, a new state can be made from an old one
 * with copy, and equal states compare equal.
 */
package unnamed

import io.swagger.server.network.models.ZoneRuleIDType
import ru.quadenex.videocomfort.network.Preset

sealed class UiState {
    /**
     * Every field has a default of false or null, so Content() alone is a state with each setting
     * hidden, unchecked and without lists, name or link.
     */
    data class Content(
            val isCameraFlipSettingVisible: Boolean = false,
            val isCameraFlipSettingChecked: Boolean = false,
            val isMicrophoneSettingVisible: Boolean = false,
            val isMicrophoneSettingChecked: Boolean = false,
            val isNoiseReductionSettingChecked: Boolean = false,
            val isPublicationChecked: Boolean = false,
            val publicationLink: String? = null,
            val isNotificationSettingVisible: Boolean = false,
            val isNotificationSettingChecked: Boolean = false,
            val isTranslationVisible: Boolean = false,
            val isTranslationChecked: Boolean = false,
            val isRulesSettingVisible: Boolean = false,
            val rulesList: List<ZoneRuleIDType>? = null,
            val timeOffsetPreset: Preset? = null,
            val timeOffsetPresetList: List<Preset>? = null,
            val watermarkPreset: Preset? = null,
            val watermarkPresetList: List<Preset>? = null,
            val cameraName: String? = null,
            val isNameClickable: Boolean = false,
            val resolutionsPresetList: List<Preset>? = null,
            val resolutionPreset: Preset? = null
    ) : UiState()

    /**
     * Carries a boolean, so this state can also show that loading is off.
     */
    data class Loading(
            val isLoading: Boolean
    ) : UiState()

    /**
     * Like Loading, the flag lets this state show either a retry prompt or none.
     */
    data class Retry(
            val isRetry: Boolean
    ) : UiState()
}
