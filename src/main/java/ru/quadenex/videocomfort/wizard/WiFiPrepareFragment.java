/*
 * Shows the first Wi-Fi setup screen ("wf-step1") from the wizard_setup_wifi layout. The base
 * class fills and tags its views from the current flow state. The action button then goes to
 * WizardFragment.onClick, which navigates by whatever event was tagged on it.
 */
package ru.quadenex.videocomfort.wizard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import ru.quadenex.videocomfort.R;

public class WiFiPrepareFragment extends WizardFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container,  savedInstanceState);
        return inflater.inflate(
                R.layout.wizard_setup_wifi,
                container,
                false
        );
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without this listener the action button would not react, because the base class only
        // binds views that carry an item event.
        bindClickListener(view.findViewById(R.id.action_button));
    }

    @Override
    public String getScreenName() {
        return "wf-step1";
    }
}
