package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The archive management screen's arguments (ManageArchiveActivity, ManageArchiveFragment): the
 * camera whose tariff is managed, sent to the payment page as its {@code payment_filter}.
 */
public class BaseBundle extends BundleArgs {

    private static final String CAMERA_UID = "camera_uid";

    public BaseBundle() {
        super();
    }

    public BaseBundle(@Nullable Bundle bundle) {
        super(bundle);
    }

    @NonNull
    public BaseBundle setCameraUid(@Nullable String cameraUid) {
        putString(CAMERA_UID, cameraUid);
        return this;
    }

    @Nullable
    public String getPaymentFilter() {
        return getString(CAMERA_UID);
    }
}
