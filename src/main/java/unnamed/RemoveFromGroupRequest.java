/*
 * Sends one blocking DELETE that removes the camera from the given group. The request type is
 * Void, so a call that passes checkResponse yields null.
 */
package unnamed;

import androidx.annotation.NonNull;

import io.swagger.server.api.UsercameraGroupsApi;

/**
 * Takes a camera out of a camera group: DELETE camera_groups/{id}/cameras/{uid}.json
 * (InGroupFragment).
 */
public class RemoveFromGroupRequest extends CameraRequest<Void> {

    private final UsercameraGroupsApi api;
    private final Integer groupId;

    public RemoveFromGroupRequest(@NonNull UsercameraGroupsApi api, Integer groupId, @NonNull String cameraUid) {
        super(Void.class, cameraUid);
        this.api = api;
        this.groupId = groupId;
    }

    @Override
    public Void execute() throws Exception {
        // The call runs synchronously on the request's thread, and nothing from the response body
        // is read.
        checkResponse(api.userCameraGroupsCamerasDelete(groupId, getCameraUid()).execute());
        return null;
    }
}
