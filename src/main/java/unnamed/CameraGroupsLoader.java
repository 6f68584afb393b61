/*
 * Loads the user's camera groups in one blocking request and returns them as an ArrayList. Cameras
 * and DVRs that arrive outside any group are gathered into a default group, which is added only if
 * it has at least one camera. The result type handed to RequestTask is the erased ArrayList class.
 */
package unnamed;

import androidx.annotation.NonNull;

import io.swagger.server.api.UsercameraGroupsApi;
import io.swagger.server.model.UserCameraGroupsIndexResponseV2;
import io.swagger.server.network.models.CameraGroupType;
import io.swagger.server.network.models.CameraGroupTypeKtKt;
import io.swagger.server.network.models.CameraTypeKt;
import io.swagger.server.network.models.MiniDvrTypeKtKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Response;

public class CameraGroupsLoader extends RequestTask<ArrayList<CameraGroupType>> {

    /**
     * The runtime class of an ArrayList, with its element type erased, passed to the superclass as
     * the result type.
     */
    private static final Class listClass = new ArrayList<CameraGroupType>().getClass();
    private final UsercameraGroupsApi api;
    private final CameraCache sessionHolder;

    public CameraGroupsLoader(@NonNull UsercameraGroupsApi api, @NonNull CameraCache sessionHolder) {
        super(listClass);
        this.api = api;
        this.sessionHolder = sessionHolder;
    }

    @Override
    public ArrayList<CameraGroupType> execute() throws Exception {
        Response<UserCameraGroupsIndexResponseV2> response =
                api.userCameraGroupsIndexV2(null).execute();
        checkResponse(response);
        UserCameraGroupsIndexResponseV2 body = response.body();

        List<CameraGroupType> groups = CameraGroupTypeKtKt.toListCameraGroupType(body.getCameraGroups());
        // Cameras and DVRs outside of any group are collected into a default group.
        Integer defaultGroupId = GroupFinder.DEFAULT_GROUP_ID;
        CameraGroupType defaultGroup = GroupFinder.findGroup(groups, defaultGroupId);
        // The default group is built only when the response did not already contain one with
        // DEFAULT_GROUP_ID.
        if (defaultGroup == null) {
            CameraGroupType group = new CameraGroupType(
                    defaultGroupId,
                    null,
                    CameraTypeKt.toCameraTypefromMiniCamera(body.getCameras()),
                    MiniDvrTypeKtKt.toMiniDvrType(body.getDvrs()),
                    Collections.emptyList(),
                    Collections.emptyList(),
                    0.0
            );
            // A default group with no cameras is dropped even if it has DVRs. For example, 2
            // groups plus 3 ungrouped cameras return 3 groups, while 2 groups plus only 1
            // ungrouped DVR return 2.
            if (!group.getCameras().isEmpty()) {
                groups.add(group);
            }
        }
        return new ArrayList<CameraGroupType>(groups);
    }
}
