/*
 * Binds a camera's sensor settings screen to its view model and redraws the screen from the states
 * the view model emits. The camera uid comes from the fragment arguments and is used both for the
 * first load and for retries. Widget listeners forward user input to the view model. renderState
 * handles three kinds of state: the retry overlay, the loading block and the content. Within the
 * content, each sensor section is shown or hidden, and its inner controls are filled only while
 * they are visible. Actions from the view model are only turned into short messages.
 */
package ru.quadenex.videocomfort.screens.settings.sensor

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.SeekBar

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import kotlinx.android.synthetic.main.fragment_sensors_settings.*

import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.base.mvi.BaseMviFragment
import ru.quadenex.videocomfort.network.Preset

import unnamed.LifecycleInstaller
import unnamed.SensorSettingsAction
import unnamed.SensorsSettingsArgs
import unnamed.ViewState

/**
 * Each user change is passed to the view model as it happens, and the screen is redrawn from
 * whatever state comes back.
 */
class SensorsSettingsFragment : BaseMviFragment<ViewState, SensorSettingsAction, SensorSettingsViewModel>(),
    LifecycleInstaller.LifecycleAware {

    /**
     * The arguments are parsed on first access, which is after the fragment is attached.
     * requireArguments throws if the fragment was created without an arguments bundle.
     */
    private val args by lazy { SensorsSettingsArgs.fromBundle(requireArguments()) }

    /**
     * The view model is scoped to this fragment, so the provider returns the same instance while
     * this fragment lives.
     */
    override fun createViewModel(viewModelFactory: ViewModelProvider.Factory): SensorSettingsViewModel =
        ViewModelProviders.of(this, viewModelFactory).get(SensorSettingsViewModel::class.java)

    override val layoutId: Int = R.layout.fragment_sensors_settings

    /**
     * The listeners are set again on every resume. Each setter replaces the previous listener, so
     * repeated resumes do not stack duplicate callbacks.
     */
    override fun onResume() {
        super.onResume()
        lineCrossingLinearLayout.setOnClickListener { viewModel.onLineCrossingSettingsClick() }
        soundDetectionSwitch.setOnCheckedChangeListener { _, checked -> viewModel.onSoundChanged(checked) }
        toolbarCloseButton.setOnClickListener { viewModel.navigateBack() }
        // The sensitivity is sent only when the user lifts the finger, so a drag produces one call
        // instead of one per progress step. Setting progress from renderState does not trigger it.
        soundDetectionSensitivitySeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                viewModel.onDaySensitivityChanged(seekBar.progress)
            }
        })
        passiveInfraredSwitch.setOnCheckedChangeListener { _, checked -> viewModel.onPassiveInfraredChanged(checked) }
        motionDetectionRegionsLinearLayout.setOnClickListener { viewModel.onMotionDetectionSettingsClick() }
        motionDetectionSwitch.setOnCheckedChangeListener { _, checked -> viewModel.onMotionDetectionChanged(checked) }
        // Tapping anywhere on the sensitivity row opens the spinner's dropdown.
        motionDetectionSensitivityLinearLayout.setOnClickListener { motionDetectionSensitivitySpinner.performClick() }
        motionDetectionSensitivitySpinner.setOnItemSelectedListener(presetSelectedListener)
        // A retry repeats the same initialization as the first load, for the same camera uid.
        retryButton.setOnClickListener { viewModel.initialize(args.cameraUid) }
        closeButton.setOnClickListener { viewModel.navigateBack() }
    }

    /**
     * Kept in a field so renderState can detach this exact listener and reattach it after filling
     * the spinner.
     */
    private val presetSelectedListener =
        object: AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Sends the spinner's selected preset object rather than the raw position.
                viewModel.onMotionDetectionPresetSelected(motionDetectionSensitivitySpinner.selected)
            }
        }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Initialization is skipped when the fragment is rebuilt from saved state. Only a fresh
        // start triggers a load.
        if (savedInstanceState == null) {
            viewModel.initialize(args.cameraUid)
        }
    }

    override fun handleAction(action: SensorSettingsAction) {
        when (action) {
            // Both actions only show a message here; neither one navigates.
            SensorSettingsAction.CloseScreen -> showMessageRes(R.string.msg_settings_saved)
            SensorSettingsAction.ShowError -> showMessageRes(R.string.msg_settings_save_error)
        }
    }

    /**
     * Content is drawn top-down. A hidden section's inner widgets are left untouched. For example,
     * with the sound section visible but unchecked, the frame shows, the sensitivity row and seek
     * bar are gone, and progress keeps its old value.
     */
    override fun renderState(state: ViewState) {
        when (state) {
            is ViewState.Retry -> retryLayout.visibility = if (state.retry) View.VISIBLE else View.GONE
            is ViewState.Loading -> {
                block.visibility = if (state.loading) View.VISIBLE else View.GONE
            }
            is ViewState.Content -> {
                warningTextView.visibility = if (state.isAllDetectionDisabled) View.VISIBLE else View.GONE

                lineCrossingContainerLinearLayout.visibility =
                    if (state.lineCrossingDetectionVisible) View.VISIBLE else View.GONE
                // The label reads edit when line crossing is already enabled, and add otherwise.
                if (state.lineCrossingDetectionVisible) {
                    lineCrossingTextView.setText(
                        when {
                            state.lineCrossingDetectionEnabled -> R.string.text_pattern_edit
                            else -> R.string.text_pattern_add
                        }
                    )
                }

                soundDetectionFrameLayout.visibility = if (state.soundTriggerSettingsVisible) View.VISIBLE else View.GONE
                if (state.soundTriggerSettingsVisible) {
                    soundDetectionSwitch.isChecked = state.soundTriggerSettingsChecked
                    soundDetectionSensitivityLinearLayout.visibility =
                        if (state.soundTriggerSettingsChecked) View.VISIBLE else View.GONE
                    soundDetectionSensitivitySeekBar.visibility =
                        if (state.soundTriggerSettingsChecked) View.VISIBLE else View.GONE
                    if (state.soundTriggerSettingsChecked)
                        // A missing sensitivity puts the seek bar at 0.
                        soundDetectionSensitivitySeekBar.progress = state.soundDaySensitivityProgress ?: 0
                }

                passiveInfraredLinearLayout.visibility =
                    if (state.passiveInfraredVisible) View.VISIBLE else View.GONE
                if (state.passiveInfraredVisible) {
                    passiveInfraredSwitch.isChecked = state.passiveInfraredChecked
                }

                motionDetectionContainerFrameLayout.visibility =
                    if (state.motionDetectionVisible) View.VISIBLE else View.GONE
                if (state.motionDetectionVisible) {
                    motionDetectionSwitch.isChecked = state.motionDetectionChecked
                    motionDetectionContainerLinearLayout.visibility =
                        if (state.motionDetectionChecked) View.VISIBLE else View.GONE
                    // The regions label follows the same edit/add rule as line crossing, based on
                    // whether regions are configured.
                    if (state.motionDetectionChecked) {
                        motionDetectionRegionsTextView.setText(
                            when {
                                state.motionDetectionRegionsConfigured -> R.string.text_pattern_edit
                                else -> R.string.text_pattern_add
                            }
                        )
                    }

                    val presetName = state.motionDetectionPresetName
                    // The priority text and the sensitivity row are exclusive. With no preset
                    // name, only the priority text shows.
                    motionDetectionPriorityTextView.visibility = if (presetName == null) View.VISIBLE else View.GONE
                    motionDetectionSensitivityLinearLayout.visibility = if (presetName == null) View.GONE else View.VISIBLE
                    if (presetName != null) {
                        // The listener is detached so that restoring the preset is not reported back as a user choice
                        motionDetectionSensitivitySpinner.apply {
                            // The listener is cleared before the presets are replaced and the
                            // selection is set, so neither step reaches the view model.
                            onItemSelectedListener = null
                            presets = state.motionDetectionPresetList
                            setPreset(findOrCreatePreset(presetName))
                            onItemSelectedListener = presetSelectedListener
                        }
                    }
                }
            }
        }
    }

    // Falls back to a new preset when the name is not among the spinner's presets
    private fun findOrCreatePreset(name: String): Preset {
        // The first preset whose name matches wins. If the spinner has no list or no match, a new
        // preset is built from the name and the "other" string.
        return motionDetectionSensitivitySpinner.presets?.firstOrNull { it.name == name }
            ?: Preset(name, getString(R.string.text_other))
    }
}
