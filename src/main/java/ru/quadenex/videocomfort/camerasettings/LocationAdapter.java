/*
 * Lists places for a camera with the current location pinned at position 0 and the stored list
 * after it, so position p > 0 shows locations[p - 1]. The first row uses an icon layout that
 * animates while the location's geocoded flag is set; the other rows show the name. Clicking any
 * row passes its NamedLocation to the LocationListener, and both setters replace their data and
 * refresh the whole list.
 */
package ru.quadenex.videocomfort.camerasettings;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.biometric.R;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import ru.quadenex.videocomfort.location.NamedLocation;

/**
 * Адаптер для списка местоположений камеры
 */
public class LocationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @NonNull
    LocationListener listener;

    /**
     * Shown at position 0; that row exists even before setCurrentLocation, and until then it binds
     * null.
     */
    NamedLocation currentLocation;
    @NonNull
    List<NamedLocation> locations = Collections.emptyList();

    public interface LocationListener {
        void onLocationClick2(@NonNull NamedLocation location);
    }

    public LocationAdapter(@NonNull LocationListener locationListener) {
        listener = locationListener;
    }

    @NonNull
    public NamedLocation getLocationAt(int position) {
        // Example: with locations [A, B], positions 0, 1 and 2 give currentLocation, A and B.
        return position == 0 ? currentLocation : locations.get(position - 1);
    }

    /**
     * Установить текущее местоположение для первой позиции списка.
     *
     * @param location текущее местоположение
     */
    public void setCurrentLocation(@NonNull NamedLocation location) {
        currentLocation = location;
        notifyDataSetChanged();
    }

    public void setLocations(@NonNull List<NamedLocation> locations) {
        // Keeps the caller's list itself, so getLocations returns that same object.
        this.locations = locations;
        notifyDataSetChanged();
    }

    @NonNull
    public List<NamedLocation> getLocations() {
        return locations;
    }

    @Override
    public int getItemCount() {
        // Always one more than the list for the current-location row, so an empty list still shows
        // one row.
        return locations.size() + 1;
    }

    // 1 - местоположение с иконкой, 0 - местоположение с названием
    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LocationHolder locationHolder = (LocationHolder) holder;
        locationHolder.setLocation(getLocationAt(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case 1:
                // Layouts come from the app's own R by full name because the imported R belongs to
                // another package.
                return new ImageLocationHolder(inflater.inflate(ru.quadenex.videocomfort.R.layout.item_location_current, parent, false));
            case 0:
                return new TitleLocationHolder(inflater.inflate(ru.quadenex.videocomfort.R.layout.item_location, parent, false));
        }

        return null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they stay stable only while the list is not reordered.
        return position;
    }

    /**
     * Inner class so onClick can reach the adapter's listener; subclasses add their visual binding
     * on top of setLocation.
     */
    private class LocationHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        NamedLocation location;

        public LocationHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        public void setLocation(@NonNull NamedLocation location) {
            this.location = location;
        }

        @Override
        public void onClick(View v) {
            listener.onLocationClick2(location);
        }
    }

    private class TitleLocationHolder extends LocationHolder {
        final TextView titleView;

        public TitleLocationHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(androidx.media.R.id.title);
        }

        @Override
        public void setLocation(@NonNull NamedLocation location) {
            super.setLocation(location);
            titleView.setText(location.name);
        }
    }

    private class ImageLocationHolder extends LocationHolder {
        final ImageView icon;

        public ImageLocationHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.image);
        }

        @Override
        public void setLocation(@NonNull NamedLocation location) {
            super.setLocation(location);
            // Selecting the icon first switches the StateListDrawable to its selected child, so
            // startAnimation starts that child; in the other branch stopping first reaches the
            // still-current running child before deselecting swaps it out.
            if (location.geocoded) {
                //анимируем иконку
                icon.setSelected(true);
                startAnimation(icon.getDrawable());
            } else {
                //прекращаем анимировать иконку
                stopAnimation(icon.getDrawable());
                icon.setSelected(false);
            }
        }

        /**
         * Acts only when the drawable is a StateListDrawable whose current child is Animatable,
         * and skips start if it already runs, so rebinding a geocoded row does not restart the
         * animation.
         */
        public void startAnimation(@Nullable Drawable drawable) {
            if (drawable instanceof StateListDrawable) {
                Drawable current = ((StateListDrawable) drawable).getCurrent();
                if (current instanceof Animatable) {
                    Animatable animatable = (Animatable) current;
                    if (!animatable.isRunning()) {
                        animatable.start();
                    }
                }
            }
        }

        /**
         * Mirror of startAnimation: stops the current child only if it is Animatable and running;
         * other drawables are left alone.
         */
        public void stopAnimation(@Nullable Drawable drawable) {
            if (drawable instanceof StateListDrawable) {
                Drawable current = ((StateListDrawable) drawable).getCurrent();
                if (current instanceof Animatable) {
                    Animatable animatable = (Animatable) current;
                    if (animatable.isRunning()) {
                        animatable.stop();
                    }
                }
            }
        }
    }

}
