/*
 * Shows a checklist of cameras under header rows for a nested group tree, with an optional
 * trailing footer row, and tracks which cameras and groups are chosen. setGroups indexes the tree
 * by subgroup id before addCameras turns cameras into rows, adding headers only where the group
 * path changes. Selection lives in two sets, where a listed group id stands for everything beneath
 * it, so a row shows checked when it or any ancestor is listed. Row clicks toggle entries, and
 * each change rewrites the sets so that fully chosen groups collapse into their id and broken-up
 * groups expand into their remaining children.
 */
package ru.quadenex.videocomfort.profile;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.R;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.annotations.SerializedName;

import io.swagger.server.network.models.CameraGroupType;
import io.swagger.server.network.models.CameraType;
import io.swagger.server.network.models.CameraTypeKt;
import io.swagger.server.network.models.CamerasJsonCameraGroupType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.GroupFinder;
import unnamed.NullableUnboxer;

/**
 * Rows come from items by position; view type 0 is a grouped camera, 3 an ungrouped camera, 1 a
 * group header and 2 the footer.
 */
public class AccessToCamerasAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows in display order, with a header placed before the cameras of its group; only addCameras
     * appends and only clearItems empties it.
     */
    final ArrayList<Item> items = new ArrayList<>();
    // Parent group keyed by the id of each of its subgroups
    final SparseArray<CameraGroupType> groupsById = new SparseArray<>();

    /**
     * When true, getItemCount reports one extra position past items, which becomes the footer row.
     */
    boolean footerVisible;
    /**
     * Camera uids chosen one by one; a camera whose group is listed is kept out of this set,
     * because selectGroup removes the uids of its descendants.
     */
    @NonNull
    Set<String> selectedCameraUids = new HashSet<>();
    /**
     * Explicitly chosen group ids; a listed group implies every camera and subgroup below it, so
     * its descendants are removed from both sets when it is added.
     */
    @NonNull
    Set<Integer> selectedGroupIds = new HashSet<>();
    /**
     * Top-level group tree searched by GroupFinder in toggles, selection changes and header paths;
     * assigned by setGroups.
     */
    ArrayList<CameraGroupType> groups;
    /**
     * Lowercased text matched against group names when header rows are built; camera rows are
     * added whatever it holds.
     */
    @Nullable
    String filterText;

    private static class Item implements Serializable {}

    /**
     * Holder for the footer row, which has no data to bind.
     */
    private static class PlaceholderViewHolder extends RecyclerView.ViewHolder {
        public PlaceholderViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for both camera layouts; a click toggles the bound camera through the adapter, which
     * then redraws every row.
     */
    private class CameraViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        CameraItem camera;
        final TextView nameView;
        final Checkable checkBox;
        /**
         * The ungrouped layout may lack this view, so bind checks it for null before setting the
         * group name.
         */
        @Nullable
        final TextView groupNameView;

        public CameraViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            nameView = itemView.findViewById(ru.quadenex.videocomfort.R.id.access_camera_name);
            checkBox = itemView.findViewById(R.id.checked);
            groupNameView = itemView.findViewById(ru.quadenex.videocomfort.R.id.access_group_name);
        }

        public void bind(@NonNull CameraItem camera) {
            this.camera = camera;
            nameView.setText(camera.getCameraName());
            // Shows effective selection, so a camera in a chosen group appears checked even when
            // its uid is not in the set.
            checkBox.setChecked(isCameraSelected(camera));
            if (groupNameView != null) groupNameView.setText(camera.getGroupName());
        }

        @Override
        public void onClick(View view) {
            toggleCamera(camera);
        }
    }

    /**
     * Holder for a group header row; a click toggles the whole group.
     */
    private class GroupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        GroupItem group;
        final Checkable checkBox;
        final TextView label;

        public GroupViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            checkBox = itemView.findViewById(R.id.checked);
            label = itemView.findViewById(ru.quadenex.videocomfort.R.id.access_group_name);
        }

        public void bind(@NonNull GroupItem group) {
            this.group = group;
            checkBox.setChecked(isGroupItemSelected(group));
            // Header text is the access_group_label string formatted with the group name.
            String text = itemView.getContext().getString(ru.quadenex.videocomfort.R.string.access_group_label, group.getGroupName());
            label.setText(text);
        }

        @Override
        public void onClick(View view) {
            toggleGroup(group);
        }
    }

    /**
     * Row for one camera; groupId and groupName stay null when the camera has no group, which
     * gives view type 3.
     */
    private static class CameraItem extends Item {
        @SerializedName("cameraName") private String cameraName = null;
        @SerializedName("cameraUid") private String cameraUid = null;
        @SerializedName("groupId") private Integer groupId = null;
        @SerializedName("groupName") private String groupName = null;

        @Nullable
        public String getCameraName() { return cameraName; }

        @NonNull
        public String getCameraUid() { return cameraUid; }

        @Nullable
        public Integer getGroupId() { return groupId; }

        @Nullable
        public String getGroupName() { return groupName; }

        public void setCameraName(@Nullable String val) { cameraName = val; }

        public void setCameraUid(@NonNull String val) { cameraUid = val; }

        public void setGroupId(@Nullable Integer val) { groupId = val; }

        public void setGroupName(@Nullable String val) { groupName = val; }
    }

    /**
     * Row for a group header; its groupId is the key for finding the group in the tree and in the
     * selection sets.
     */
    private static class GroupItem extends Item {
        @SerializedName("groupId") private Integer groupId = null;
        @SerializedName("groupName") private String groupName = null;

        @NonNull
        public Integer getGroupId() { return groupId; }

        @Nullable
        public String getGroupName() { return groupName; }

        public void setGroupId(@NonNull Integer val) { groupId = val; }

        public void setGroupName(@Nullable String val) { groupName = val; }
    }

    public void setShowFooter(boolean val) {
        footerVisible = val;
        notifyDataSetChanged();
    }

    /**
     * Flips effective selection; for a camera that is checked only through its group,
     * deselectCamera breaks the group up so its other members stay chosen.
     */
    public void toggleCamera(@NonNull CameraItem cameraItem) {
        if (isCameraSelected(cameraItem)) {
            deselectCamera(cameraItem);
        } else {
            selectCamera(cameraItem);
        }
        notifyDataSetChanged();
    }

    public void toggleGroup(@NonNull GroupItem groupItem) {
        // The group is looked up in the tree again because selection changes need its children;
        // unknown groups and id 0 are ignored.
        CameraGroupType group = GroupFinder.find(groups, groupItem.getGroupId());
        if (group == null || group.getId() == 0) return;
        if (isGroupSelected(group.getId())) {
            deselectGroup(group);
        } else {
            selectGroup(group);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends rows in input order, skipping cameras with no uid or with isOtherPermission set.
     * Headers appear only where the group changes from one camera to the next, so cameras of one
     * group that arrive apart each get their headers again.
     */
    public void addCameras(@NonNull List<CameraType> cameras) {
        // Starting from the last existing row lets a later batch continue under the header the
        // previous batch ended in.
        Integer lastGroupId = getLastGroupId();
        for (CameraType camera : cameras) {
            if (camera == null || camera.getUid() == null || camera.isOtherPermission()) continue;
            CamerasJsonCameraGroupType group = CameraTypeKt.getCameraGroup(camera);
            Integer groupId = null;
            if (group != null && group.getId() != null) {
                groupId = group.getId();
                if (!groupId.equals(lastGroupId)) {
                    // Headers are added only for the part of the new path below what the two paths
                    // share. Example: after a camera in B with path [A, B], a camera in C with
                    // path [A, B, C] shares two nodes and adds C; a following camera in D with
                    // path [A, D] shares one node and adds D.
                    List<CameraGroupType> curPath = getGroupPath(lastGroupId);
                    List<CameraGroupType> newPath = getGroupPath(groupId);
                    int i = 0;
                    while (i < curPath.size() && i < newPath.size() &&
                            curPath.get(i).getId() == newPath.get(i).getId())
                    {
                        i++;
                    }
                    while (i < newPath.size()) {
                        CameraGroupType newNode = newPath.get(i);
                        // With a filter set, only headers whose lowercased name contains it are
                        // added; the camera row below is still added.
                        if (TextUtils.isEmpty(filterText) ||
                                (newNode.getName() != null && newNode.getName().toLowerCase().contains(filterText)))
                        {
                            GroupItem groupItem = new GroupItem();
                            groupItem.setGroupId(newNode.getId());
                            groupItem.setGroupName(newNode.getName());
                            items.add(groupItem);
                        }
                        i++;
                    }
                    // Advanced only when the group differs, so further cameras in the same group
                    // add no header.
                    lastGroupId = groupId;
                }
            } else {
                // An ungrouped camera resets the path, so the next grouped camera emits headers
                // for its whole path.
                lastGroupId = null;
                group = null;
            }
            CameraItem cameraItem = new CameraItem();
            cameraItem.setCameraName(camera.getName());
            cameraItem.setCameraUid(camera.getUid());
            if (group != null) {
                cameraItem.setGroupId(group.getId());
                cameraItem.setGroupName(group.getName());
            }
            items.add(cameraItem);
        }
        notifyDataSetChanged();
    }

    /**
     * Positions past items give a null item and fall through to type 2, the footer.
     */
    @Override
    public int getItemViewType(int position) {
        Item item = getItem(position);
        if (item instanceof CameraItem) {
            return ((CameraItem)item).getGroupId() != null ? 0 : 3;
        } else if (item instanceof GroupItem) {
            return 1;
        }
        return 2;
    }

    @Nullable
    public Item getItem(int position) {
        // Positions at or past items.size(), such as the footer, give null.
        return position < this.items.size() ? this.items.get(position) : null;
    }

    /**
     * Group id of the last row, header or camera; null when the list is empty or the last camera
     * has no group.
     */
    public Integer getLastGroupId() {
        int size = this.items.size();
        if (size > 0) {
            Item item = this.items.get(size - 1);
            if (item instanceof CameraItem) {
                return ((CameraItem)item).getGroupId();
            } else if (item instanceof GroupItem) {
                return ((GroupItem)item).getGroupId();
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Type 2 has no case, so the footer is created but never bound.
        switch (getItemViewType(position)) {
            case 0:
                ((CameraViewHolder)holder).bind((CameraItem) getItem(position));
                break;
            case 1:
                ((GroupViewHolder)holder).bind((GroupItem) getItem(position));
                break;
            case 3:
                ((CameraViewHolder)holder).bind((CameraItem) getItem(position));
                break;
        }
    }

    /**
     * Types 0 and 3 share the camera holder with different layouts.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 0: return new CameraViewHolder(inflater.inflate(ru.quadenex.videocomfort.R.layout.item_access_camera, parent, false));
            case 1: return new GroupViewHolder(inflater.inflate(ru.quadenex.videocomfort.R.layout.item_access_group, parent, false));
            case 2: return new PlaceholderViewHolder(inflater.inflate(ru.quadenex.videocomfort.R.layout.item_access_footer, parent, false));
            case 3: return new CameraViewHolder(inflater.inflate(ru.quadenex.videocomfort.R.layout.item_access_camera_ungrouped, parent, false));
        }
        // getItemViewType only returns 0 to 3, so each value it gives is handled by one of the
        // cases above.
        return null;
    }

    @Override
    public int getItemCount() {
        return items.size() + (footerVisible ? 1 : 0);
    }

    /**
     * Counts rows shown as checked, including rows checked only through a chosen ancestor; each
     * checked header counts as one and the footer is never counted.
     */
    public int countSelectedItems() {
        int result = 0;
        for (int i = 0; i < this.items.size(); i++) {
            Item item = getItem(i);
            if (item instanceof CameraItem) {
                if (isCameraSelected((CameraItem) item)) {
                    result++;
                }
            } else if (item instanceof GroupItem) {
                if (isGroupItemSelected((GroupItem) item)) {
                    result++;
                }
            }
        }
        return result;
    }

    /**
     * Walks rows in order and selects each unchecked camera or group; an earlier selection may
     * already check later rows through their group, and those rows are skipped.
     */
    public void selectAll() {
        for (int i = 0; i < this.items.size(); i++) {
            final Item item = getItem(i);
            if (item instanceof CameraItem) {
                CameraItem cameraItem = (CameraItem) item;
                if (!isCameraSelected(cameraItem)) {
                    selectCamera(cameraItem);
                }
            } else if (item instanceof GroupItem) {
                GroupItem groupItem = (GroupItem) item;
                if (!isGroupItemSelected(groupItem)) {
                    CameraGroupType group = GroupFinder.find(groups, groupItem.getGroupId());
                    if (group != null && group.getId() != 0) {
                        selectGroup(group);
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * True if the uid is listed or if the camera's group is chosen, directly or through any
     * ancestor.
     */
    private boolean isCameraSelected(@NonNull CameraItem camera) {
        return selectedCameraUids.contains(camera.getCameraUid()) ||
                (camera.getGroupId() != null && isGroupSelected(camera.getGroupId()));
    }

    private boolean isGroupItemSelected(@NonNull GroupItem group) {
        return isGroupSelected(group.getGroupId());
    }

    /**
     * True if the group is listed itself or if any group above it is listed.
     */
    private boolean isGroupSelected(@NonNull Integer groupId) {
        return selectedGroupIds.contains(groupId) || hasSelectedAncestor(groupId);
    }

    /**
     * groupsById gives the parent, so each call climbs one level until it finds a listed parent or
     * a group with no registered parent, such as a top-level one.
     */
    private boolean hasSelectedAncestor(@NonNull Integer groupId) {
        CameraGroupType group = groupsById.get(groupId);
        if (group == null || group.getId() == 0) return false;
        return selectedGroupIds.contains(group.getId()) ||
                hasSelectedAncestor(group.getId());
    }

    /**
     * Adding the uid may complete the group, and updateGroupSelection then swaps the uids for the
     * group id and may repeat this upward. Example: group G holds x and y; selecting x leaves {x};
     * selecting y makes {x, y} complete, so G is listed and both uids are removed.
     */
    private void selectCamera(@NonNull CameraItem camera) {
        selectedCameraUids.add(camera.getCameraUid());
        if (camera.getGroupId() != null && !isGroupSelected(camera.getGroupId())) {
            CameraGroupType group = GroupFinder.find(groups, camera.getGroupId());
            if (group == null || group.getId() == 0) return;
            updateGroupSelection(group);
        }
    }

    private void deselectCamera(@NonNull CameraItem camera) {
        selectedCameraUids.remove(camera.getCameraUid());
        if (camera.getGroupId() != null && isGroupSelected(camera.getGroupId())) {
            CameraGroupType group = GroupFinder.find(groups, camera.getGroupId());
            if (group == null || group.getId() == 0) return;
            // A camera checked through its group breaks the group up, listing its other cameras
            // and subgroups and leaving this one out. Example: with G listed and holding x and y,
            // deselecting x leaves uids {y} and G unlisted.
            updateGroupDeselection(group, camera.getCameraUid(), null);
        }
    }

    private void selectGroup(@NonNull CameraGroupType group) {
        selectedGroupIds.add(group.getId());
        // Descendants are cleared so the group id alone stands for them; the parent is then
        // checked to see whether it is now complete.
        deselectDescendants(group);
        updateParentGroupSelection(group.getId());
    }

    /**
     * Removing the group and everything listed under it unchecks them; if the group was chosen
     * through an ancestor, the parent step breaks that ancestor up and skips this group.
     */
    private void deselectGroup(@NonNull CameraGroupType group) {
        selectedGroupIds.remove(group.getId());
        deselectDescendants(group);
        updateParentGroupDeselection(group.getId());
    }

    private void updateParentGroupSelection(@NonNull Integer groupId) {
        CameraGroupType group = groupsById.get(groupId);
        if (group == null || group.getId() == 0) return;
        // Stops when the parent is already chosen; a group with no registered parent stops one
        // line earlier.
        if (isGroupSelected(group.getId())) return;
        updateGroupSelection(group);
    }

    private void updateParentGroupDeselection(@NonNull Integer groupId) {
        CameraGroupType group = groupsById.get(groupId);
        if (group == null || group.getId() == 0) return;
        // Acts only when the parent is chosen; the passed id is the child to leave out while the
        // parent is broken up.
        if (!isGroupSelected(group.getId())) return;
        updateGroupDeselection(group, null, groupId);
    }

    /**
     * Selects the group only when every uid and every subgroup id directly inside it is listed;
     * the first missing one ends the check. Null cameras, null uids and subgroups with id 0 are
     * not required.
     */
    private void updateGroupSelection(@NonNull CameraGroupType group) {
        if (group.getCameras() != null) {
            for (CameraType child : group.getCameras()) {
                if (child == null || child.getUid() == null) continue;
                if (!selectedCameraUids.contains(child.getUid())) return;
            }
        }
        if (group.getCameraGroups() != null) {
            for (CameraGroupType child : group.getCameraGroups()) {
                if (child == null || child.getId() == 0) continue;
                if (!selectedGroupIds.contains(child.getId())) return;
            }
        }
        selectGroup(group);
    }

    /**
     * The reverse check: if any direct camera or subgroup is already listed, the group is already
     * broken up at this level and nothing changes; otherwise activateGroup breaks it up.
     */
    private void updateGroupDeselection(@NonNull CameraGroupType group,
                                        @Nullable String cameraToIgnore,
                                        @Nullable Integer groupToIgnore) {
        if (group.getCameras() != null) {
            for (CameraType child : group.getCameras()) {
                if (child == null || child.getUid() == null) continue;
                if (selectedCameraUids.contains(child.getUid())) return;
            }
        }
        if (group.getCameraGroups() != null) {
            for (CameraGroupType child : group.getCameraGroups()) {
                if (child == null || child.getId() == 0) continue;
                if (selectedGroupIds.contains(child.getId())) return;
            }
        }
        activateGroup(group, cameraToIgnore, groupToIgnore);
    }

    /**
     * Lists the group's direct cameras and subgroups, one level deep, except the one being
     * deselected; deeper levels stay implied by the listed subgroups.
     */
    private void selectDescendants(@NonNull CameraGroupType group,
                                   @Nullable String cameraToIgnore,
                                   @Nullable Integer groupToIgnore) {
        if (group.getCameras() != null) {
            for (CameraType camera : group.getCameras()) {
                if (camera == null || camera.getUid() == null) continue;
                if (camera.getUid().equals(cameraToIgnore)) continue;
                selectedCameraUids.add(camera.getUid());
            }
        }
        if (group.getCameraGroups() != null) {
            for (CameraGroupType subgroup : group.getCameraGroups()) {
                if (subgroup == null || subgroup.getId() == 0) continue;
                // Skips the subgroup whose id matches the unboxed groupToIgnore, so the child
                // being deselected is not listed again.
                if (subgroup.getId() == NullableUnboxer.unboxInt(groupToIgnore)) continue;
                selectedGroupIds.add(subgroup.getId());
            }
        }
    }

    /**
     * Clears explicit entries of all descendants.
     */
    private void deselectDescendants(@NonNull CameraGroupType group) {
        // Recurses into subgroups, so after the call nothing at any depth under the group stays
        // listed.
        if (group.getCameras() != null) {
            for (CameraType camera : group.getCameras()) {
                if (camera == null || camera.getUid() == null) continue;
                selectedCameraUids.remove(camera.getUid());
            }
        }
        if (group.getCameraGroups() != null) {
            for (CameraGroupType subgroup : group.getCameraGroups()) {
                if (subgroup == null || subgroup.getId() == 0) continue;
                selectedGroupIds.remove(subgroup.getId());
                deselectDescendants(subgroup);
            }
        }
    }

    private void activateGroup(@NonNull CameraGroupType targetGroup,
                               @Nullable String cameraToIgnore,
                               @Nullable Integer groupToIgnore) {
        // Replaces the group's own entry with entries for its children, then does the same for its
        // parent when that parent is chosen, so each ancestor level is broken up around the
        // deselected item.
        selectedGroupIds.remove(targetGroup.getId());
        selectDescendants(targetGroup, cameraToIgnore, groupToIgnore);
        updateParentGroupDeselection(targetGroup.getId());
    }

    // Chain of groups from the root down to the given group
    private List<CameraGroupType> getGroupPath(@Nullable Integer groupId) {
        List<CameraGroupType> result = new ArrayList<>();
        if (groupId != null) {
            CameraGroupType group = GroupFinder.find(groups, groupId);
            if (group == null) return result;
            result.add(0, group);
            // Walks up through groupsById, putting each parent at the front, until no parent is
            // registered. Example: with A containing B containing C, the id of C gives [A, B, C];
            // an id not found in the tree gives an empty list.
            while (groupId != 0) {
                group = groupsById.get(groupId);
                if (group == null) break;
                result.add(0, group);
                groupId = group.getId();
            }
        }
        return result;
    }

    /**
     * Maps each subgroup id, at every depth, to its direct parent; top-level groups get no entry,
     * which is where the upward walks stop.
     */
    private void registerSubgroups(@Nullable CameraGroupType group) {
        if (group == null || group.getId() == 0 || group.getCameraGroups() == null) return;
        for (CameraGroupType subgroup : group.getCameraGroups()) {
            if (subgroup == null || subgroup.getId() == 0) continue;
            groupsById.append(subgroup.getId(), group);
            registerSubgroups(subgroup);
        }
    }

    public int getListSize() { return items.size(); }

    /**
     * Does not notify the view, so the list redraws on the next notifying call, such as
     * addCameras.
     */
    public void clearItems() { items.clear(); }

    /**
     * Both getters return new lists built from the sets, so changing a returned list leaves the
     * selection unchanged.
     */
    @NonNull
    public ArrayList<String> getSelectedCameraUids() { return new ArrayList<>(selectedCameraUids); }

    @NonNull
    public ArrayList<Integer> getSelectedGroupIds() { return new ArrayList<>(selectedGroupIds); }

    /**
     * Takes the uids as given, without collapsing complete groups, then redraws.
     */
    public void setSelectedCameraUids(@NonNull ArrayList<String> val) {
        selectedCameraUids.clear();
        selectedCameraUids.addAll(val);
        notifyDataSetChanged();
    }

    public void setSelectedGroupIds(@NonNull ArrayList<Integer> val) {
        selectedGroupIds.clear();
        selectedGroupIds.addAll(val);
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the parent index from scratch; header paths and selection changes look groups up
     * through it.
     */
    public void setGroups(@NonNull ArrayList<CameraGroupType> val) {
        groups = val;
        groupsById.clear();
        for (CameraGroupType group : val) {
            registerSubgroups(group);
        }
    }

    /**
     * Lowercased so it can match the lowercased names in addCameras; it filters only headers added
     * after this call.
     */
    public void setFilterText(@Nullable String val) {
        this.filterText = val != null ? val.toLowerCase() : null;
    }
}
