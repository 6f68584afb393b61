/*
 * Shows a tree of camera groups as one flat, single-choice list. addGroup walks the tree depth
 * first and appends each group before its children, and each row shows the group's name with a
 * radio button. A click only reports the row's group to the GroupSelectionListener; the selection
 * changes only when someone calls setSelectedGroup. None of addGroup, clearGroups or
 * setSelectedGroup notify RecyclerView, so callers must call a notify method after using them.
 */
package ru.quadenex.videocomfort.camerasettings;

import ru.quadenex.videocomfort.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import io.swagger.server.network.models.CameraGroupType;

import java.util.ArrayList;
import java.util.List;

/**
 * Адаптер для списка групп камеры
 */
public class CameraGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Groups in display order; a row's position is its index here.
     */
    final List<CameraGroupType> groups = new ArrayList<>();
    /**
     * Matched against rows by reference, so it must be the very object held in groups for that
     * row's radio button to show as checked.
     */
    @Nullable
    CameraGroupType selectedGroup;
    final String parentName;
    final GroupSelectionListener listener;

    public interface GroupSelectionListener {
        void onGroupSelected(@NonNull CameraGroupType group);
    }

    public CameraGroupAdapter(@NonNull String parentName, @NonNull GroupSelectionListener listener) {
        this.parentName = parentName;
        this.listener = listener;
        // Stable ids come from group ids in getItemId, so every listed group should have a
        // distinct id.
        setHasStableIds(true);
    }

    /**
     * Добавить в список текущий элемент и разобрать дерево элементов рекурсивно
     *
     * @param currentGroup текущий элемент
     */
    public void addGroup(@Nullable CameraGroupType currentGroup) {
        // A null group or one with id 0 is dropped together with its whole subtree, because the
        // recursion stops here. Example: root 5 with children 0 (which has child 8) and 7 yields
        // [5, 7]; root A with children B (child C) and D yields A, B, C, D.
        if (currentGroup == null || currentGroup.getId() == 0) {
            return;
        }
        //добавляем в список текущий
        groups.add(currentGroup);
        //рекурсивно добавляем дочерние группы
        if (currentGroup.getCameraGroups() != null) {
            for (CameraGroupType childGroup : currentGroup.getCameraGroups()) {
                addGroup(childGroup);
            }
        }
    }

    /**
     * Очистить список и сбросить выбор.
     */
    public void clearGroups() {
        groups.clear();
        selectedGroup = null;
    }

    @Override
    public long getItemId(int position) {
        CameraGroupType group = getGroup(position);
        return group != null ? group.getId() : -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CameraGroupType group = getGroup(position);
        if (group != null) {
            ((GroupHolder) holder).bind(group, group == selectedGroup);
        }
    }

    @Nullable
    public CameraGroupType getGroup(int position) {
        return groups.get(position);
    }

    @Nullable
    public CameraGroupType getSelectedGroup() {
        return selectedGroup;
    }

    public void setSelectedGroup(@Nullable CameraGroupType group) {
        selectedGroup = group;
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new GroupHolder(inflater.inflate(R.layout.item_camera_group, parent, false), listener);
    }

    private static class GroupHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final GroupSelectionListener listener;
        final TextView nameView;
        final RadioButton radio;
        CameraGroupType group;

        public GroupHolder(@NonNull View itemView, @NonNull GroupSelectionListener listener) {
            super(itemView);
            itemView.setOnClickListener(this);
            radio = itemView.findViewById(R.id.group_radio);
            this.listener = listener;
            nameView = itemView.findViewById(androidx.media.R.id.title);
        }

        public void bind(@NonNull CameraGroupType cameraGroupType, boolean selected) {
            this.group = cameraGroupType;
            nameView.setText(cameraGroupType.getName());
            radio.setChecked(selected);
        }

        @Override
        public void onClick(View v) {
            // Sends whichever group was bound last to this recycled holder.
            listener.onGroupSelected(group);
        }
    }

}
