/*
 * Collects camera uids and group ids through the add and set methods, and getCount works out the
 * total on demand. The add methods accumulate, the set methods replace, and reset empties both
 * sets. getCount starts from a copy of the uids and then adds every uid found in each listed group
 * and its nested groups. A camera reached several ways counts once, and the stored sets stay
 * unchanged.
 */
package unnamed;

import androidx.annotation.Nullable;

import io.swagger.server.model.MiniCameraGroup;
import io.swagger.server.network.models.CameraGroupType;
import io.swagger.server.network.models.CameraType;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Counts the cameras a user reaches (for UsersAdapter and UserFragment):
 * the cameras given one by one and every camera of the given groups and their subgroups, each
 * camera once. Group ids are looked up in the account's group tree.
 */
public class SelectionCounter {
    @Nullable
    private final List<CameraGroupType> groups;
    /**
     * Sets, so a repeated uid or id is kept once.
     */
    private final Set<String> cameraUids = new HashSet<>();
    private final Set<Integer> groupIds = new HashSet<>();

    public SelectionCounter(@Nullable List<CameraGroupType> groups) {
        this.groups = groups;
    }

    public void reset() {
        cameraUids.clear();
        groupIds.clear();
    }

    public void addCameras(@Nullable List<CameraType> cameras) {
        if (cameras == null) return;
        for (CameraType camera : cameras) {
            if (camera != null && camera.getUid() != null) cameraUids.add(camera.getUid());
        }
    }

    public void addGroups(@Nullable List<MiniCameraGroup> groups) {
        if (groups == null) return;
        for (MiniCameraGroup group : groups) {
            if (group != null && group.getId() != null) groupIds.add(group.getId());
        }
    }

    /**
     * Replaces the current uids rather than adding to them; null leaves the set empty.
     */
    public void setCameraUids(@Nullable List<String> uids) {
        cameraUids.clear();
        if (uids != null) cameraUids.addAll(uids);
    }

    public void setGroupIds(@Nullable List<Integer> ids) {
        groupIds.clear();
        if (ids != null) groupIds.addAll(ids);
    }

    public int getCount() {
        Set<String> reached = new HashSet<>(cameraUids);
        for (Integer id : groupIds) {
            // When the lookup gives null, this id adds nothing. Example: uids {a} and a group 5
            // holding a and b, with a subgroup holding c, give 3.
            addCamerasOf(GroupFinder.find(groups, id), reached);
        }
        return reached.size();
    }

    private static void addCamerasOf(@Nullable CameraGroupType group, Set<String> reached) {
        if (group == null) return;
        for (CameraType camera : group.getCameras()) {
            if (camera != null && camera.getUid() != null) reached.add(camera.getUid());
        }
        for (CameraGroupType subgroup : group.getCameraGroups()) {
            // Recurses into each subgroup, so cameras at any depth are counted.
            addCamerasOf(subgroup, reached);
        }
    }
}
