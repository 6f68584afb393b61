/*
 * Shows a list of Option rows, each with a title and a description from string resources, and
 * passes the clicked Option to an OptionListener. Two shared instances are built once when the
 * class loads: PRIMARY_OPTIONS with options of kinds 2, 1 and 3, and SECONDARY_OPTIONS with kinds
 * 6, 1 and 7. Because these instances are static, a listener set through setListener applies to
 * every screen using them, and the hint, button and kind values are not shown here but carried for
 * whoever receives the Option.
 */
package ru.quadenex.videocomfort.camerasettings;

import ru.quadenex.videocomfort.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Адаптер для доступных настроек
 */
public class SettingsOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final SettingsOptionAdapter PRIMARY_OPTIONS;
    static {
        List<Option> primary = new ArrayList<>();
        // Each Option is filled field by field; the variable is reassigned to a new Option before
        // each add, so the three entries are distinct objects.
        Option option = new Option();
        option.titleRes = R.string.camera_delete_option_archive_title;
        option.descriptionRes = R.string.camera_delete_option_archive_description;
        option.kind = 2;
        option.buttonRes = R.string.camera_delete_option_archive_button;
        option.hintRes = R.string.camera_delete_option_archive_hint;
        primary.add(option);
        option = new Option();
        option.titleRes = R.string.camera_delete_option_camera_title;
        option.descriptionRes = R.string.camera_delete_option_camera_description;
        option.kind = 1;
        option.buttonRes = R.string.camera_delete_option_camera_button;
        option.hintRes = R.string.camera_delete_option_camera_hint;
        primary.add(option);
        option = new Option();
        option.titleRes = R.string.camera_delete_option_camera_archive_title;
        option.descriptionRes = R.string.camera_delete_option_all_description;
        option.kind = 3;
        option.buttonRes = R.string.camera_delete_option_camera_archive_button;
        option.hintRes = R.string.camera_delete_option_all_hint;
        primary.add(option);

        PRIMARY_OPTIONS = new SettingsOptionAdapter();
        PRIMARY_OPTIONS.setItems(primary);
    }

    public static final SettingsOptionAdapter SECONDARY_OPTIONS;
    static {
        List<Option> secondary = new ArrayList<>();
        Option option = new Option();
        option.titleRes = R.string.camera_delete_option_events_title;
        option.descriptionRes = R.string.camera_delete_option_events_description;
        option.kind = 6;
        option.buttonRes = R.string.camera_delete_option_archive_button;
        option.hintRes = R.string.camera_delete_option_events_hint;
        secondary.add(option);
        // This entry reuses the primary list's title and hint for kind 1 but takes its own
        // description and button text.
        option = new Option();
        option.titleRes = R.string.camera_delete_option_camera_title;
        option.descriptionRes = R.string.camera_delete_option_camera_description_kept;
        option.kind = 1;
        option.buttonRes = R.string.camera_delete_option_camera_button_kept;
        option.hintRes = R.string.camera_delete_option_camera_hint;
        secondary.add(option);
        option = new Option();
        option.titleRes = R.string.camera_delete_option_all_title;
        option.descriptionRes = R.string.camera_delete_option_all_description;
        option.kind = 7;
        option.buttonRes = R.string.camera_delete_option_all_button;
        option.hintRes = R.string.camera_delete_option_all_hint;
        secondary.add(option);

        SECONDARY_OPTIONS = new SettingsOptionAdapter();
        SECONDARY_OPTIONS.setItems(secondary);
    }

    /**
     * Starts empty; setItems swaps in the given list without notifying, which suits the static
     * instances because they are filled before any view exists.
     */
    private List<Option> items = new ArrayList<>();
    private OptionListener listener;

    public interface OptionListener {
        void onOptionSelected(@NonNull Option option);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Each holder captures the listener at creation, so setListener must run before holders
        // are created; holders made earlier keep the old, possibly null, listener.
        return new OptionHolder(inflater.inflate(R.layout.item_camera_delete_option, parent, false), listener);
    }

    /**
     * Callers can use this to read the kind, hint and button of the option at a position.
     */
    public Option getItem(int position) {
        return items.get(position);
    }

    public void setItems(@NonNull List<Option> items) {
        this.items = items;
    }

    public void setListener(@NonNull OptionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OptionHolder optionHolder = (OptionHolder) holder;
        optionHolder.bind(getItem(position));
    }

    private static class OptionHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView titleView;
        private final TextView descriptionView;
        private final OptionListener listener;
        private Option option;

        public OptionHolder(@NonNull View itemView, @NonNull OptionListener listener) {
            super(itemView);
            titleView = itemView.findViewById(R.id.camera_delete_option_title);
            descriptionView = itemView.findViewById(R.id.camera_delete_option_description);
            this.listener = listener;
            itemView.setOnClickListener(this);
        }

        public void bind(@NonNull Option option) {
            this.option = option;
            titleView.setText(option.titleRes);
            descriptionView.setText(option.descriptionRes);
        }

        @Override
        public void onClick(View v) {
            // Guards holders created before any listener was set.
            if (listener != null) {
                listener.onOptionSelected(option);
            }
        }
    }

    /**
     * Plain data holder with package-private fields set directly; this adapter never reads kind.
     */
    public static class Option {
        /**
         * String resource ids; titleRes and descriptionRes are bound into the row, while hintRes
         * and buttonRes are only carried.
         */
        @StringRes
        int titleRes;
        @StringRes
        int descriptionRes;
        @StringRes
        int hintRes;
        @StringRes
        int buttonRes;
        int kind;
    }

}
