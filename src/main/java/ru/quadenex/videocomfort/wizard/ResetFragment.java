package ru.quadenex.videocomfort.wizard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import ru.quadenex.videocomfort.R;

/**
 * The "reset" step: the catalogue tells how to reset the camera before it joins a network again
 * (reached from the chosen model's reset_state, e.g. changing a camera's Wi-Fi).
 * WizardFragment.navigateToStep opens it for "reset"; InitialResetFragment extends it. Its Next
 * replaces it with the next step, as the start step's does.
 */
public class ResetFragment extends WizardFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.f_wizard_reset, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showPrimaryAction();
    }

    @Override
    public String getScreenName() {
        return "reset";
    }
}
