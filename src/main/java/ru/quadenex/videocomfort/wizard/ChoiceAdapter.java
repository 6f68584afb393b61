/*
 * Shows a list of wizard choices, each as an image loaded with Glide from the item's storage URI
 * plus a text label, and reports taps to a single listener. Items are held by reference and bound
 * by position. Each holder remembers the item it last bound, so a click hands back exactly the
 * WizardItem on screen.
 */
package ru.quadenex.videocomfort.wizard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import androidx.biometric.R;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;


class ChoiceAdapter extends RecyclerView.Adapter<ChoiceAdapter.ChoiceViewHolder> {

    class ChoiceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ImageView image;
        final TextView title;
        /**
         * Set on each bind, so after the holder is recycled it points at the newly shown item.
         */
        WizardItem item;

        ChoiceViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);

            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.text);
        }

        void bind(@NonNull WizardItem item) {
            this.item = item;

            Glide.with(image.getContext())
                    .load(item.getImageUri())
                    .skipMemoryCache(false)
                    .into(image);

            title.setText(item.getText());
        }

        @Override
        public void onClick(@NonNull View view) {
            // The listener is read at click time, so one set after binding still gets the event;
            // with none set, taps are dropped.
            if (listener != null)
                listener.onItemSelected(item);
        }
    }

    interface ItemListener {
        void onItemSelected(WizardItem item);
    }

    final List<WizardItem> items;

    ItemListener listener;

    ChoiceAdapter(List<WizardItem> items) {
        // Stable ids must be turned on before the adapter gets observers, which holds in the
        // constructor. The ids are the positions, as getItemId shows.
        setHasStableIds(true);
        this.items = items;
    }

    @Override
    @NonNull
    public ChoiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ChoiceViewHolder(inflater.inflate(ru.quadenex.videocomfort.R.layout.wizard_choice_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ChoiceViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    void setItemListener(ItemListener listener) {
        this.listener = listener;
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
