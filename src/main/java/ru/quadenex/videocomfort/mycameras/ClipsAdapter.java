/*
 * Lists recorded clips, binding each one's camera name, local time span, date, status and size
 * into a row. setClips swaps the list and the selectable flag together and redraws. Each row's
 * upload, download and optional select buttons call ClipActionListener with the clip that row last
 * showed. The listener is handed to holders when they are created, so setListener must run before
 * the RecyclerView creates any rows.
 */
package ru.quadenex.videocomfort.mycameras;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import io.swagger.server.network.models.BakedFileType;
import io.swagger.server.network.models.CameraType;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import ru.quadenex.videocomfort.R;

public class ClipsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    ClipActionListener listener;
    /**
     * Starts empty, and setClips may replace it with null, which makes getItemCount return 0.
     */
    List<ClipsViewModel.ClipItem> clips = new ArrayList<>();
    /**
     * When false, rows hide their select button and never report onSelect.
     */
    @Nullable boolean selectable;

    public ClipsAdapter()
    {
        // Stable ids come from each clip's own id, via getItemId.
        setHasStableIds(true);
    }

    public void setClips(@Nullable List<ClipsViewModel.ClipItem> clips, boolean selectable)
    {
        this.selectable = selectable;
        this.clips = clips;
        notifyDataSetChanged();
    }

    public long getItemId(int position)
    {
        // Falls back to -1 when the item carries no clip.
        BakedFileType clip = getClip(position).getClip();
        if(clip != null)
        {
            return clip.getId();
        }
        return -1;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.layout_clip_item, parent, false);
        // Each holder keeps the listener current at creation, so a later setListener does not
        // reach holders that already exist.
        return new ClipViewHolder(view, listener);
    }

    private ClipsViewModel.ClipItem getClip(int position)
    {
        return clips.get(position);
    }

    public void setListener(@NonNull ClipActionListener listener)
    {
        this.listener = listener;
    }

    public int getItemCount()
    {
        return (clips != null) ? clips.size() : 0;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        ((ClipViewHolder)holder).bind(selectable, getClip(position));
    }

    private static class ClipViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        /**
         * Shared base formatters; the camera's zone is applied to copies in bind.
         */
        private static final DateTimeFormatter dateFormat = DateTimeFormat.forPattern("dd/MM/yyyy");
        private static final DateTimeFormatter timeFormat = DateTimeFormat.forPattern("HH:mm:ss");
        final ViewAnimator actionsAnimator;
        BakedFileType clip;
        final ClipActionListener listener;
        final TextView infoView, titleView;
        final View selectView;

        public ClipViewHolder(@NonNull View itemView, @NonNull ClipActionListener listener)
        {
            super(itemView);
            this.listener = listener;
            itemView.findViewById(R.id.btnUpload).setOnClickListener(this);
            itemView.findViewById(R.id.btnDownload).setOnClickListener(this);
            this.infoView = itemView.findViewById(R.id.info);
            this.selectView = itemView.findViewById(R.id.select);
            this.titleView = itemView.findViewById(R.id.title);
            this.actionsAnimator = itemView.findViewById(R.id.actions);
        }

        public void bind(boolean selectable, ClipsViewModel.ClipItem data)
        {
            // Kept so onClick can report the clip this row currently shows.
            clip = data.getClip();
            if(selectable)
            {
                selectView.setOnClickListener(this);
                selectView.setVisibility(View.VISIBLE);
            }
            else
            {
                // INVISIBLE rather than GONE keeps the row layout the same whether or not
                // selection is on.
                selectView.setVisibility(View.INVISIBLE);
            }

            CameraType camera = data.getCamera();
            DateTimeZone tz = (camera == null) ? null : camera.getTimeZone();

            DateTimeFormatter dateFormat = ClipViewHolder.dateFormat;
            DateTimeFormatter timeFormat = ClipViewHolder.timeFormat;

            // With no camera or zone, the formatters use Joda's default zone.
            if (tz != null)
            {
                dateFormat = dateFormat.withZone(tz);
                timeFormat = timeFormat.withZone(tz);
            }

            // Clip bounds are seconds as doubles; 12.5 becomes 12500 ms.
            long since = Double.valueOf(1000.0 * clip.getSince()).longValue();
            long till = Double.valueOf(1000.0 * clip.getTill()).longValue();

            Integer status = clip.getStatus();
            // Maps server status to the animator child: 2 shows child 1, 3 shows child 0, and null
            // or any other value shows child 2.
            int uiStatus = 2;

            switch((status == null) ? 0 : status)
            {
                case 2: uiStatus = 1; break;
                case 3: uiStatus = 0; break;
            }

            actionsAnimator.setDisplayedChild(uiStatus);

            String fmtStr;
            Context context = infoView.getContext();

            // Integer division to kilo units, switching to mega units above 1000. For example,
            // 2500000 gives 2500, then 2 M, while 999999 stays 999 k.
            int size = clip.getSize() / 1000;
            String units = context.getString(R.string.size_k);

            if (size > 1000)
            {
                size /= 1000;
                units = context.getString(R.string.size_M);
            }

            // The size is included only for status 3 with a nonzero size; otherwise the plain
            // time-and-date string is used.
            if ((size > 0) && (status != null) && (status == 3))
            {
                fmtStr = context.getString(R.string.clip_ready,
                        timeFormat.print(since), timeFormat.print(till), dateFormat.print(since), size, units);
            }
            else
            {
                fmtStr = context.getString(R.string.clip,
                        timeFormat.print(since), timeFormat.print(till), dateFormat.print(since));
            }

            infoView.setText(fmtStr);
            titleView.setText((camera != null) ? camera.getName() : null);
        }

        /**
         * Clicks arriving before the first bind, while clip is null, are ignored.
         */
        public void onClick(View view)
        {
            if(clip != null)
            {
                switch(view.getId())
                {
                    case R.id.btnUpload:
                        // The share title is built from the text already displayed in the row,
                        // namely the camera name and the info line.
                        String title = infoView.getContext().getString(R.string.share_template, titleView.getText(), infoView.getText());
                        listener.onShare(clip, title);
                        break;
                    case R.id.btnDownload:
                        listener.onDownload(clip);
                        break;
                    case R.id.select:
                        listener.onSelect(clip);
                        break;
                }
            }
        }
    }
    /**
     * Actions a clip row can request for its clip.
     */
    public interface ClipActionListener
    {
        void onShare(@NonNull BakedFileType clip, @NonNull String title);
        void onDownload(@NonNull BakedFileType clip);
        void onSelect(@NonNull BakedFileType clip);
    }
}
