/*
 * Lets the user edit the motion-detection regions of one camera, whose uid comes from the fragment
 * arguments, and hands edits to a view model whose state, effects and routes it observes. The view
 * model pushes content, and applyLoadedState adopts its region list, which is then shared with the
 * screenshot widget and changed in place by add and remove. The widget reports changes through
 * onRegionChanged, which refreshes the add button, the color label and the preset spinner for the
 * last region. Toggling priority and pressing save send the regions back to the view model.
 */
package ru.quadenex.videocomfort.screens.settings.motion.detection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.R;
import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.ViewModelProviders;

import io.swagger.server.network.models.CoordinatesType;
import io.swagger.server.network.models.MotionRegionType;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.quadenex.videocomfort.SpiceFragment;
import ru.quadenex.videocomfort.camerasettings.widget.MotionDetectionScreenshot;
import ru.quadenex.videocomfort.network.Preset;
import ru.quadenex.videocomfort.widget.PresetsSpinner;

import unnamed.GlideImageLoader;
import unnamed.MotionDetectionFragmentArgs;
import unnamed.RegionUtils;
import androidx.lifecycle.ViewModelProvider.Factory;
import ru.quadenex.core.utils.ViewUtils;

public class MotionDetectionFragment extends SpiceFragment implements MotionDetectionScreenshot.RegionChangeListener {

    /**
     * The order decides which free color addRegion picks first, and the length caps the number of
     * regions at three.
     */
    private static final MotionRegionType.ColorEnum[] regionColors = new MotionRegionType.ColorEnum[]
            {
                    MotionRegionType.ColorEnum.GREEN,
                    MotionRegionType.ColorEnum.BLUE,
                    MotionRegionType.ColorEnum.YELLOW
            };
    @Nullable private Button retryButton;
    @Nullable private ViewGroup errorContainer;
    @Nullable private Button stopButton;
    @Inject Factory viewModelFactory6;
    @Inject GlideImageLoader imageLoader;
    private MotionDetectionViewModel viewModel;
    /**
     * Kept as a single instance so applyLoadedState can detach it and attach the same listener
     * again.
     */
    @NonNull private final CompoundButton.OnCheckedChangeListener checkedListener = this::onEnabledChanged;
    /**
     * Starts empty, so the size checks against regionColors work before any content has arrived.
     */
    @NonNull private List<MotionRegionType> regions = new ArrayList<>();

    View addButton, saveButton, removeButton, regionPanel, presetsContainer;
    SwitchCompat enableSwitch;
    TextView colorLabel;
    PresetsSpinner presetsSpinner;
    MotionDetectionScreenshot screenshot;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        return inflater.inflate(ru.quadenex.videocomfort.R.layout.fragment_motion_detection, container, false);
    }

    @Override
    public void showLoadingView() {
        super.showLoadingView();
        // Adding is blocked while loading; hideLoadingView turns it back on only if fewer than
        // three regions exist.
        addButton.setEnabled(false);
    }

    @Override
    public void hideLoadingView() {
        super.hideLoadingView();
        addButton.setEnabled(regions.size() < regionColors.length);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attached again on every resume; applyLoadedState also attaches it after setting the
        // switch quietly.
        enableSwitch.setOnCheckedChangeListener(checkedListener);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = ViewModelProviders.of(this, viewModelFactory6).get(MotionDetectionViewModel.class);
        // LiveData delivers only once the view lifecycle is started, so the views looked up below
        // are assigned before any handler runs.
        viewModel.getState().observe(getViewLifecycleOwner(), this::handleState);
        viewModel.getActions().observe(getViewLifecycleOwner(), this::handleEvent);
        viewModel.getRoutes().observe(getViewLifecycleOwner(), this::handleViewAction);
        viewModel.start(MotionDetectionFragmentArgs.fromBundle(requireArguments()).getCameraUid());

        // This id comes from the appcompat R class imported above; every other view uses the app's
        // own R.
        addButton = view.findViewById(R.id.add);
        saveButton = view.findViewById(ru.quadenex.videocomfort.R.id.action_button);
        removeButton = view.findViewById(ru.quadenex.videocomfort.R.id.motion_remove);
        colorLabel = view.findViewById(ru.quadenex.videocomfort.R.id.motion_color_label);
        enableSwitch = view.findViewById(ru.quadenex.videocomfort.R.id.motion_priority_switch);
        regionPanel = view.findViewById(ru.quadenex.videocomfort.R.id.motion_region_panel);
        screenshot = view.findViewById(ru.quadenex.videocomfort.R.id.motion_screenshot);
        presetsContainer = view.findViewById(ru.quadenex.videocomfort.R.id.motion_presets_container);
        presetsSpinner = view.findViewById(ru.quadenex.videocomfort.R.id.motion_presets_spinner);
        errorContainer = view.findViewById(ru.quadenex.videocomfort.R.id.motion_error_container);
        retryButton = view.findViewById(ru.quadenex.videocomfort.R.id.motion_retry);
        stopButton = view.findViewById(ru.quadenex.videocomfort.R.id.motion_stop);

        addButton.setOnClickListener(this::onAddClick);
        saveButton.setOnClickListener(this::onSaveClick);
        removeButton.setOnClickListener(this::onRemoveClick);
        screenshot.setListener(this);
        presetsContainer.setOnClickListener(this::onSpinnerClick);
        presetsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The spinner always shows the last region's preset (see onRegionChanged), so a
                // pick is written to that region only, and only when a name is selected.
                String presetName = presetsSpinner.getSelected();
                if (presetName != null) {
                    final MotionRegionType region = getLastRegion();
                    if (region != null)
                        region.setPresetName(presetName);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // These views may be absent from the layout, so their listeners are attached only when
        // they are found.
        if (retryButton != null) {
            retryButton.setOnClickListener(this::onRetryClick);
        }
        if (stopButton != null) {
            stopButton.setOnClickListener(this::onStopClick);
        }
    }

    private void handleState(@NonNull MotionDetectionState state) {
        // Any state other than these three subtypes is ignored.
        if (state instanceof MotionDetectionState.Loading) {
            handleLoading((MotionDetectionState.Loading) state);
        } else if (state instanceof MotionDetectionState.Content) {
            applyLoadedState((MotionDetectionState.Content) state);
        } else if (state instanceof MotionDetectionState.Retry) {
            showRetry((MotionDetectionState.Retry) state);
        }
    }

    private void handleEvent(@NonNull MotionDetectionEffect effect) {
        if (effect instanceof MotionDetectionEffect.LoadScreenshot) {
            loadScreenshot((MotionDetectionEffect.LoadScreenshot) effect);
        } else if (effect instanceof MotionDetectionEffect.ErrorMessage) {
            MotionDetectionEffect.ErrorMessage msg = (MotionDetectionEffect.ErrorMessage) effect;
            // A missing message from the view model falls back to the generic save error text.
            showMessage(msg.getMessage() != null ? msg.getMessage() : getString(ru.quadenex.videocomfort.R.string.motion_detection_save_error));
        } else if (effect instanceof MotionDetectionEffect.Idle) {
            showMessageRes(ru.quadenex.videocomfort.R.string.motion_detection_unavailable);
        }
    }

    private void loadScreenshot(@NonNull MotionDetectionEffect.LoadScreenshot effect) {
        // The same placeholder drawable is shown while loading and when the load fails.
        imageLoader.loadInto(effect.getGlideUrl(), screenshot, effect.getRequestOptions().error(ru.quadenex.videocomfort.R.drawable.motion_screenshot_placeholder).placeholder(ru.quadenex.videocomfort.R.drawable.motion_screenshot_placeholder));
    }

    private void handleLoading(@NonNull MotionDetectionState.Loading loading) {
        if (loading.isLoading()) {
            showLoadingView();
        } else {
            hideLoadingView();
        }
    }

    private void showRetry(@NonNull MotionDetectionState.Retry retry) {
        ViewUtils.setViewsVisible(retry.isRetry(), errorContainer);
    }

    private void applyLoadedState(@NonNull MotionDetectionState.Content content) {
        presetsSpinner.setPresets(content.getSensitivityPresetList());
        // Without detaching, setChecked would fire onEnabledChanged and send a priority toggle
        // back to the view model for a value it just supplied.
        enableSwitch.setOnCheckedChangeListener(null);
        enableSwitch.setChecked(content.isPriorityChecked());
        enableSwitch.setOnCheckedChangeListener(checkedListener);
        // The old list may be the one the screenshot was given earlier, so it is emptied before
        // the field switches to the content's list, unless it already is that list. The new list
        // is shared with the screenshot and changed in place by add and remove.
        if (regions != content.getRegionsList()) {
            regions.clear();
        }
        regions = content.getRegionsList();
        screenshot.setRegions(regions);
    }

    // Adds a region with the first unused color, centered in the screenshot area
    void addRegion() {
        // With three colors this rejects a fourth region; the loop then takes the first color not
        // held by any region, e.g. with GREEN and YELLOW in use it picks BLUE.
        if (regions.size() < regionColors.length) {
            for (MotionRegionType.ColorEnum color : regionColors) {
                boolean used = false;
                for (MotionRegionType region : regions) {
                    if (color == region.getColor()) {
                        used = true;
                        break;
                    }
                }
                if (!used) {
                    final CoordinatesType pt1 = new CoordinatesType(0d, 0d);
                    final CoordinatesType pt2 = new CoordinatesType(0d, 0d);
                    // The preset name may be null when the spinner has no presets or none is
                    // enabled.
                    final MotionRegionType region = new MotionRegionType(pt1, pt2, color, findPresetName());
                    int innerWidth = screenshot.getWidth() - screenshot.getPaddingLeft() - screenshot.getPaddingRight();
                    int innerHeight = screenshot.getHeight() - screenshot.getPaddingTop() - screenshot.getPaddingBottom();
                    // Coordinates are fractions of the inner area, and the region is a square half
                    // as wide as the shorter side: for 800x400, leftRight = (800 - 200) / 2 / 800
                    // = 0.375, so the region spans 0.375 to 0.625 (200 px) across and 0.25 to 0.75
                    // (200 px) down.
                    if (innerWidth >= innerHeight) {
                        final double widthExcessProportion = 0.5;
                        double leftRight = (innerWidth - (widthExcessProportion * innerHeight)) / 2 / (double) innerWidth;
                        RegionUtils.setLeft(region, leftRight);
                        RegionUtils.setBottom(region, 0.75);
                        RegionUtils.setRight(region, 1 - leftRight);
                        RegionUtils.setTop(region, 0.25);
                    } else {
                        final double heightExcessProportion = 0.5;
                        // Mirror of the case above: for 400x800, topBottom = (800 - 200) / 2 / 800
                        // = 0.375, giving 200 px on each side.
                        double topBottom = (innerHeight - (heightExcessProportion * innerWidth)) / 2 / (double) innerHeight;
                        RegionUtils.setLeft(region, 0.25);
                        RegionUtils.setBottom(region, 1 - topBottom);
                        RegionUtils.setRight(region, 0.75);
                        RegionUtils.setTop(region, topBottom);
                    }
                    regions.add(region);
                    // The list belongs to the screenshot too, so it must be told after the
                    // in-place add.
                    screenshot.notifyRegionsChanged();
                    break;
                }
            }
        }
    }

    void removeLastRegion() {
        if (regions.size() > 0) {
            // Only the last region can be removed, matching the panel that always edits the last
            // region.
            regions.remove(regions.size() - 1);
            screenshot.notifyRegionsChanged();
        }
    }

    @Nullable
    Preset findPreset(@NonNull List<Preset> presets, @Nullable String name) {
        if (name != null) {
            for (Preset preset : presets) {
                if (name.equals(preset.getName())) {
                    return preset;
                }
            }
        }
        return null;
    }

    @NonNull
    Preset presetOrDefault(@NonNull List<Preset> presets, @Nullable String name) {
        final Preset preset = findPreset(presets, name);
        // An unknown or null name still gets a Preset carrying the "other" label, so the spinner
        // always has something to show.
        return preset == null ? new Preset(name, getString(ru.quadenex.videocomfort.R.string.motion_detection_preset_other), false, true) : preset;
    }

    // Picks the name of the middle preset among the enabled ones
    @Nullable
    private String findPresetName() {
        // Trace for [A on, B off, C on, D on]: presetUsedCount starts at 4; A makes count 1 (2 <
        // 4); B drops it to 3; C makes count 2 (4 >= 3) and C is returned. If none is enabled the
        // result is null.
        final List<Preset> presets = presetsSpinner.getPresets();
        if (presets != null && presets.size() > 0) {
            int presetCount = 0;
            int presetUsedCount = presets.size();
            String presetName = null;
            for (Preset preset : presets) {
                if (preset.isEnabled()) {
                    presetName = preset.getName();
                    presetCount++;
                    if (2 * presetCount >= presetUsedCount) {
                        return presetName;
                    }
                } else {
                    presetUsedCount--;
                }
            }
            return presetName;
        }
        return null;
    }

    @Nullable
    MotionRegionType getLastRegion() {
        // Null when the list is empty; callers treat the last region as the one being edited.
        return regions.size() > 0 ? regions.get(regions.size() - 1) : null;
    }

    @Override
    public void onRegionChanged() {
        // Invoked by the screenshot widget whenever regions change, so the add button and panel
        // follow every add, remove or drag.
        addButton.setEnabled(regions.size() < regionColors.length);
        final MotionRegionType region = getLastRegion();
        if (region != null) {
            if (region.getColor() != null) {
                // Null and unlisted colors both fall back to the "other" label.
                switch (region.getColor()) {
                    case BLUE:
                        colorLabel.setText(ru.quadenex.videocomfort.R.string.motion_detection_zone_blue);
                        break;
                    case GREEN:
                        colorLabel.setText(ru.quadenex.videocomfort.R.string.motion_detection_zone_green);
                        break;
                    case YELLOW:
                        colorLabel.setText(ru.quadenex.videocomfort.R.string.motion_detection_zone_yellow);
                        break;
                    default:
                        colorLabel.setText(ru.quadenex.videocomfort.R.string.motion_detection_zone_other);
                        break;
                }
            } else {
                colorLabel.setText(ru.quadenex.videocomfort.R.string.motion_detection_zone_other);
            }
            presetsSpinner.setPreset(presetOrDefault(presetsSpinner.getPresets(), region.getPresetName()));
            regionPanel.setVisibility(View.VISIBLE);
        } else {
            // With no regions there is nothing to edit, so the panel is hidden.
            regionPanel.setVisibility(View.GONE);
        }
    }

    @NonNull
    private List<MotionRegionType> toApiRegions() {
        // Builds a new list and leaves this.regions as it is; regions that convert to null are
        // dropped.
        final List<MotionRegionType> regions = new ArrayList<>(this.regions.size());
        for (final MotionRegionType region : this.regions) {
            final MotionRegionType apiRegion = RegionUtils.toApiRegion(region);
            if (apiRegion != null) regions.add(apiRegion);
        }
        return regions;
    }

    private void onEnabledChanged(@NonNull CompoundButton buttonView, boolean isChecked) {
        // The toggle sends converted API regions, while save sends the working list as it stands.
        viewModel.onPriorityToggled(isChecked, toApiRegions());
    }

    private void onAddClick(View v) {
        addRegion();
    }

    private void onSaveClick(View v) {
        viewModel.saveRegions(regions);
    }

    private void onRemoveClick(View v) {
        removeLastRegion();
    }

    private void onSpinnerClick(View v) {
        presetsSpinner.performClick();
    }

    private void onRetryClick(View v) {
        // Retry restarts the view model with the same camera uid that was used on first start.
        viewModel.start(MotionDetectionFragmentArgs.fromBundle(requireArguments()).getCameraUid());
    }

    private void onStopClick(View v) {
        // Navigation is left to the view model, which emits the route observed in onViewCreated.
        viewModel.navigateBack();
    }
}
