package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import io.swagger.server.network.models.EstoreKindType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The events filter's event kinds, a checkable row each, keyed by the kind's code. A selection
 * that was never given (null: the feed asks for every kind) selects every kind once the kinds are
 * set; when the chosen cameras change, kinds no longer offered leave the selection.
 * EventsFilterFragment uses it.
 */
public class KindFilterAdapter extends RecyclerView.Adapter<KindFilterAdapter.Holder> {

    private List<EstoreKindType> kinds = Collections.emptyList();

    @Nullable
    private ArrayList<Integer> selectedKinds;

    public void setKinds(@NonNull List<EstoreKindType> kinds, boolean camerasChanged) {
        this.kinds = kinds;
        ArrayList<Integer> codes = new ArrayList<>();
        for (EstoreKindType kind : kinds) {
            codes.add(kind.getKind());
        }
        if (selectedKinds == null) {
            selectedKinds = codes;
        } else if (camerasChanged) {
            selectedKinds.retainAll(codes);
        }
    }

    public void setSelectedKinds(@Nullable List<Integer> selectedKinds) {
        this.selectedKinds = selectedKinds == null ? null : new ArrayList<>(selectedKinds);
    }

    @NonNull
    public ArrayList<Integer> getSelectedKinds() {
        return selectedKinds == null ? new ArrayList<>() : new ArrayList<>(selectedKinds);
    }

    public boolean hasSelection() {
        return selectedKinds != null && !selectedKinds.isEmpty();
    }

    public void clearSelection() {
        selectedKinds = new ArrayList<>();
        notifyDataSetChanged();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return kinds.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_multiple_choice, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        EstoreKindType kind = kinds.get(position);
        holder.text.setText(kind.getName() != null ? kind.getName() : kind.getDescription());
        holder.text.setChecked(selectedKinds != null && selectedKinds.contains(kind.getKind()));
    }

    private void toggle(int position) {
        if (position < 0) return;
        Integer code = kinds.get(position).getKind();
        if (selectedKinds == null) {
            selectedKinds = new ArrayList<>();
        }
        if (!selectedKinds.remove(code)) {
            selectedKinds.add(code);
        }
        notifyDataSetChanged();
    }

    class Holder extends RecyclerView.ViewHolder {
        final CheckedTextView text;

        Holder(@NonNull View itemView) {
            super(itemView);
            text = itemView.findViewById(android.R.id.text1);
            itemView.setOnClickListener(v -> toggle(getAdapterPosition()));
        }
    }
}
