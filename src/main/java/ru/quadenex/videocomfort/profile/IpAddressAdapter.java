/*
 * Drives a RecyclerView of IP address strings with a header row at position 0 and an add button
 * after the last address. Each row kind comes from the address count alone: getItemCount adds two
 * rows, getItemViewType picks the kind, onCreateViewHolder inflates the matching layout and
 * onBindViewHolder fills only address rows. Clicks on an address row or on either add button go to
 * the AddressActionListener given to the constructor, with address indices already shifted past
 * the header.
 */
package ru.quadenex.videocomfort.profile;

import ru.quadenex.videocomfort.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Адаптер списка IP-адресов
 */
public class IpAddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter's own copy; setAddresses replaces it and getAddresses returns this same list, so
     * callers that keep it or pass it on copy it first.
     */
    @NonNull
    private List<String> addresses = new ArrayList<>();
    @NonNull
    final AddressActionListener listener;

    public IpAddressAdapter(@NonNull AddressActionListener listener) {
        this.listener = listener;
    }

    @Nullable
    public String getAddressAt(int position) {
        // Position p maps to index p - 1 because of the header. With 3 addresses, positions 1..3
        // give indices 0..2, while 0 (header) and 4 (add button) give null.
        return position > 0 && position <= addresses.size() ? addresses.get(position - 1) : null;
    }

    public void setAddresses(@NonNull List<String> addresses) {
        // Copying keeps later edits to the caller's list from changing rows without a notify. The
        // full refresh is needed because the add button's position and kind change with the count.
        this.addresses = new ArrayList<>(addresses);
        notifyDataSetChanged();
    }

    /**
     * @return тип представления для позиции (1 - заголовок, 2 - IP-адрес, 0 - кнопка добавления после адресов,
     * 3 - кнопка добавления при пустом списке)
     */
    @Override
    public int getItemViewType(int position) {
        // Example: 2 addresses give a count of 4 and types 1, 2, 2, 0. No addresses give a count
        // of 2 and types 1, 3, so the empty case gets its own add layout.
        if (position == 0) {
            return 1;
        } else if (addresses.size() > 0) {
            return position <= addresses.size() ? 2 : 0; //рисуем список правил или кнопку добавления нового IP-адреса
        } else {
            return 3; //при пустом списке правил рисуем кнопку добавления
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final String address = getAddressAt(position);
        // Only positions 1..size yield an address, and these are exactly the type 2 rows, so the
        // cast holds. Header and button rows need no binding.
        if (address != null) {
            ((AddressViewHolder) holder).bind(address);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 0: //кнопка добавления нового адреса после списка адресов
                holder = new AddButtonViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_ip_add_button, parent, false), listener);
                break;
            case 1: //заголовок списка
                holder = new HeaderViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_ip_header, parent, false));
                break;
            case 2: //адрес
                holder = new AddressViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_ip_address, parent, false), listener);
                break;
            case 3: //кнопка добавления нового IP-адреса при пустом списке
                holder = new AddButtonViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_ip_add_empty, parent, false), listener);
                break;
        }
        return holder;

    }

    @NonNull
    public List<String> getAddresses() {
        return addresses;
    }

    @Override
    public int getItemCount() {
        // One header row plus one add-button row, so the count is never below 2.
        return addresses.size() + 2;
    }

    /**
     * Владелец представления заголовка списка адресов
     */
    private static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
        }

    }

    /**
     * Владелец представления кнопки добавления IP-адреса
     */
    private static class AddButtonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final AddressActionListener listener;

        public AddButtonViewHolder(@NonNull View itemView, @NonNull AddressActionListener listener) {
            super(itemView);
            this.listener = listener;
            // Both add-button layouts must contain a view with id button_add_ip for this click
            // setup.
            itemView.findViewById(R.id.button_add_ip).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            listener.onAddClick();
        }
    }

    /**
     * Владелец представлений адресов
     */
    private static class AddressViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final AddressActionListener listener;

        public AddressViewHolder(@NonNull View itemView, @NonNull AddressActionListener listener) {
            super(itemView);
            this.listener = listener;
            itemView.setOnClickListener(this);
        }

        /**
         * The address layout's root view must be a TextView, because itemView is cast to it.
         */
        public void bind(@NonNull String address) {
            ((TextView) itemView).setText(address);
        }

        public int getAddressIndex() {
            // Removes the header offset, so adapter position 1 reports index 0 of getAddresses.
            return getAdapterPosition() - 1;
        }

        /**
         * Реагирует на нажатие на адресе
         */
        @Override
        public void onClick(View v) {
            listener.onEditClick(getAddressIndex());
        }
    }

    /**
     * Обработчик действий пользователя по адресам и кнопке добавления.
     */
    public interface AddressActionListener {
        /**
         * Действие при выборе адреса в списке.
         */
        void onEditClick(int position);

        /**
         * Действие при нажатии на кнопку добавления IP-адреса.
         */
        void onAddClick();
    }
}
