/*
 * Lists, in a RecyclerView, the cached cameras that still have clips remaining, one row per camera
 * showing its name and a remaining-of-total clip count, and reports a tapped row's camera through
 * OnCameraClickListener. The constructor takes a one-time snapshot of the cache, so later cache
 * changes do not reach this adapter. Each row's holder keeps the camera last bound to it so that
 * its click handler can pass that camera back.
 */
package ru.quadenex.videocomfort.mycameras;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.swagger.server.network.models.CameraType;

import java.util.ArrayList;

import ru.quadenex.videocomfort.R;
import unnamed.CameraCache;

public class CameraClipsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnCameraClickListener {
        void onCameraClick(@NonNull CameraType camera);
    }

    private static class CameraClipsViewHolder extends RecyclerView.ViewHolder implements View
            .OnClickListener {
        final OnCameraClickListener listener;
        final TextView clipsText;
        final TextView titleText;

        /**
         * Reassigned on every bind, so a recycled row reports the camera it currently shows rather
         * than one it showed earlier.
         */
        CameraType camera;

        public CameraClipsViewHolder(@NonNull View itemView,
                                     @NonNull OnCameraClickListener listener) {
            super(itemView);
            this.listener = listener;
            this.clipsText = itemView.findViewById(R.id.clips_count);
            this.titleText = itemView.findViewById(R.id.title);

            itemView.setOnClickListener(this);
        }

        public void bind(@NonNull CameraType camera) {
            this.camera = camera;
            this.clipsText.setText(formatClips());
            this.titleText.setText(camera.getName());
        }

        /**
         * The plural form is chosen by the remaining count, and both the remaining and total
         * counts are passed as format arguments; for 3 remaining of 10, the resource's form for
         * quantity 3 is used with arguments 3 and 10.
         */
        public String formatClips() {
            int clipsLeft = camera.getClipsRemaining();
            return itemView.getContext()
                           .getResources()
                           .getQuantityString(R.plurals.create_clip_clips_quantity,
                                              clipsLeft,
                                              clipsLeft,
                                              camera.getTotalClips()
                           );
        }

        @Override
        public void onClick(View v) {
            listener.onCameraClick(camera);
        }
    }

    final OnCameraClickListener listener;
    final ArrayList<CameraType> cameras = new ArrayList<>();

    public CameraClipsAdapter(@NonNull OnCameraClickListener listener,
                              @NonNull CameraCache cache) {
        this.listener = listener;

        // Stable ids come from getItemId, the hash of the camera uid, so RecyclerView can match
        // rows to cameras by identity rather than by position.
        setHasStableIds(true);

        for (CameraType camera : cache.getCameras()) {
            // Cameras with zero or fewer clips remaining are left out, so every listed camera had
            // at least one clip left when the adapter was built.
            if (camera.getClipsRemaining() > 0) {
                cameras.add(camera);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.clips_camera_item, parent, false);
        return new CameraClipsViewHolder(view, listener);
    }

    @NonNull
    public CameraType getCamera(int position) {
        return cameras.get(position);
    }

    @Override
    public int getItemCount() {
        return cameras.size();
    }

    @Override
    public long getItemId(int position) {
        return getCamera(position).getUid().hashCode();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CameraClipsViewHolder viewHolder = (CameraClipsViewHolder) holder;
        viewHolder.bind(getCamera(position));
    }
}
