/*
 * A checkable image button: performClick flips the checked flag through toggle before the usual
 * click handling, setChecked acts only on a real change by refreshing the drawable state and then
 * calling the single listener, and onCreateDrawableState adds state_checked while checked so a
 * state-list drawable can show both looks.
 */
package ru.quadenex.videocomfort.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;

/**
 * An image button that toggles on each click (checked state drives the drawable state) and tells
 * its listener. The password forms use it as their show-password button.
 */
public class ToggleImageButton extends AppCompatImageButton implements Checkable {
    private static final int[] CHECKED_STATE = {android.R.attr.state_checked};

    public interface OnToggleListener {
        void onToggle(ToggleImageButton button, boolean on);
    }

    private boolean checked;
    @Nullable
    private OnToggleListener listener;

    public ToggleImageButton(Context context) {
        super(context);
    }

    public ToggleImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(@Nullable OnToggleListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        // Toggling first means an OnClickListener run by super.performClick already reads the new
        // checked value.
        toggle();
        return super.performClick();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        // Repeating the current value neither refreshes nor calls the listener; changes made from
        // code notify it just as clicks do.
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
            if (listener != null) {
                listener.onToggle(this, checked);
            }
        }
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // The extra slot leaves room for state_checked, which mergeDrawableStates writes into the
        // array.
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (checked) {
            mergeDrawableStates(state, CHECKED_STATE);
        }
        return state;
    }
}
