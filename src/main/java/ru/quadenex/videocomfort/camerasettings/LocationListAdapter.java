/*
 * Backs a RecyclerView that lists locations under a fixed first row. Position 0 shows allLocation,
 * and every later position shows an entry of locations shifted by one. The three setters store new
 * data and trigger a full rebind. The holders read selectedLocation during bind, so the selection
 * decides whether the first row looks selected and whether distances are shown. Every row reports
 * its bound location to the shared LocationClickListener when tapped.
 */
package ru.quadenex.videocomfort.camerasettings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media.R;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import ru.quadenex.videocomfort.location.NamedLocation;

class LocationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder; ROOT is
     * used only for position 0.
     */
    private static final int ROOT = 0;
    private static final int LOCATION = 1;

    NamedLocation allLocation;

    @NonNull
    List<NamedLocation> locations = Collections.emptyList();

    @Nullable
    NamedLocation selectedLocation;

    final LocationClickListener listener;

    LocationListAdapter(@NonNull LocationClickListener listener) {
        setHasStableIds(true);
        this.listener = listener;
    }

    /**
     * Position 0 maps to allLocation, and position p above it maps to locations.get(p - 1). For
     * example, with three locations, position 2 returns the second entry, and position 4 throws
     * from the list.
     */
    @NonNull
    public NamedLocation getLocationAt(int position) {
        if (position == 0) {
            return allLocation;
        } else {
            return locations.get(position - 1);
        }
    }

    public void setAllLocation(@NonNull NamedLocation location) {
        this.allLocation = location;
        notifyDataSetChanged();
    }

    public void setLocations(@NonNull List<NamedLocation> locations) {
        this.locations = locations;
        notifyDataSetChanged();
    }

    /**
     * Compares by reference, so passing the same object again skips the rebind, while an equal but
     * distinct object still causes one.
     */
    public void setSelectedLocation(@Nullable NamedLocation location) {
        if (selectedLocation != location) {
            this.selectedLocation = location;
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case ROOT:
                View view = inflater.inflate(ru.quadenex.videocomfort.R.layout.item_location_all, parent, false);
                holder = new RootLocationHolder(view);
                break;
            case LOCATION:
                view = inflater.inflate(ru.quadenex.videocomfort.R.layout.item_location_distance, parent, false);
                holder = new CountHeaderHolder(view);
                break;
        }
        return holder;
    }

    @NonNull
    public List<NamedLocation> getLocations() {
        return locations;
    }

    @Override
    public int getItemCount() {
        return 1 + locations.size();
    }

    /**
     * The ID is the position itself, so row identity follows position rather than the location
     * shown there.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? ROOT : LOCATION;
    }

    /**
     * The cast holds because both holder types created in onCreateViewHolder extend
     * LocationHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LocationHolder locationHolder = (LocationHolder) holder;
        locationHolder.bind(getLocationAt(position));
    }

    /**
     * Base holder that remembers the bound location and makes the whole row clickable, forwarding
     * that location to the adapter's listener.
     */
    private class LocationHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        NamedLocation location;

        public LocationHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        public void bind(@NonNull NamedLocation location) {
            this.location = location;
        }

        @Override
        public void onClick(View v) {
            listener.onLocationClick(location);
        }
    }

    private class RootLocationHolder extends LocationHolder {

        public RootLocationHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void bind(@NonNull NamedLocation location) {
            super.bind(location);
            // The root row is highlighted only when a selection exists and its current flag is
            // set; with no selection it is cleared.
            itemView.setSelected(selectedLocation != null && selectedLocation.current);
        }
    }

    private class CountHeaderHolder extends LocationHolder {

        final TextView countView;
        final TextView titleView;

        public CountHeaderHolder(@NonNull View itemView) {
            super(itemView);
            countView = itemView.findViewById(ru.quadenex.videocomfort.R.id.location_distance);
            // This id comes from the imported androidx.media R class, while the distance view id
            // comes from the application's R.
            titleView = itemView.findViewById(R.id.title);
        }

        @Override
        public void bind(@NonNull NamedLocation location) {
            super.bind(location);
            // A distance is shown only when a selection exists and is not geocoded. Otherwise the
            // text is cleared so a recycled view does not keep an old value.
            if (selectedLocation != null && !selectedLocation.geocoded) {
                countView.setText(itemView.getContext().getString(
                        ru.quadenex.videocomfort.R.string.location_distance_meters,
                        selectedLocation.distanceToLocation(location)));
            } else {
                countView.setText(null);
            }
            titleView.setText(location.name);
        }
    }

    public interface LocationClickListener {
        void onLocationClick(@NonNull NamedLocation camera);
    }
}
