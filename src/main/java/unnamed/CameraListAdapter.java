/*
 * Keeps the choice as a set of camera uids plus an allCameras flag, and maps adapter position p to
 * camera p - 1 because row 0 is the "all cameras" row. Only reset and a row tap redraw the rows.
 * setCameras, setAllCameras, setSelectedIds and select change state without notifying, so a caller
 * that uses them while the list is shown must redraw it itself.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import io.swagger.server.network.models.CameraType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

import ru.quadenex.videocomfort.R;

/**
 * The events filter's cameras: an "all cameras" row first, then a checkable row per camera.
 * "All cameras" selects every camera (or none when it is turned off); choosing every camera one by
 * one turns it on. Each tap notifies the adapter's observers. EventsFilterFragment uses it.
 */
public class CameraListAdapter extends RecyclerView.Adapter<CameraListAdapter.Holder> {

    /**
     * Used only to look up the "all cameras" label string.
     */
    private final Fragment owner;

    private List<CameraType> cameras = Collections.emptyList();

    /**
     * Keeps insertion order, so getSelectedIds returns uids in the order they were chosen; adding
     * a uid twice keeps one entry.
     */
    private final LinkedHashSet<String> selectedIds = new LinkedHashSet<>();

    private boolean allCameras;

    public CameraListAdapter(@NonNull Fragment owner) {
        this.owner = owner;
    }

    /**
     * Keeps the list as given, without copying it.
     */
    public void setCameras(@NonNull List<CameraType> cameras) {
        this.cameras = cameras;
    }

    /** Nothing selected, then the rows are drawn again. */
    public void reset() {
        allCameras = false;
        selectedIds.clear();
        notifyDataSetChanged();
    }

    public boolean isAllCameras() {
        return allCameras;
    }

    /**
     * Turning it on selects the uid of each camera in the current list; turning it off empties the
     * selection.
     */
    public void setAllCameras(boolean allCameras) {
        this.allCameras = allCameras;
        selectedIds.clear();
        if (allCameras) {
            for (CameraType camera : cameras) {
                selectedIds.add(camera.getUid());
            }
        }
    }

    @NonNull
    public ArrayList<String> getSelectedIds() {
        return new ArrayList<>(selectedIds);
    }

    public void setSelectedIds(@Nullable List<String> ids) {
        selectedIds.clear();
        if (ids != null) {
            selectedIds.addAll(ids);
        }
    }

    public void select(@NonNull CameraType camera) {
        selectedIds.add(camera.getUid());
    }

    public boolean isSelected(@Nullable String cameraUid) {
        return selectedIds.contains(cameraUid);
    }

    public int getSelectedCount() {
        return selectedIds.size();
    }

    @Override
    public int getItemCount() {
        // One row more than there are cameras; with no cameras only the "all cameras" row is
        // shown.
        return cameras.size() + 1;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The platform's multiple-choice row, whose text1 view is a CheckedTextView, serves both
        // kinds of row.
        return new Holder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_multiple_choice, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        if (position == 0) {
            holder.text.setText(owner.getString(R.string.events_filter_all_cameras));
            holder.text.setChecked(allCameras);
        } else {
            CameraType camera = cameras.get(position - 1);
            holder.text.setText(camera.getName());
            holder.text.setChecked(selectedIds.contains(camera.getUid()));
        }
    }

    private void toggle(int position) {
        if (position == 0) {
            setAllCameras(!allCameras);
        } else if (position > 0) {
            String uid = cameras.get(position - 1).getUid();
            if (!selectedIds.remove(uid)) {
                selectedIds.add(uid);
            }
            // Recomputed from counts. With 3 cameras, picking the third gives 3 == 3 and turns the
            // flag on; unpicking any one gives 2 and turns it off.
            allCameras = selectedIds.size() == cameras.size();
        }
        notifyDataSetChanged();
    }

    class Holder extends RecyclerView.ViewHolder {
        final CheckedTextView text;

        Holder(@NonNull View itemView) {
            super(itemView);
            text = itemView.findViewById(android.R.id.text1);
            // Reads the position at click time, not at bind time, so the tap acts on the row's
            // current place.
            itemView.setOnClickListener(v -> toggle(getAdapterPosition()));
        }
    }
}
