/*
 * Drives the camera list screen: a RecyclerView of mixed DiffItems (single cameras, camera groups,
 * a header, a footer and an add button), each routed to its own view holder by a view type taken
 * from the item's class. setItems replaces the list and lets DiffUtil send minimal change
 * notifications through one reused ListDiffCallback. getSpanSize decides, for a grid layout,
 * whether a camera takes one span or two, and onBindViewHolder passes that choice to camera rows
 * as a wide-tile flag. Actions on cameras, groups and the add button all leave through a single
 * OnCameraListener, and group rows nest their own thumbnail grid through CameraThumbAdapter.
 */
package ru.quadenex.videocomfort.mycameras;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.swagger.server.network.models.CameraType;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

import ru.quadenex.videocomfort.R;
import unnamed.ButtonViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.RequestOptions;
import unnamed.CameraItem;
import unnamed.CameraGroupItem;
import unnamed.SingletonMarker;
import unnamed.DefaultKeyObject;
import unnamed.AddItem;
import unnamed.GlideImageLoader;
import unnamed.ItemViewHolder;
import unnamed.HeaderViewHolder;
import unnamed.CameraGroup;
import unnamed.DiffItem;
import unnamed.OnItemClickListener;

public class MyCamerasAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // View types are the hash codes of the item classes
    private final static int GROUP_VIEW_TYPE = CameraGroupItem.class.hashCode();
    private final static int CAMERA_VIEW_TYPE = CameraItem.class.hashCode();
    private final static int HEADER_VIEW_TYPE = SingletonMarker.class.hashCode();
    private final static int FOOTER_VIEW_TYPE = DefaultKeyObject.class.hashCode();
    private final static int ADD_VIEW_TYPE = AddItem.class.hashCode();

    /**
     * Callbacks for the user actions the list reports. From this adapter, a status icon tap
     * toggles a camera with scrollTo true, and a thumbnail tap asks for details. A group row
     * either opens its group or asks for more actions on it, and the add row requests adding.
     */
    public interface OnCameraListener {
        void onCameraToggled(@NonNull CameraType camera, boolean scrollTo);

        void onCameraDetails(@NonNull CameraType camera);

        void onGroupOpen(@NonNull CameraGroup group);

        void onGroupMore(@NonNull CameraGroup group);

        void onAddClick();
    }

    /**
     * Shared by full camera rows and group thumbnails: it remembers the bound camera and loads
     * that camera's screenshot through the injected loader.
     */
    private static abstract class BaseCameraViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        final GlideImageLoader imageLoader;

        protected CameraType camera;
        protected final ImageView thumbnail;

        public BaseCameraViewHolder(@NonNull View itemView, @NonNull GlideImageLoader imageLoader) {
            super(itemView);

            this.thumbnail = itemView.findViewById(R.id.thumbnail);
            this.imageLoader = imageLoader;
        }

        public void bind(@NonNull CameraItem item) {
            // Resets to the placeholder only on the first bind or when the uid differs from the
            // previously bound camera's, so a recycled row does not keep another camera's picture.
            if (this.camera == null || !TextUtils.equals(this.camera.getUid(), item.getCamera().getUid())) {
                this.thumbnail.setImageResource(R.drawable.camera_no_thumbnail);
            }

            this.camera = item.getCamera();

            loadThumbnail(item.getGlideUrl());
        }

        private void loadThumbnail(@NotNull GlideUrl glideUrl) {
            // Without a uid no request is made, and the thumbnail keeps whatever image it already
            // shows, such as the placeholder set in bind.
            if (camera.getUid() == null) return;

            // Screenshots change all the time: no cache, the placeholder while loading and on error.
            final RequestOptions requestOptions =
                    new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .error(R.drawable.camera_no_thumbnail)
                            .placeholder(R.drawable.camera_no_thumbnail);
            imageLoader.loadInto(
                    glideUrl,
                    thumbnail,
                    requestOptions
            );
        }
    }

    /**
     * Full-size camera row: name, thumbnail, offline detail text, and status, share and signal
     * icons.
     */
    private static class CameraViewHolder extends BaseCameraViewHolder {
        private final OnCameraListener listener;
        private final TextView nameText;
        private final View detailsContainer;
        private final TextView detailText;
        private final ImageView shareIcon;
        private final ImageView statusIcon;
        private final ImageView signalIcon;

        public CameraViewHolder(
                @NonNull View itemView,
                @NonNull OnCameraListener listener,
                @NonNull GlideImageLoader imageLoader
        ) {
            super(itemView, imageLoader);

            statusIcon = itemView.findViewById(R.id.status);
            this.listener = listener;
            nameText = itemView.findViewById(R.id.name);

            detailsContainer = itemView.findViewById(R.id.details_cont);
            detailText = itemView.findViewById(R.id.details);

            // A thumbnail tap opens camera details; the status icon instead gets its listener on
            // each bind, because only some items allow it.
            thumbnail.setOnClickListener(this::onDetailsClick);

            shareIcon = itemView.findViewById(R.id.share);
            signalIcon = itemView.findViewById(R.id.signal);
        }

        public void bindCamera(CameraItem item, boolean wideTile) {
            super.bind(item);

            // Clearing the listener matters because holders are recycled: without it a row could
            // keep the handler set for an earlier camera whose tariff could be managed.
            if (item.getCanManageCameraTariff()) {
                statusIcon.setOnClickListener(this::onStatusClick);
            } else {
                statusIcon.setOnClickListener(null);
            }

            boolean offline = !item.getCamera().isOnline();
            String offlineSince = item.getOfflineSince();
            // The detail line appears when the camera is not online or when an offline-since text
            // is present, even if the camera reports itself online; otherwise the text and its
            // container are both hidden.
            if (offline || offlineSince != null) {
                Context context = this.itemView.getContext();
                // Wide tiles use the big colour, text size and drawable padding, and narrow tiles
                // the normal set; the size integer is applied in sp and the padding integer in
                // pixels.
                if (wideTile) {
                    detailText.setTextColor(
                            ContextCompat.getColor(context, R.color.main_text_color_normal)
                    );
                    detailText.setTextSize(
                            context.getResources().getInteger(R.integer.detail_text_size_big)
                    );
                    detailText.setCompoundDrawablePadding(
                            Math.round(
                                    context.getResources()
                                            .getInteger(R.integer.detail_text_padding_big)
                            )
                    );
                } else {
                    detailText.setTextColor(
                            ContextCompat.getColor(context, R.color.main_text_color_small)
                    );
                    detailText.setTextSize(
                            context.getResources().getInteger(R.integer.detail_text_size_normal)
                    );
                    detailText.setCompoundDrawablePadding(
                            Math.round(
                                    context.getResources()
                                            .getInteger(R.integer.detail_text_padding_normal)
                            )
                    );
                }

                // With an offline-since text the message is formatted with it; otherwise the
                // offline-never message is shown.
                if (offlineSince != null) {
                    detailText.setText(
                            detailText.getContext().getString(R.string.camera_item_offline, offlineSince)
                    );
                } else {
                    detailText.setText(
                            detailText.getContext().getString(R.string.camera_item_offline_never)
                    );
                }
                detailText.setVisibility(View.VISIBLE);
                detailsContainer.setVisibility(View.VISIBLE);
            } else {
                detailText.setVisibility(View.GONE);
                detailsContainer.setVisibility(View.GONE);
            }

            // Owners see the status icon at level 0 for no archive, at level 1 for overdue, and
            // hidden for any other state. They also see the share icon at level 1 when invites
            // plus shares is at least one. Viewers see no status icon and the share icon at level
            // 0, and anyone else sees neither.
            if (item.isUserOwner()) {
                switch (item.getState()) {
                    case NO_ARCHIVE:
                        statusIcon.setImageLevel(0);
                        statusIcon.setVisibility(View.VISIBLE);
                        break;
                    case OVERDUE:
                        statusIcon.setImageLevel(1);
                        statusIcon.setVisibility(View.VISIBLE);
                        break;
                    default:
                        statusIcon.setVisibility(View.GONE);
                        break;
                }
                int shareCount =
                        item.getCamera().getNumInvites() + item.getCamera().getNumShares();
                if (shareCount > 0) {
                    shareIcon.setImageLevel(1);
                    shareIcon.setVisibility(View.VISIBLE);
                } else {
                    shareIcon.setVisibility(View.GONE);
                }
            } else if (item.isUserViewer()) {
                statusIcon.setVisibility(View.GONE);
                shareIcon.setImageLevel(0);
                shareIcon.setVisibility(View.VISIBLE);
            } else {
                statusIcon.setVisibility(View.GONE);
                shareIcon.setVisibility(View.GONE);
            }

            nameText.setText(item.getCamera().getName());

            // The status level is used directly as the image level of the signal drawable.
            signalIcon.setImageLevel(item.getStatusLevel());
        }

        private void onStatusClick(View v) {
            listener.onCameraToggled(camera, true);
        }

        private void onDetailsClick(View v) {
            listener.onCameraDetails(camera);
        }
    }

    /**
     * Group row: title, an optional badge, an optional more button and progress view, and a nested
     * four-column grid of camera thumbnails.
     */
    private static class GroupViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        private final OnCameraListener listener;
        private final TextView badge;
        private final TextView title;
        private CameraGroup group;
        private final GridLayoutManager layoutManager;
        private final RecyclerView thumbList;
        private final View moreButton;
        private final View progressView;
        private final CameraThumbAdapter thumbAdapter;

        public GroupViewHolder(
                @NonNull View itemView,
                @NonNull OnCameraListener listener,
                @NonNull GlideImageLoader imageLoader
        ) {
            super(itemView);
            // Taps anywhere on the row open the group; the more button shares this listener, and
            // onClick tells the two apart by view id.
            itemView.setOnClickListener(this);

            thumbAdapter = new CameraThumbAdapter(imageLoader);

            layoutManager = new GridLayoutManager(itemView.getContext(), 4);
            thumbList = itemView.findViewById(R.id.thumb_list);
            thumbList.setItemAnimator(null);
            thumbList.setLayoutManager(layoutManager);
            thumbList.setAdapter(thumbAdapter);

            this.listener = listener;

            badge = itemView.findViewById(R.id.badge);
            badge.setVisibility(View.GONE);

            title = itemView.findViewById(R.id.name);

            moreButton = itemView.findViewById(R.id.more);

            progressView = itemView.findViewById(android.R.id.progress);
        }

        /**
         * Rebinds only the thumbnails on screen: first 0 and last 3 give notifyItemRangeChanged(0,
         * 4). Before the grid has been laid out, both positions are -1 and nothing is notified.
         */
        private void refreshThumbnails() {
            int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
            int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

            if (firstVisibleItem != -1 && lastVisibleItem != -1) {
                int itemCount = lastVisibleItem - firstVisibleItem + 1;

                if (itemCount > 0) {
                    thumbAdapter.notifyItemRangeChanged(firstVisibleItem, itemCount);
                }
            }
        }

        public void bind(@NonNull CameraGroupItem item) {
            group = item.getGroup();

            // setGroups replaces the thumbnail list and notifies a full change before the visible
            // range is refreshed.
            thumbAdapter.setGroups(item.getCameras());
            refreshThumbnails();

            int excessCount = item.getExcess();

            // A positive excess is shown with an explicit sign, so 5 becomes "+5"; zero or less
            // hides the badge.
            if (excessCount > 0) {
                badge.setText(String.format(Locale.getDefault(), "%+d", excessCount));
                badge.setVisibility(View.VISIBLE);
            } else {
                badge.setVisibility(View.GONE);
            }

            title.setText(group.getName());

            // The listener is set only when the button is made visible; a hidden button keeps any
            // listener from an earlier bind, but it cannot be tapped while gone.
            if (item.getCanManageGroup()) {
                moreButton.setOnClickListener(this);
                moreButton.setVisibility(View.VISIBLE);
            } else {
                moreButton.setVisibility(View.GONE);
            }

            if (item.getProgress()) {
                progressView.setVisibility(View.VISIBLE);
            } else {
                progressView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            // Any view other than the more button, which here is the row itself, opens the group.
            if (v.getId() != R.id.more) {
                listener.onGroupOpen(group);
            } else {
                listener.onGroupMore(group);
            }
        }
    }

    /**
     * Holds the camera items of one group and binds each one to a ThumbViewHolder; setGroups
     * replaces the whole list at once.
     */
    private static class CameraThumbAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        final GlideImageLoader imageLoader;
        @NonNull
        private final List<CameraItem> groups = new ArrayList<>();


        public CameraThumbAdapter(@NonNull GlideImageLoader glideRequestManager) {
            this.imageLoader = glideRequestManager;
        }

        public void setGroups(List<CameraItem> groups) {
            this.groups.clear();
            // Copies the element references, so later changes to the caller's list do not reach
            // this adapter until the next setGroups.
            this.groups.addAll(groups);
            notifyDataSetChanged();
        }

        @Override
        @NonNull
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.camera_group_thumb, parent, false);
            return new ThumbViewHolder(view, imageLoader);
        }

        @NonNull
        public CameraItem getGroup(int position) {
            return groups.get(position);
        }

        @Override
        public int getItemCount() {
            return groups.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            CameraItem group = getGroup(position);
            ThumbViewHolder viewHolder = (ThumbViewHolder) holder;

            viewHolder.bind(group);
        }

        private static class ThumbViewHolder extends BaseCameraViewHolder {

            public ThumbViewHolder(@NonNull View itemView, @NonNull GlideImageLoader imageLoader) {
                super(itemView, imageLoader);
            }

            @Override
            public void bind(@NonNull CameraItem item) {
                // A nonzero offline-since value takes the offline path: the thumbnail's Glide
                // request is cleared, and the tile shows plain black instead of a screenshot.
                // Otherwise the base bind loads the screenshot, and any black background left from
                // an earlier offline bind is removed.
                if (item.getCamera().getOfflineSince() != 0) {
                    // Storing the camera keeps the base class's same-camera check correct if this
                    // holder is later rebound to an online camera.
                    this.camera = item.getCamera();
                    Glide.with(thumbnail).clear(thumbnail);
                    thumbnail.setImageDrawable(null);
                    thumbnail.setBackgroundColor(Color.BLACK);
                } else {
                    super.bind(item);
                    thumbnail.setBackground(null);
                }
            }
        }

    }

    @NonNull
    private final GlideImageLoader imageLoader;
    @NonNull
    private final OnCameraListener listener;
    /**
     * A single callback is reused across setItems calls; each call gives it a snapshot of the old
     * list and the live list as the new one.
     */
    private final DiffItem.ListDiffCallback diffCallback = new DiffItem.ListDiffCallback();
    private final List<DiffItem> items = new ArrayList<>();
    /**
     * Handles clicks from the add button row only and ignores items of other types; NO_POSITION is
     * skipped because such a row no longer has an adapter position to look up.
     */
    private final OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(@Nullable View v, int position, long id) {
            if (listener != null && position != RecyclerView.NO_POSITION) {
                DiffItem item = getItem(position);
                if (item.getItemType() == ADD_VIEW_TYPE) {
                    listener.onAddClick();
                }
            }
        }
    };

    MyCamerasAdapter(@NonNull OnCameraListener listener, @NonNull GlideImageLoader imageLoader) {
        this.listener = listener;
        this.imageLoader = imageLoader;
    }

    /**
     * Counts camera and group items across the whole list on every call, so the cost grows with
     * list length. When there are more than two, every item that is not a group, header, footer or
     * add button takes one span, and all other cases take two. With three cameras, each camera
     * gets 1; with one group and one camera, the camera gets 2.
     */
    public int getSpanSize(int position) {
        final int itemType = getItem(position).getItemType();
        int cameraCount = 0;
        final int itemCount = items.size();
        for (int i = 0; i < itemCount; i++) {
            final int nextItemType = getItem(i).getItemType();
            if (nextItemType == GROUP_VIEW_TYPE || nextItemType == CAMERA_VIEW_TYPE) cameraCount++;
        }
        if (cameraCount > 2
                && itemType != GROUP_VIEW_TYPE && itemType != HEADER_VIEW_TYPE && itemType != FOOTER_VIEW_TYPE && itemType != ADD_VIEW_TYPE) {
            return 1;
        }

        return 2;
    }

    public void setItems(@NonNull List<DiffItem> items) {
        // The old list is copied before clearing; otherwise the callback would see the same
        // mutated list as both old and new and report no changes.
        this.diffCallback.setOldList(new ArrayList<>(this.items));
        this.items.clear();
        this.items.addAll(items);
        this.diffCallback.setNewList(this.items);
        // calculateDiff runs on the calling thread, and dispatchUpdatesTo issues the insert,
        // remove, move and change notifications to this adapter.
        DiffUtil.calculateDiff(this.diffCallback).dispatchUpdatesTo(this);
    }

    @NonNull
    public DiffItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        DiffItem item = getItem(position);

        // The view type is the item class's hash, matching the constants above, while
        // onBindViewHolder dispatches on getItemType, so the two must agree for each item class.
        return item.getClass().hashCode();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DiffItem item = getItem(position);

        final int itemViewType = item.getItemType();
        // Only camera and group rows receive per-position data here; nothing is bound for the
        // other types.
        if (itemViewType == CAMERA_VIEW_TYPE) {
            // A tile is wide when it takes two spans, which getSpanSize gives whenever the list
            // holds at most two cameras and groups combined.
            boolean wideTile = this.getSpanSize(position) > 1;
            CameraViewHolder viewHolder = (CameraViewHolder) holder;
            viewHolder.bindCamera((CameraItem) item, wideTile);
        } else if (itemViewType == GROUP_VIEW_TYPE) {
            GroupViewHolder viewHolder = (GroupViewHolder) holder;
            viewHolder.bind((CameraGroupItem) item);
        }
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType == CAMERA_VIEW_TYPE) {
            View view = inflater.inflate(R.layout.camera_item, parent, false);
            return new CameraViewHolder(view, listener, imageLoader);
        } else if (viewType == GROUP_VIEW_TYPE) {
            View view = inflater.inflate(R.layout.camera_group_item, parent, false);
            return new GroupViewHolder(view, listener, imageLoader);
        } else if (viewType == HEADER_VIEW_TYPE) {
            return HeaderViewHolder.create(parent);
        } else if (viewType == FOOTER_VIEW_TYPE) {
            return ItemViewHolder.create(parent);
        } else if (viewType == ADD_VIEW_TYPE) {
            // The add button reports clicks through itemClickListener, which forwards them to
            // onAddClick.
            return ButtonViewHolder.create(parent, itemClickListener);
        }

        // Reached for any view type other than the five mapped above.
        throw new IllegalArgumentException("Unknown viewType: " + viewType);
    }
}
