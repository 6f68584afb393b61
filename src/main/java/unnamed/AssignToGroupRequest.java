/*
 * Sends one blocking request that adds the camera, whose uid the CameraRequest base holds, to the
 * group given at construction.
 */
package unnamed;

import androidx.annotation.NonNull;

import io.swagger.server.api.UsercameraGroupsApi;
import io.swagger.server.model.UserCameraGroupsCamerasPostParams;

/**
 * Puts a camera into a camera group: POST camera_groups/{id}/cameras.json (InGroupFragment).
 */
public class AssignToGroupRequest extends CameraRequest<Void> {

    private final UsercameraGroupsApi api;
    private final Integer groupId;

    public AssignToGroupRequest(@NonNull UsercameraGroupsApi api, Integer groupId, @NonNull String cameraUid) {
        super(Void.class, cameraUid);
        this.api = api;
        this.groupId = groupId;
    }

    @Override
    public Void execute() throws Exception {
        // Calling execute() on the call runs it on the calling thread; the response goes to
        // checkResponse before null is returned, since the result type is Void.
        checkResponse(api.userCameraGroupsCamerasPost(groupId, new UserCameraGroupsCamerasPostParams().uid(getCameraUid())).execute());
        return null;
    }
}
