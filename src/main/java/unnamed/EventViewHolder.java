/*
 * Fills one event tile with the camera name, the description with an optional sign, the time and
 * duration, a thumbnail area colored by kind, and a preview image. The constructor looks up the
 * views once, and bind fills them from an EventItem, using cameraCache both to find the camera and
 * to get the kind color. The preview goes through loadPreview and imageLoader only when the event
 * id stored as a tag on previewView changes, so binding the same event again keeps the image
 * already shown.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.RequestOptions;
import com.koushikdutta.async.future.Cancellable;

import io.swagger.server.network.models.CameraType;

import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.image.ImageRequestFactory;
import ru.quadenex.videocomfort.model.EventItem;

public class EventViewHolder {
    TextView descriptionView;
    ImageView thumbnailView;
    @Nullable TextView cameraNameView;
    ImageView previewView;
    TextView timeView;
    Cancellable pendingRequest;

    private final CameraCache cameraCache;
    @NonNull private final CameraImageRequestFactory imageFactory;
    @NonNull private final GlideImageLoader imageLoader;

    public EventViewHolder(@NonNull View view,
                           @NonNull CameraCache cameraCache,
                           @NonNull CameraImageRequestFactory imageFactory,
                           @NonNull GlideImageLoader imageLoader) {
        this.cameraCache = cameraCache;
        this.imageFactory = imageFactory;
        this.imageLoader = imageLoader;

        descriptionView = view.findViewById(R.id.eventtile_description_view);
        thumbnailView = view.findViewById(R.id.eventtile_thumbnail_view);

        // May be null when the inflated layout has no camera name view; bind checks for this and
        // also uses it to choose the description layout.
        cameraNameView = view.findViewById(R.id.eventtile_camera_name_view);

        previewView = view.findViewById(R.id.eventtile_preview_image);

        timeView = view.findViewById(R.id.eventtile_timedur_view);
    }

    private void loadPreview(@NonNull EventItem event, @NonNull String uid, @NonNull ImageRequestFactory.Kind kind) {
        GlideUrl request = imageFactory.createForCameraUid(uid, ImageRequestFactory.Size.SMALL, kind, event.getSinceDT());

        // The preview skips both the disk and memory caches, so each load fetches a fresh image;
        // the same tile drawable is shown while loading and on error.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                .error(R.drawable.bg_preview_tile)
                .placeholder(R.drawable.bg_preview_tile);

        imageLoader.loadInto(request, previewView, options);
    }

    public void bind(@NonNull EventItem event) {
        if (cameraNameView != null) {
            CameraType camera = CameraUtils.findCameraInList(cameraCache, event.getCameraId());
            // An unknown camera id clears the name text rather than leaving the previous event's
            // name in place.
            cameraNameView.setText(camera != null ? camera.getName() : null);
        }

        String description = event.getDescriptionText();

        String sign = event.getProperty("sign");
        // With a camera name view the sign goes on a second line, otherwise it is appended inline:
        // description Motion and sign A12 give Motion\nA12 or Motion - A12.
        if (sign != null) description =
                String.format(cameraNameView != null ? "%s\n%s" : "%s - %s", description, sign);
        descriptionView.setText(description);
        descriptionView.setTextColor(cameraCache.getEstoreKinds().getColor(event.getKind()));

        timeView.setText(String.format("%s\n%s", event.getTimeText(), event.getDurationText()));

        // No kind bitmaps are kept (the kinds' Android pictures are URLs), so the icon is cleared.
        Bitmap thumbnail = null;
        if (thumbnail != null) thumbnailView.setImageBitmap(thumbnail);
        else thumbnailView.setImageDrawable(null);
        thumbnailView.setBackgroundColor(cameraCache.getEstoreKinds().getColor(event.getKind()));

        // the preview is only reloaded when the view shows another event
        Object tag = previewView.getTag(R.id.eventtile_tag_eventid);
        // The tag is only ever set to a Long event id, so any other tag value forces a reload.
        if (tag instanceof Long && tag.equals(event.getId())) return;

        if (pendingRequest != null) pendingRequest.cancel();
        // The id is stored before loading starts, so a second bind of the same event returns early
        // above.
        previewView.setTag(R.id.eventtile_tag_eventid, event.getId());

        CameraType camera = CameraUtils.findCameraInList(cameraCache, event.getCameraId());

        // Without a matching camera or its uid there is nothing to request, so the static tile is
        // shown.
        if (camera != null && camera.getUid() != null) {
            // SMART is chosen only when tariff options exist and report smart CDN as true; a null
            // flag falls back to TIMELINE.
            ImageRequestFactory.Kind previewType = camera.getTariffOptions() != null &&
                            Boolean.TRUE.equals(camera.getTariffOptions().getSmartCdnEnabled()) ?
                            ImageRequestFactory.Kind.SMART : ImageRequestFactory.Kind.TIMELINE;
            loadPreview(event, camera.getUid(), previewType);
        } else previewView.setImageResource(R.drawable.bg_preview_tile);
    }
}
