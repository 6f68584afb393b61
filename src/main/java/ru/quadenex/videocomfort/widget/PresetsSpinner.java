package ru.quadenex.videocomfort.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;

import java.util.ArrayList;
import java.util.List;

import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.network.Preset;


/**
 * A spinner of enabled presets shown by title. getSelected maps the chosen position back to a
 * preset name.
 */
public class PresetsSpinner extends AppCompatSpinner {

    private static final String SUPER_KEY = PresetsSpinner.class.getCanonicalName() + "SUPER";
    private static final String PRESET_KEY = PresetsSpinner.class.getCanonicalName() + "PRESET";
    private static final String PRESETS_KEY = PresetsSpinner.class.getCanonicalName() + "PRESETS";

    private ArrayAdapter<String> adapter;

    private Preset preset;

    private List<Preset> presets;

    int dropDownItemResId = R.layout.presets_dropdown_spinner_item;
    int itemResId = R.layout.presets_spinner_item;

    private boolean presetPrepended;

    public PresetsSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public PresetsSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    protected void readAttributes(@NonNull Context context, @Nullable AttributeSet attrs) {
        if (attrs != null) {
            // Index 0 holds the drop-down item layout and index 1 the item layout. Each one falls
            // back to the default above when unset.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PresetsSpinner, 0, 0);
            dropDownItemResId = a.getResourceId(0, dropDownItemResId);
            itemResId = a.getResourceId(1, itemResId);
            a.recycle();
        }
    }

    /**
     * Does nothing until both preset and presets are set, so setPreset and setPresets may be
     * called in either order.
     */
    public synchronized void rebuildAdapter() {
        if (null == preset || null == presets) {
            return;
        }

        int i = 0;
        int index = -1;
        List<String> titles = new ArrayList<>(presets.size());
        // i counts only enabled presets, so it matches the adapter position. Example: [A disabled,
        // B, C] gives titles [B, C], with C at 1.
        for (Preset p : presets) {

            // The list's own instance replaces preset. A name match selects it only if it is
            // enabled, and it overrides a default picked earlier. A default is taken only while
            // nothing is selected.
            if (p.getName().equals(preset.getName())) {
                preset = p;
                if (preset.isEnabled()) {
                    index = i;
                }
            }

            if (p.isEnabled()) {
                titles.add(p.getTitle());

                if (-1 == index && p.isDefault()) {
                    index = i;
                }

                i++;
            }
        }

        // The current preset is not among the listed ones: show it first
        if (-1 == index && preset.isEnabled()) {
            // This happens when no enabled entry has the preset's name and there is no enabled
            // default. A disabled preset with no default leaves index at -1.
            titles.add(0, preset.getTitle());
            presetPrepended = true;
            index = 0;
        } else {
            presetPrepended = false;
        }

        adapter = new ArrayAdapter<>(getContext(), itemResId, titles);
        adapter.setDropDownViewResource(dropDownItemResId);
        setAdapter(adapter);
        setSelection(index);
    }

    /**
     * Reverses rebuildAdapter: first skips the prepended slot, then counts only enabled presets,
     * so both methods must filter the same way. Returns null when there is no list, no selection,
     * or the position is past the end.
     */
    public String getSelected() {
        if (null == presets) {
            return null;
        }

        int index = getSelectedItemPosition();
        if (index == -1) {
            return null;
        }

        if (presetPrepended) {
            if (index == 0) {
                return preset.getName();
            }
            index--;
        }

        for (Preset p : presets) {
            if (!p.isEnabled()) continue;

            if (index == 0) {
                return p.getName();
            }

            index--;
        }
        return null;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            preset = bundle.getParcelable(PRESET_KEY);
            // This is null when the saved list was empty, since empty lists are not stored.
            // rebuildAdapter then returns early.
            presets = bundle.getParcelableArrayList(PRESETS_KEY);

            // The adapter is rebuilt before super restores the spinner's own state, so the saved
            // selection is applied to a filled adapter.
            rebuildAdapter();

            super.onRestoreInstanceState(bundle.getParcelable(SUPER_KEY));
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(SUPER_KEY, super.onSaveInstanceState());
        bundle.putParcelable(PRESET_KEY, preset);
        if (presets != null && !presets.isEmpty()) {
            bundle.putParcelableArrayList(PRESETS_KEY, new ArrayList<>(presets));
        }
        return bundle;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While the spinner is not clickable, touches are ignored and the drop-down never opens.
        return isClickable() && super.onTouchEvent(event);
    }

    public synchronized void setPreset(Preset preset) {
        this.preset = preset;
        rebuildAdapter();
    }

    public Preset getPreset() {
        return preset;
    }

    @Nullable
    public List<Preset> getPresets() {
        return presets;
    }

    public synchronized void setPresets(List<Preset> presets) {
        this.presets = presets;
        rebuildAdapter();
    }

}
