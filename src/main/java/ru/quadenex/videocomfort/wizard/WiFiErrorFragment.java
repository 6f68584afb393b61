/*
 * Shows the Wi-Fi error step and fills its text view with the wizard state's box name and state.
 */
package ru.quadenex.videocomfort.wizard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.quadenex.videocomfort.BaseFragment;
import ru.quadenex.videocomfort.R;

public class WiFiErrorFragment extends WizardFragment {
    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.f_wizard_wifi_error, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // wizardState.box must be set before this view is created. The name goes first and the
        // state second in the argument array.
        BaseFragment.setFormattedText(view.findViewById(R.id.text), new Object[]{wizardState.box.name, wizardState.box.state});
    }

    @Override
    public String getScreenName() {
        return "wf-error";
    }
}
