/*
 * Shows a list of wizard item images, each loaded with Glide from the item's storage URI, with no
 * click handling. The list comes from setItems rather than the constructor and is held by
 * reference.
 */
package ru.quadenex.videocomfort.wizard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import androidx.biometric.R;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;


class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {

    static class ImageViewHolder extends RecyclerView.ViewHolder {
        private final ImageView image;

        ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            this.image = itemView.findViewById(R.id.image);
        }

        void bind(@NonNull WizardItem item) {
            Glide.with(image.getContext())
                    .load(item.getImageUri())
                    .skipMemoryCache(false)
                    .into(image);
        }
    }

    /**
     * Null until setItems is called. getItemCount and onBindViewHolder read it, so setItems must
     * come before the adapter is attached.
     */
    private List<WizardItem> items;

    ImageAdapter() {
        setHasStableIds(true);
    }

    @Override
    @NonNull
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ImageViewHolder(inflater.inflate(ru.quadenex.videocomfort.R.layout.wizard_image_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    public void setItems(@NonNull List<WizardItem> items) {
        // Does not notify the adapter; a caller that replaces the list on an attached adapter has
        // to notify it.
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
