/*
 * Static checks of whether the current profile in a CameraCache grants a named permission key.
 * Every public method passes its own fixed key to one shared helper, and that helper decides the
 * result.
 */
package unnamed;

import androidx.annotation.NonNull;

import io.swagger.server.network.models.RoleType;

@Deprecated
public final class PermissionChecks {

    /**
     * Has three outcomes: a cache that is not authorized or has no profile gives false; a null
     * role gives true; otherwise the result is true only if the role's permission collection
     * contains the key. For example, a role listing only "watch_live" passes canWatchLive and
     * fails canWatchArchive.
     */
    private static boolean hasPermission(@NonNull CameraCache cameraCache, @NonNull String permission) {
        if (cameraCache.isAuthorized() && cameraCache.getProfile() != null) {
            RoleType roleType = cameraCache.getProfile().getRole();
            if (roleType != null) {
                // A role whose permission collection is null fails every check, and keys must
                // match exactly, including case.
                return roleType.getPermissions() != null && roleType.getPermissions().contains(permission);
            } else {
                // A missing role counts as full access, so an authorized profile without a role
                // passes every check in this class.
                return true;
            }
        } else {
            return false;
        }
    }

    public static boolean canManageUsers(@NonNull CameraCache cameraCache) {
        return hasPermission(cameraCache, "manage_users");
    }

    public static boolean canRegisterCameras(@NonNull CameraCache cameraCache) {
        return hasPermission(cameraCache, "register_cameras");
    }

    public static boolean canDeleteCameras(@NonNull CameraCache cameraCache) {
        return hasPermission(cameraCache, "delete_cameras");
    }

    public static boolean canManageCameras(@NonNull CameraCache cameraCache) {
        return hasPermission(cameraCache, "manage_cameras");
    }

    public static boolean canWatchLive(@NonNull CameraCache cameraCache) {
        return hasPermission(cameraCache, "watch_live");
    }

    public static boolean canWatchArchive(@NonNull CameraCache cameraCache) {
        return hasPermission(cameraCache, "watch_archive");
    }

    public static boolean canManageCameraRecording(@NonNull CameraCache cameraCache) {
        return hasPermission(cameraCache, "manage_camera_recording");
    }

    public static boolean canManageCameraTransmission(@NonNull CameraCache cameraCache) {
        return hasPermission(cameraCache, "manage_camera_transmission");
    }

    public static boolean canManageCameraMicrophone(@NonNull CameraCache cameraCache) {
        return hasPermission(cameraCache, "manage_camera_microphone");
    }

    public static boolean canManageCameraTariff(@NonNull CameraCache cameraCache) {
        return hasPermission(cameraCache, "manage_camera_tariff");
    }

    public static boolean canManageCameraShare(@NonNull CameraCache cameraCache) {
        return hasPermission(cameraCache, "manage_camera_share");
    }

    public static boolean canCreateBookmarks(@NonNull CameraCache cameraCache) {
        return hasPermission(cameraCache, "create_bookmarks");
    }

    public static boolean canCreateVideos(@NonNull CameraCache cameraCache) {
        return hasPermission(cameraCache, "create_videos");
    }

    public static boolean canUsePtt(@NonNull CameraCache cameraCache) {
        return hasPermission(cameraCache, "ptt");
    }

    public static boolean canUsePtz(@NonNull CameraCache cameraCache) {
        return hasPermission(cameraCache, "ptz");
    }

    public static boolean canDownloadVideos(@NonNull CameraCache cameraCache) {
        return hasPermission(cameraCache, "download_videos");
    }

    public static boolean canResetPassword(@NonNull CameraCache cameraCache) {
        return hasPermission(cameraCache, "reset_password");
    }

    public static boolean canManageCameraTriggers(@NonNull CameraCache cameraCache) {
        return hasPermission(cameraCache, "manage_camera_triggers");
    }

    public static boolean canManageUserGroupIps(@NonNull CameraCache cameraCache) {
        return hasPermission(cameraCache, "manage_user_group_ips");
    }

    /**
     * The tenant keys use a dotted form, unlike the snake_case keys above, and they are matched
     * literally in the same way.
     */
    public static boolean canReadTenants(@NonNull CameraCache cameraCache) {
        return hasPermission(cameraCache, "key.b2b.tenants.read");
    }

    public static boolean canManageTenants(@NonNull CameraCache cameraCache) {
        return hasPermission(cameraCache, "key.b2b.tenants.manage");
    }
}
