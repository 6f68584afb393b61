/*
 * Shows the serial number entry with its error panel already visible, lets the user correct the
 * number, and passes forward navigation only once the field is non-empty. Each forward attempt
 * writes the typed value to wizardState.selectedName, and typing replaces the error text with a
 * remark.
 */
package ru.quadenex.videocomfort.wizard;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.quadenex.videocomfort.R;

public class SerialNumberErrorFragment extends WizardFragment {
    private EditText serialInput;
    private TextView errorText;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showSecondaryAction();
        bindClickListener(view.findViewById(R.id.secondary_action));

        serialInput = view.findViewById(R.id.serial_number_input);
        // Prefills from wizard state only on first creation; after recreation the EditText
        // restores whatever the user had typed.
        if (savedInstanceState == null) {
            serialInput.setText(wizardState.selectedName);
        }

        serialInput.addTextChangedListener(textWatcher);

        ViewAnimator animator = view.findViewById(R.id.animator);
        // Child 1 of the animator holds the message panel, so the error shows from the start and
        // not only after a failed attempt.
        animator.setDisplayedChild(1);
        errorText = animator.findViewById(android.R.id.message);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        serialInput = null;
        errorText = null;
    }

    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads the field itself rather than s. Once any text is present the no-serial error
            // gives way to the remark, but clearing the field leaves the text as it is.
            if (!TextUtils.isEmpty(serialInput.getText().toString())) {
                errorText.setText(R.string.serial_remark);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {}
    };

    @Override
    public void onPause() {
        super.onPause();
        hideKeyboard(serialInput);
    }

    @Override
    public void navigateTo(@NonNull FlagEntry entry) {
        if (entry.isVisible()) {
            // The value is saved even when it is empty, so wizard state matches a cleared field.
            // Only a non-empty value sets bit 1 of the entry flags and navigates. Entries that are
            // not visible pass through with no check.
            wizardState.selectedName = serialInput.getText().toString();
            if (!TextUtils.isEmpty(wizardState.selectedName)) {
                entry.flags |= 1;
                super.navigateTo(entry);
            } else {
                errorText.setText(R.string.no_serial);
            }
        } else {
            super.navigateTo(entry);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.f_wizard_serial_number_error, container, false);
    }

    @Override
    public String getScreenName() {
        return "serial-error";
    }
}
