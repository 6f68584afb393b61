package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Arguments of the archive management page (ManageArchiveActivity, ManageArchiveFragment): the
 * camera whose archive and tariff the page manages, which is the page's payment filter.
 */
public class BaseBundle extends BundleArgs {

    public BaseBundle() {
        super();
    }

    public BaseBundle(@Nullable Bundle bundle) {
        super(bundle);
    }

    @NonNull
    public BaseBundle setCameraUid(@NonNull String cameraUid) {
        putString("camera_uid", cameraUid);
        return this;
    }

    /** The camera's uid (the screens the camera settings open). */
    @Nullable
    public String getCameraUid() {
        return getString("camera_uid");
    }

    /** The camera's uid, or null for the page of all cameras. */
    @Nullable
    public String getPaymentFilter() {
        return getString("camera_uid");
    }
}
