/*
 * Collects a camera serial number and saves it to wizardState.selectedName only when the field is
 * non-empty; otherwise it shows an inline error instead of navigating. A ViewAnimator switches
 * between a plain child 0 and a message child 1, and a text watcher returns to child 0 as soon as
 * text is entered. A global layout listener on the scroll container keeps its bottom padding equal
 * to the free space its children leave. The listener is added in onViewCreated and removed in
 * onDestroyView before the view references are dropped.
 */
package ru.quadenex.videocomfort.wizard;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.quadenex.videocomfort.R;

import unnamed.WizardScreen;

public class SerialNumberFragment extends WizardFragment
    implements WizardScreen {
    ViewGroup container2;
    private EditText serialInput;
    private ViewAnimator animator;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.f_wizard_serial_number, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showSecondaryAction();
        bindClickListener(view.findViewById(R.id.primary_action));
        container2 = view.findViewById(R.id.scroll_container);
        container2.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        serialInput = view.findViewById(R.id.serial_number_input);
        if (savedInstanceState == null) {
            String cameraName = wizardState.selectedName;
            // Prefills only on first creation and only when a name exists, since the EditText
            // restores its own text after recreation.
            if (cameraName != null) serialInput.append(cameraName);
        }

        serialInput.addTextChangedListener(textWatcher);
        animator = view.findViewById(R.id.animator);
    }

    @Override
    public void onDestroyView() {
        // The listener is removed while container2 is still set; its own null check guards any
        // layout pass after the field is cleared.
        container2.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        super.onDestroyView();
        container2 = null;
        serialInput = null;
        animator = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        hideKeyboard(serialInput);
    }

    @Override
    public void navigateTo(@NonNull FlagEntry entry) {
        // Only visible entries are checked. A blank field switches the animator to the message
        // child with the no-serial text and leaves wizard state untouched.
        if (entry.isVisible()) {
            String cameraName = serialInput.getText().toString();
            if (!TextUtils.isEmpty(cameraName)) {
                wizardState.selectedName = cameraName;
                super.navigateTo(entry);
            } else {
                ((TextView) animator.findViewById(android.R.id.message)).setText(R.string.no_serial);
                animator.setDisplayedChild(1);
            }
        } else {
            super.navigateTo(entry);
        }
    }

    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Switching back to child 0 hides the error once any text exists; deleting all text
            // does not bring the error back until the next forward attempt.
            if (!TextUtils.isEmpty(serialInput.getText().toString())) {
                animator.setDisplayedChild(0);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {}
    };

    @Override
    public String getScreenName() {
        return "serial";
    }

    // Pads the bottom of the container with the space its children leave free
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (container2 != null) {
                // Example: a 1000 px container whose children measure 300 and 400 px gets 300 px
                // of bottom padding. If the children are taller than the container, the difference
                // goes negative and the padding is set to 0.
                int heightDiff = container2.getHeight();
                for (int i = 0; i < container2.getChildCount(); i++) {
                    heightDiff -= container2.getChildAt(i).getHeight();
                }
                container2.setPadding(
                    container2.getPaddingLeft(),
                    container2.getPaddingTop(),
                    container2.getPaddingRight(),
                    heightDiff >= 0 ? heightDiff : 0
                );
            }
        }
    };
}
