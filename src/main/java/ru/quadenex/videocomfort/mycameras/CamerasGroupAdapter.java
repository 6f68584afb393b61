/*
 * Feeds a RecyclerView with one row per camera item followed by a single title row at the end.
 * setGroups replaces the list and redraws everything. setHeaderText only refreshes the trailing
 * title row. Camera rows report taps through OnCameraClickListener with the camera's uid.
 */
package ru.quadenex.videocomfort.mycameras;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import io.swagger.server.network.models.CameraType;
import io.swagger.server.network.models.CameraTypeKt;
import io.swagger.server.network.models.CamerasJsonCameraGroupType;

import java.util.List;

import ru.quadenex.videocomfort.R;

public class CamerasGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Passed to every camera row holder when it is created.
     */
    final OnCameraClickListener listener;

    /**
     * Text shown in the trailing title row.
     */
    private String headerText;
    /**
     * Null until setGroups is called, and while null the adapter shows no rows at all.
     */
    private List<CamerasGroupViewModel.CameraItem> groups;

    public CamerasGroupAdapter(@NonNull OnCameraClickListener listener)
    {
        this.listener = listener;
        // Stable ids let RecyclerView keep row views across notifyDataSetChanged, using getItemId
        // below.
        setHasStableIds(true);
    }

    public void setHeaderText(@NonNull String text)
    {
        headerText = text;
        if(groups != null)
        {
            // The title row always sits just after the last camera, at index groups.size().
            notifyItemChanged(groups.size());
        }
    }

    public void setGroups(List<CamerasGroupViewModel.CameraItem> cameraGroups)
    {
        groups = cameraGroups;
        notifyDataSetChanged();
    }

    public long getItemId(int position)
    {
        CamerasGroupViewModel.CameraItem group = getGroup(position);
        if(group != null)
        {
            // The id is derived from the camera uid's hash code.
            return group.getCamera().getUid().hashCode();
        }
        // Only the title row, which has no camera item, reaches this and returns -1.
        return -1;
    }

    /**
     * Type 1 is a camera row and type 2 is the trailing title row. With three cameras, positions 0
     * to 2 are type 1 and position 3 is type 2.
     */
    public int getItemViewType(int position)
    {
        if(groups != null && position < groups.size())
        {
            return 1;
        }
        else
        {
            return 2;
        }
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        if(getItemViewType(position) == 1)
            ((CameraViewHolder)holder).bind(getGroup(position));
        else
            ((TitleViewHolder)holder).setTitle(headerText);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if(viewType == 1)
            return new CameraViewHolder(inflater.inflate(R.layout.layout_camera_item, parent, false), listener);
        else
            return new TitleViewHolder(inflater.inflate(R.layout.layout_title_item, parent, false));
    }

    public @Nullable CamerasGroupViewModel.CameraItem getGroup(int position)
    {
        // Returns null for the title position and when no list is set.
        return (groups != null && position < groups.size()) ? groups.get(position) : null;
    }

    public int getItemCount()
    {
        // An empty list still yields one row, the title, while a null list yields none.
        return (groups != null) ? groups.size() + 1 : 0;
    }

    private static class CameraViewHolder extends RecyclerView.ViewHolder
    {
        final OnCameraClickListener listener;
        final TextView nameView, groupView;
        final Checkable checkBox;

        public CameraViewHolder(@NonNull View itemView, @NonNull OnCameraClickListener listener)
        {
            super(itemView);
            this.listener = listener;
            nameView = itemView.findViewById(R.id.name);
            // The checkbox is found by an id declared in the appcompat library.
            checkBox = itemView.findViewById(androidx.appcompat.R.id.checked);
            groupView = itemView.findViewById(R.id.group);
        }

        private void onItemClick(CameraType camera, View view)
        {
            listener.onCameraClicked(camera.getUid());
        }

        public void bind(CamerasGroupViewModel.CameraItem data)
        {
            if (data != null)
            {
                CameraType camera = data.getCamera();
                // The listener is re-set on each bind so a recycled row reports the camera it
                // currently shows.
                itemView.setOnClickListener(view -> onItemClick(camera, view));
                nameView.setText(camera.getName());
                checkBox.setChecked(data.getChecked());

                CamerasJsonCameraGroupType group = CameraTypeKt.getCameraGroup(camera);
                // A missing group, or one with an empty name, hides the group label instead of
                // showing blank text.
                String groupName = group != null && !TextUtils.isEmpty(group.getName()) ? group.getName() : null;
                groupView.setText(groupName);
                groupView.setVisibility(groupName != null ? View.VISIBLE : View.GONE);
            }
        }
    }

    private static class TitleViewHolder extends RecyclerView.ViewHolder
    {
        final TextView titleView;

        public TitleViewHolder(@NonNull View itemView)
        {
            super(itemView);
            // The title view uses an id declared in the androidx media library.
            titleView = itemView.findViewById(androidx.media.R.id.title);
        }

        public void setTitle(@NonNull String title)
        {
            titleView.setText(title);
        }
    }
    
    /**
     * Receives the uid of the tapped camera.
     */
    public interface OnCameraClickListener
    {
        void onCameraClicked(@NonNull String id);
    }
}
