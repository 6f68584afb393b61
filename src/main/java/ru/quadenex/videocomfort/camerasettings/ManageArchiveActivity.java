/*
 * Hosts the archive management screen in an empty layout; it slides in from below and slides out
 * downward when finishing. The static starters open it only when allowed: startForCamera uses a
 * given flag, and the other two check PermissionChecks.canManageCameraTariff against a
 * CameraCache. A CAMERA_UID extra selects a per-camera fragment; without one, an empty instance is
 * shown.
 */
package ru.quadenex.videocomfort.camerasettings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.activity.BaseActivity;

import unnamed.BaseBundle;
import unnamed.CameraCache;
import unnamed.PermissionChecks;

public class ManageArchiveActivity extends BaseActivity {

    @Inject
    CameraCache cameraCache;

    /**
     * When canStart is false, nothing happens and the caller gets no signal.
     */
    public static void startForCamera(
            @NonNull Context context,
            boolean canStart,
            @NonNull String cameraUid) {
        if (canStart) {
            context.startActivity(new Intent(context, ManageArchiveActivity.class)
                    .putExtra("CAMERA_UID", cameraUid));
        }
    }

    /**
     * Checks the cache passed in, since the injected field does not exist before an instance is
     * created.
     */
    public static void startForCameraIfReady(@NonNull Context context, @NonNull CameraCache camera, @NonNull String cameraUid) {
        startForCamera(context, PermissionChecks.canManageCameraTariff(camera), cameraUid);
    }

    public static void startIfCacheReady(@NonNull Context context, @NonNull CameraCache cache) {
        if (PermissionChecks.canManageCameraTariff(cache)) {
            context.startActivity(new Intent(context, ManageArchiveActivity.class));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty);

        overridePendingTransition(R.anim.slide_in_up, 0);

        // The root fragment is added only on first creation; after recreation the restored
        // fragment stays.
        if (savedInstanceState == null) {
            final String cameraUid = getIntent() != null ? getIntent().getStringExtra("CAMERA_UID") : null;

            // TextUtils.isEmpty treats both null and an empty string as a missing uid.
            if (!TextUtils.isEmpty(cameraUid)) {
                replaceRootFragment(ManageArchiveFragment
                        .newInstance(new BaseBundle().setCameraUid(cameraUid)));
            } else {
                replaceRootFragment(ManageArchiveFragment.newEmptyInstance());
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home is treated like back and is then still passed to the base handler.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Only a real finish gets the exit animation; a pause that does not finish the activity
        // keeps the default transition.
        if (isFinishing())
            overridePendingTransition(0, R.anim.slide_out_down);
    }
}
