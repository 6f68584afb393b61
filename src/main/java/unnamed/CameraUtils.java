/*
 * Static helpers for cameras kept in a CameraCache or in the app's event bus: removing one,
 * finding one by case-insensitive UID, choosing its stream URL from cached streaming settings, and
 * ordering owner cameras first. Both lookups hold the list's monitor while iterating, so code that
 * changes the list under the same lock cannot run mid-scan.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.swagger.server.network.models.CameraType;
import io.swagger.server.network.models.SettingsStreamingType;
import io.swagger.server.network.models.SettingsType;

import java.util.Comparator;
import java.util.List;

import ru.quadenex.videocomfort.App;
import ru.quadenex.videocomfort.broadcast.CameraDeleted;

@Deprecated
public final class CameraUtils {

    /**
     * Compares camera ordering. Owner's camera always has priority over
     * other's camera
     */
    public static final Comparator<CameraType> OWNER_FIRST_COMPARATOR = (c1, c2) -> compareOwnerPermission(c1, c2);

    @Deprecated
    public static void removeCamera(@NonNull final CameraCache metrics, @Nullable final String cameraUid) {
        // A null UID is ignored: nothing is removed from either store and no broadcast is sent.
        if (cameraUid == null) {
            return;
        }
        metrics.removeCamera(cameraUid);

        App.getInject().getEventBus().removeCamera(cameraUid);
        // A CameraDeleted broadcast is sent only when the cache reports this UID as selected.
        boolean isSelected = metrics.isCameraSelected(cameraUid);
        if (isSelected) {
            new CameraDeleted().setCameraUid(cameraUid).send();
        }
    }

    @Deprecated
    @Nullable
    public static CameraType findCameraInList(@NonNull final CameraCache metrics,
                                              @Nullable final String cameraUid) {

        List<CameraType> list = metrics.getCameras();
        // Returns null when the cache has no list or no UID was given.
        if (list == null || cameraUid == null) {
            return null;
        }

        synchronized (list) {
            for (CameraType value : list) {
                // Null entries are skipped, and matching ignores case, so "AB12" matches a camera
                // whose UID is "ab12".
                if (value == null) {
                    continue;
                }
                if (cameraUid.equalsIgnoreCase(value.getUid())) {
                    return value;
                }
            }
        }

        return null;
    }

    /**
     * Looks for the first camera in the metrics object with the specified UID.
     *
     * @return {@link CameraType} object, or null if none matches
     */
    @Deprecated
    @Nullable
    public static CameraType findCameraGlobally(@Nullable final String cameraId) {

        List<CameraType> list = App.getInject().getEventBus().getCameras();
        if (list == null || cameraId == null) {
            return null;
        }

        synchronized (list) {
            for (CameraType anyCamera : list) {
                // Returns the first entry whose UID matches ignoring case.
                if (cameraId.equalsIgnoreCase(anyCamera.getUid())) {
                    return anyCamera;
                }
            }
        }
        return null;
    }

    @NonNull
    public static String getProtocolUrl(@NonNull final CameraCache metrics,
                                        @NonNull final CameraType camera) {
        SettingsType settingsType = metrics.getCachedSettings();
        SettingsStreamingType streamingSettings = null;
        if (settingsType != null) {
            streamingSettings = settingsType.getStreaming();
        }
        // Only the HTTP and HTTPS protocols select a dedicated URL; any other value falls through
        // to the default form.
        if (streamingSettings != null && streamingSettings.getAndroidProtocol() != null) {
            switch (streamingSettings.getAndroidProtocol()) {
                case PROTO_HTTP:
                    return camera.getProtoHttpUrl();
                case PROTO_HTTPS:
                    return camera.getProtoHttpsUrl();
                default:
                    break;
            }
        }
        return "proto://" + camera.getProtoUrl();
    }

    private static int compareOwnerPermission(CameraType c1, CameraType c2) {
        final boolean p1 = c1.isOwnerPermission();
        final boolean p2 = c2.isOwnerPermission();
        // Returns -1 when only c1 has owner permission and 1 when only c2 has it, so a sort puts
        // owner cameras first. Equal flags give 0, and a stable sort such as List.sort then keeps
        // their existing order.
        return p1 == p2 ? 0 : p1 ? -1 : 1;
    }

}
