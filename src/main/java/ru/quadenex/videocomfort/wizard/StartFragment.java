/*
 * Shows the wizard's first screen with the current model range's series text and title, and
 * decides where a back press leads. Back is always reported as handled. With cached cameras it
 * opens the camera list. With none, a profile in the "nop" realm that may manage user group IPs,
 * manage users or reset passwords is sent to settings. Everyone else exits.
 */
package ru.quadenex.videocomfort.wizard;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import javax.inject.Inject;

import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.activity.main.MainActivity;

import unnamed.CameraCache;
import unnamed.EmptyModel;
import unnamed.PermissionChecks;

public class StartFragment extends WizardFragment {
    private EmptyModel viewModel;
    @Inject CameraCache session3;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The model is scoped to the activity, so the settings request goes to the same instance
        // that the activity's other fragments get.
        viewModel = ViewModelProviders.of(getActivity()).get(EmptyModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.f_wizard_start, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showPrimaryAction();

        DeviceCatalog.ModelRange range = stateManager.getCurrentModel();
        String models = range.getCameraModelsText();
        // A range with no models text hides the series view entirely instead of showing an empty
        // line.
        if (TextUtils.isEmpty(models)) {
            view.findViewById(R.id.camera_series).setVisibility(View.GONE);
        } else {
            setTextIfPresent((TextView) view.findViewById(R.id.camera_series), models);
        }
        setTextIfPresent((TextView) view.findViewById(R.id.camera_items_range), range.getTitle());
    }

    @Override
    protected boolean isBackHandled() {
        if (!session3.getCameras().isEmpty()) {
            openCameras();
        } else if (session3.getProfile() != null && "nop".equals(session3.getProfile().getRealm()) && (PermissionChecks.canManageUserGroupIps(session3) || PermissionChecks.canManageUsers(session3) || PermissionChecks.canResetPassword(session3))) {
            viewModel.requestSettings();
            FragmentActivity activity = getActivity();
            // The settings tab can only be selected inside MainActivity; any other host falls back
            // to exiting the wizard.
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).selectTab(R.id.menu_settings);
            } else {
                onExitRequested();
            }
        } else {
            onExitRequested();
        }
        // Every branch returns true, reporting the back press as handled.
        return true;
    }

    @Override
    public String getScreenName() {
        return "start";
    }
}
