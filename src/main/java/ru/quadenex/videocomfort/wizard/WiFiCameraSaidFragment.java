/*
 * Shows a static wizard step from its own layout; only the view and the screen name are defined
 * here, with no input or handlers added.
 */
package ru.quadenex.videocomfort.wizard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.quadenex.videocomfort.R;

public class WiFiCameraSaidFragment extends WizardFragment {

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.f_wizard_wifi_cam_said, container, false);
    }

    @Override
    public String getScreenName() {
        return "wf-error-cam-said";
    }
}
