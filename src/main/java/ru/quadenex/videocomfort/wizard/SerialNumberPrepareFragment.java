/*
 * Shows an informational wizard step whose only wiring is the primary action.
 */
package ru.quadenex.videocomfort.wizard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import ru.quadenex.videocomfort.R;

public class SerialNumberPrepareFragment extends WizardFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.f_wizard_already_connected, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the primary action is bound. The screen has no input of its own, so what a click
        // does comes from bindClickListener in the base class.
        bindClickListener(view.findViewById(R.id.primary_action));
    }

    @Override
    public String getScreenName() {
        return "wf-already-connected";
    }
}
