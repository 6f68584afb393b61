/*
 * RecyclerView adapter listing ModelRange entries for choosing a device. getItemViewType gives
 * RTSP cameras a text-only row, and every other entry a rich row with an image, model text and a
 * nested list of interfaces. onCreateViewHolder inflates the matching layout. Holders copy the
 * click listener when they are created, so setClickListener must be called before the list creates
 * its rows.
 */
package ru.quadenex.videocomfort.wizard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.wizard.DeviceCatalog.ModelRange;


public class WizardItemAdapter extends RecyclerView.Adapter<WizardItemAdapter.ItemViewHolder> {
    public interface OnItemClickListener {
        void onItemClick(@NonNull ModelRange item);
    }

    /**
     * The list is held as passed, not copied.
     */
    final List<ModelRange> items;
    OnItemClickListener clickListener;

    static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView titleView;
        @Nullable
        final OnItemClickListener clickListener;

        ModelRange item;

        /**
         * The listener is fixed at construction, and a null listener makes taps do nothing. Row
         * clicks use the holder itself as the listener.
         */
        public ItemViewHolder(@Nullable OnItemClickListener clickListener, @NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            this.clickListener = clickListener;
            titleView = itemView.findViewById(R.id.title);
        }

        /**
         * item is kept so a click reports the entry bound last, not the one bound when the holder
         * was created.
         */
        public void bind(@NonNull ModelRange item) {
            this.item = item;
            titleView.setText(item.getTitle());
        }

        @Override
        public void onClick(@NonNull View v) {
            OnItemClickListener clickListener;
            // Reads the field once into a local, then calls it with the bound item.
            if ((clickListener = this.clickListener) != null) {
                clickListener.onItemClick(this.item);
            }
        }
    }

    private static class ImageItemViewHolder extends ItemViewHolder {
        final TextView subtitleView;
        final ImageView imageView;
        final RecyclerView nestedList;
        /**
         * One nested adapter per holder, reused and refilled on every bind.
         */
        final ImageAdapter nestedAdapter = new ImageAdapter();

        public ImageItemViewHolder(@Nullable OnItemClickListener clickListener, @NonNull View itemView) {
            super(clickListener, itemView);
            itemView.setOnClickListener(this);
            imageView = itemView.findViewById(R.id.image);
            subtitleView = itemView.findViewById(R.id.subtitle);
            nestedList = itemView.findViewById(R.id.nested_list);
            nestedList.setItemAnimator(null);
            nestedList.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        }

        @Override
        public void bind(@NonNull ModelRange item) {
            super.bind(item);
            Glide.with(imageView.getContext())
                    .load(item.getImageUri())
                    .skipMemoryCache(false)
                    .into(imageView);
            subtitleView.setText(item.getCameraModelsText());
            nestedAdapter.setItems(item.getInterfaces());
            nestedList.setAdapter(nestedAdapter);
        }
    }

    private static class TextItemViewHolder extends ItemViewHolder {
        public TextItemViewHolder(@Nullable OnItemClickListener clickListener, @NonNull View itemView) {
            super(clickListener, itemView);
        }
    }

    public WizardItemAdapter(List<ModelRange> items) {
        // Stable ids are simply positions, so the item at index 3 always has id 3, whatever entry
        // it holds.
        setHasStableIds(true);
        this.items = items;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0 inflates the wizard_item image row and type 1 the third_party_item text row. Any
        // other type throws.
        switch (viewType) {
            case 0: {
                return new ImageItemViewHolder(clickListener, LayoutInflater.from(parent.getContext()).inflate(R.layout.wizard_item, parent, false));
            }
            case 1: {
                return new TextItemViewHolder(clickListener, LayoutInflater.from(parent.getContext()).inflate(R.layout.third_party_item, parent, false));
            }
        }
        throw new RuntimeException(String.format("Invalid view type: %s", viewType));
    }

    public ModelRange getItem(int itemPosition) {
        return items.get(itemPosition);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // RTSP cameras use type 1, the text row; all other entries use type 0.
        boolean thirdParty = getItem(position).isRtspCamera();
        return thirdParty ? 1 : 0;
    }
}
