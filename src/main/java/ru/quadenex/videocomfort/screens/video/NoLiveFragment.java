/*
 * Screen fragment shown when no live video is available, which works out which camera to show and
 * opens settings once. onCreate resolves the camera in priority order: the uid in saved state,
 * then the last camera uid in preferences, then the first cached camera. The start time follows
 * that choice. A newly chosen camera is written back to preferences. onCreateView publishes an
 * owner-permission camera to the injected locator before inflating the themed layout.
 * onViewCreated shows the camera name and asks the activity to open settings, guarded by a flag
 * that survives recreation.
 */
package ru.quadenex.videocomfort.screens.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;

import io.swagger.server.network.models.CameraType;

import java.util.List;

import javax.inject.Inject;

import ru.quadenex.videocomfort.BaseFragment;
import ru.quadenex.videocomfort.R;

import unnamed.AppPreferences2;
import unnamed.CameraCache;
import unnamed.CameraUtils;
import unnamed.Reloadable;
import unnamed.ServiceLocator;
import unnamed.TabBarFragment;

public class NoLiveFragment extends BaseFragment implements Reloadable, TabBarFragment {

    /**
     * Both injected fields must be populated before onCreate runs, since it reads the cache
     * immediately.
     */
    @Inject
    CameraCache cameraStore;

    @Inject
    ServiceLocator permissionHolder;

    @Nullable
    CameraType selectedCamera;

    @Nullable
    String cameraUid;

    /**
     * Only kept when the camera it belongs to was actually found, either from saved state or from
     * the remembered preference.
     */
    @Nullable
    Double startTime;

    /**
     * Saved and restored so settings open only the first time, not again after rotation.
     */
    private boolean settingsOpened = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            cameraUid = (String) savedInstanceState.getSerializable("CAMERA_UID");
            startTime = (Double) savedInstanceState.getSerializable("START");
            settingsOpened = savedInstanceState.getBoolean("SETTINGS_OPENED");
        }

        // A restored uid that is no longer in the cache leaves selectedCamera null, so the next
        // block falls back to preferences.
        if (cameraUid != null) {
            selectedCamera = CameraUtils.findCameraInList(cameraStore, cameraUid);
        }

        if (selectedCamera == null) {
            cameraUid = AppPreferences2.getLastCameraUid();
            if (cameraUid != null) {
                selectedCamera = CameraUtils.findCameraInList(cameraStore, cameraUid);
                // The stored start time belongs to the stored camera, so it is dropped if that
                // camera is gone. For example, a remembered uid missing from the cache gives a
                // null start time and continues to the first-camera fallback.
                startTime = selectedCamera == null ? null : AppPreferences2.getStartTime();
            } else {
                startTime = null;
            }
        }

        // The last fallback never carries a start time. An empty cache leaves both the camera and
        // the uid null.
        if (selectedCamera == null) {
            startTime = null;
            List<CameraType> cameras = cameraStore.getCameras();
            if (!cameras.isEmpty()) {
                selectedCamera = cameras.get(0);
                cameraUid = selectedCamera.getUid();
            } else {
                cameraUid = null;
            }
        }

        // Preferences are written only when the uid differs from the stored one, compared ignoring
        // case. Restoring the same camera therefore never overwrites the saved start time, while
        // picking the first cached camera stores its uid with a null start time.
        if (selectedCamera != null
                && cameraUid != null
                && !cameraUid.equalsIgnoreCase(AppPreferences2.getLastCameraUid())
                ) {
            AppPreferences2.setLastCameraUid(cameraUid);
            AppPreferences2.setStartTime(startTime);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Only cameras with owner permission are placed in the shared locator. Otherwise any value
        // already there is left unchanged.
        if (selectedCamera != null && selectedCamera.isOwnerPermission()) {
            permissionHolder.camera = selectedCamera;
        }

        // The inflater is cloned with the app theme so the layout gets that theme whatever context
        // hosts the fragment.
        return inflater
                .cloneInContext(new ContextThemeWrapper(getContext(), R.style.AppTheme))
                .inflate(R.layout.layout_no_live, container, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putSerializable("CAMERA_UID", cameraUid);
        outState.putSerializable("START", startTime);
        outState.putBoolean("SETTINGS_OPENED", settingsOpened);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (selectedCamera != null) {
            ((TextView) view.findViewById(R.id.btn_camera_title)).setText(selectedCamera.getName());
        }

        // Setting the flag before sending the action means a recreated view with restored state
        // skips the request.
        if (!settingsOpened) {
            settingsOpened = true;
            sendActivityAction(R.id.action_open_settings);
        }
    }

}
