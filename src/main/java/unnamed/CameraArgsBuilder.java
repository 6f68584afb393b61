package unnamed;

/** Arguments naming the camera for the screens the camera settings open. */
public class CameraArgsBuilder extends BundleArgs {
    public static final String CAMERA_UID = "camera_uid";

    public BundleArgs setCameraUid(String uid) {
        return putString(CAMERA_UID, uid);
    }
}
