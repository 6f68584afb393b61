/*
 * Edits one camera's line-crossing trigger: an on/off switch, a crossing direction chosen from
 * three presets, a sensitivity seek bar, and a line drawn over a camera screenshot.
 * LineCrossingViewModel publishes states that renderState draws, one-off events that show messages
 * or load the screenshot, and routes passed to handleViewAction. User input flows back as view
 * model calls that carry the line's current begin and end points, read from the screenshot widget
 * at call time. Views are bound in onViewCreated and most listeners are attached in onResume, with
 * the camera id taken from the navigation arguments.
 */
package ru.quadenex.videocomfort.screens.settings.line.crossing;

import android.graphics.PointF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.ViewModelProviders;

import io.swagger.server.model.UserCamerasLineCrossingTriggersResponse;
import io.swagger.server.network.models.CoordinatesType;
import io.swagger.server.network.models.LineCrossingTriggerSettingsType;

import java.util.ArrayList;

import javax.inject.Inject;

import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.SpiceFragment;
import ru.quadenex.videocomfort.camerasettings.widget.LineCrossingScreenshot;
import ru.quadenex.videocomfort.network.Preset;
import ru.quadenex.videocomfort.widget.PresetsSpinner;

import unnamed.GlideImageLoader;
import ru.quadenex.core.utils.ViewUtils;
import unnamed.LineCrossingFragmentArgs;
import androidx.lifecycle.ViewModelProvider.Factory;

public class LineCrossingFragment extends SpiceFragment {

    /**
     * Bundle key for triggerSettings, made unique by prefixing the class's canonical name.
     */
    private static final String DATA_KEY = LineCrossingFragment.class.getCanonicalName() + ".DATA";

    private SeekBar thresholdSeekBar;
    View upButton;
    View directionRow;
    View settingsContainer;
    PresetsSpinner presetsSpinner;
    SwitchCompat enableSwitch;
    @Inject
    Factory viewModelFactory;
    private LineCrossingViewModel viewModel;
    LineCrossingScreenshot screenshot;
    @Inject
    GlideImageLoader imageLoader;
    @Nullable
    private ViewGroup overlayContainer;
    @Nullable
    private Button retryButton;
    @Nullable
    private Button resetButton;
    @Nullable
    LineCrossingTriggerSettingsType triggerSettings;
    @NonNull
    private final SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            // Every progress change is forwarded along with the current line ends, whether it came
            // from the user or from code, since the fromUser flag is not checked.
            viewModel.setSensitivity(i, getBeginCoordinates(), getEndCoordinates());
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };
    @NonNull
    private final AdapterView.OnItemSelectedListener presetSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            viewModel.selectPreset(presetsSpinner.getSelected(), getBeginCoordinates(), getEndCoordinates());
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };
    ArrayList<Preset> presets;
    String cameraId;

    private void saveSettings(View button) {
        viewModel.saveSettings(getBeginCoordinates(), getEndCoordinates(), presetsSpinner.getSelected());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The camera id comes from the navigation arguments; requireArguments throws if none were
        // passed.
        cameraId = LineCrossingFragmentArgs.fromBundle(requireArguments()).getCameraId();
        if (savedInstanceState != null)
            triggerSettings = (LineCrossingTriggerSettingsType) savedInstanceState.getSerializable(DATA_KEY);

        // Preset names are the DirectionEnum constant names, which findPreset matches against the
        // direction name in the state. getString works here because the fragment is attached by
        // onCreate.
        presets = new ArrayList<Preset>() {
            {
                add(new Preset(UserCamerasLineCrossingTriggersResponse.DirectionEnum.LEFT_TO_RIGHT.name(), getString(R.string.line_crossing_left_to_right), false, true));
                add(new Preset(UserCamerasLineCrossingTriggersResponse.DirectionEnum.RIGHT_TO_LEFT.name(), getString(R.string.line_crossing_right_to_left), false, true));
                add(new Preset(UserCamerasLineCrossingTriggersResponse.DirectionEnum.ANY.name(), getString(R.string.line_crossing_any), false, true));
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        return inflater.inflate(R.layout.fragment_line_crossing, container, false);
    }

    @NonNull
    private CoordinatesType getBeginCoordinates() {
        // Reads the screenshot's begin point when called and widens its float coordinates to
        // doubles.
        return new CoordinatesType((double) screenshot.getBegin().x, (double) screenshot.getBegin().y);
    }

    @NonNull
    private CoordinatesType getEndCoordinates() {
        return new CoordinatesType((double) screenshot.getEnd().x, (double) screenshot.getEnd().y);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Listeners are set again on each resume, and each call replaces the previously set
        // listener rather than adding another.
        enableSwitch.setOnCheckedChangeListener(this::onEnabledChanged);
        directionRow.setOnClickListener(this::openPresetPicker);
        presetsSpinner.setOnItemSelectedListener(presetSelectedListener);
        upButton.setOnClickListener(this::saveSettings);

        // findViewById may have returned null for these buttons, so they are wired only when
        // present.
        if (retryButton != null) retryButton.setOnClickListener(this::onRetryClick);
        if (resetButton != null) resetButton.setOnClickListener(this::onResetClick);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(DATA_KEY, triggerSettings);
    }

    private void renderImage(@NonNull LineCrossingEvent.LoadScreenshot action) {
        // The broken-image drawable serves as both placeholder and error image, layered onto the
        // request options carried by the event.
        imageLoader.loadInto(action.getGlideUrl(), screenshot, action.getRequestOptions()
                .error(R.drawable.ic_broken_image)
                .placeholder(R.drawable.ic_broken_image));
    }

    /**
     * Event kinds other than the three handled here are ignored.
     */
    private void handleEvent(@NonNull LineCrossingEvent event) {
        if (event instanceof LineCrossingEvent.LoadScreenshot) {
            renderImage((LineCrossingEvent.LoadScreenshot) event);
        } else if (event instanceof LineCrossingEvent.ErrorEvent) {
            showMessageRes(R.string.line_crossing_load_error);
        } else if (event instanceof LineCrossingEvent.DisabledEvent) {
            showMessageRes(R.string.line_crossing_disabled);
        }
    }

    private void renderContent(@NonNull LineCrossingState.Content content) {
        enableSwitch.setChecked(content.isEnabled());
        ViewUtils.setViewsVisible(content.isEnabled(), settingsContainer);

        // A direction name not among the presets still yields a preset; see findPresetOrDefault.
        Preset preset = findPresetOrDefault(presets, content.getDirectionPresetName());

        // The spinner's selection listener is removed while the state's preset and the preset list
        // are applied, then put back.
        presetsSpinner.setOnItemSelectedListener(null);
        presetsSpinner.setPreset(preset);
        presetsSpinner.setPresets(presets);
        presetsSpinner.setOnItemSelectedListener(presetSelectedListener);

        // setProgress calls onProgressChanged synchronously, so removing the listener keeps a
        // rendered state from being sent back to the view model as a new sensitivity.
        thresholdSeekBar.setOnSeekBarChangeListener(null);
        thresholdSeekBar.setProgress(content.getSensitivity());
        thresholdSeekBar.setOnSeekBarChangeListener(seekBarListener);

        CoordinatesType coordinatesBegin = content.getCoordinateBegin();
        CoordinatesType coordinateEnd = content.getCoordinateEnd();

        // Stored coordinates are used only if all four values are present and at least one is
        // non-zero. For example, begin (0,0) and end (0,0) counts as unset and gets the default
        // line.
        if (coordinatesBegin != null && coordinatesBegin.getX() != null && coordinatesBegin.getY() != null &&
                coordinateEnd != null && coordinateEnd.getX() != null && coordinateEnd.getY() != null &&
                (coordinatesBegin.getX() != 0 || coordinatesBegin.getY() != 0 || coordinateEnd.getX() != 0 || coordinateEnd.getY() != 0)) {
            screenshot.setBegin(new PointF(coordinatesBegin.getX().floatValue(), coordinatesBegin.getY().floatValue()));
            screenshot.setEnd(new PointF(coordinateEnd.getX().floatValue(), coordinateEnd.getY().floatValue()));
        } else {
            // Default line: a vertical segment at x 0.5 running from y 0.2 to y 0.8.
            screenshot.setBegin(new PointF(0.5f, 0.2f));
            screenshot.setEnd(new PointF(0.5f, 0.8f));
        }
    }

    private void renderLoading(@NonNull LineCrossingState.Loading loading) {
        if (loading.isLoading()) {
            showLoadingView();
        } else {
            hideLoadingView();
        }
    }

    private void renderOverlay(@NonNull LineCrossingState.Retry retry) {
        ViewUtils.setViewsVisible(retry.isRetry(), overlayContainer);
    }

    /**
     * Each state subtype updates its own part of the screen; other subtypes are ignored.
     */
    private void renderState(@NonNull LineCrossingState state) {
        if (state instanceof LineCrossingState.Content) {
            renderContent((LineCrossingState.Content) state);
        } else if (state instanceof LineCrossingState.Loading) {
            renderLoading((LineCrossingState.Loading) state);
        } else if (state instanceof LineCrossingState.Retry) {
            renderOverlay((LineCrossingState.Retry) state);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view model is scoped to this fragment and built by the injected factory, so it is
        // kept across configuration changes.
        viewModel = ViewModelProviders
                .of(this, viewModelFactory).get(LineCrossingViewModel.class);

        // region MVI
        viewModel.getState().observe(getViewLifecycleOwner(), this::renderState);
        viewModel.getActions().observe(getViewLifecycleOwner(), this::handleEvent);
        viewModel.getRoutes().observe(getViewLifecycleOwner(), this::handleViewAction);
        // LiveData dispatches to these observers only once the view lifecycle is started, which
        // comes after the findViewById calls below, so the render methods see bound views.
        // initialize runs on every view creation, for example after rotation.
        viewModel.initialize(LineCrossingFragmentArgs.fromBundle(requireArguments()).getCameraId());
        // endregion

        enableSwitch = view.findViewById(R.id.on_off);
        directionRow = view.findViewById(R.id.direction_label);
        presetsSpinner = view.findViewById(R.id.direction);
        screenshot = view.findViewById(R.id.image);
        thresholdSeekBar = view.findViewById(R.id.seekbar);
        // The seek bar listener is attached here already, unlike the others, which wait for
        // onResume.
        thresholdSeekBar.setOnSeekBarChangeListener(seekBarListener);
        settingsContainer = view.findViewById(R.id.settings);
        upButton = view.findViewById(androidx.appcompat.R.id.up);
        overlayContainer = view.findViewById(R.id.overlay_container);
        retryButton = view.findViewById(R.id.retry_button);
        resetButton = view.findViewById(R.id.reset_button);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Matches the settings block's visibility to the switch's current checked state, which the
        // view hierarchy may have restored.
        settingsContainer.setVisibility(enableSwitch.isChecked() ? View.VISIBLE : View.GONE);
    }

    @Nullable
    Preset findPreset(@NonNull ArrayList<Preset> presets, @Nullable String directionApi) {
        // Returns the first preset whose name equals directionApi, or null for a null or unmatched
        // name.
        if (directionApi != null) {
            for (Preset preset : presets) {
                if (directionApi.equals(preset.getName())) {
                    return preset;
                }
            }
        }
        return null;
    }

    @NonNull
    Preset findPresetOrDefault(@NonNull ArrayList<Preset> presets, @Nullable String directionApi) {
        Preset preset = findPreset(presets, directionApi);

        if (preset == null) {
            // Example: directionApi "UP" matches no preset, so a new preset keeps the name "UP"
            // with the default label. A null name gives a preset with a null name.
            preset = new Preset(directionApi, getString(R.string.line_crossing_default), false, true);
        }

        return preset;
    }

    private void onEnabledChanged(CompoundButton view, boolean checked) {
        // Fires only when the checked state actually changes, including changes made by setChecked
        // in renderContent while this listener is attached.
        viewModel.setEnabled(checked);
    }

    private void openPresetPicker(View v) {
        // Tapping the direction row opens the spinner's dropdown as if the spinner itself were
        // tapped.
        presetsSpinner.performClick();
    }

    private void onRetryClick(View v) {
        // Retry repeats the same initialization as onViewCreated for the same camera id.
        viewModel.initialize(LineCrossingFragmentArgs.fromBundle(requireArguments()).getCameraId());
    }

    private void onResetClick(View v) {
        // The reset button only asks the view model to navigate back; any resulting route arrives
        // through getRoutes.
        viewModel.navigateBack();
    }

}
