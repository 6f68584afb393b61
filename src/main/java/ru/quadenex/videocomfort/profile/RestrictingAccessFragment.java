/*
 * Screen that lists the user group's allowed IP addresses and lets the user add or edit them.
 * onCreate builds the adapter, layout manager and divider once and restores saved addresses.
 * onViewCreated attaches them, and onStart loads only while the list is empty. read fetches on an
 * io thread and either fills the adapter or shows ReadErrorDialog, whose dismissal leaves the
 * screen. Add and edit clicks open EnterIpDialog with a copy of the list, and onIpsChanged puts
 * the dialog's result back.
 */
package ru.quadenex.videocomfort.profile;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.R;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.swagger.server.network.models.UserGroupType;
import io.swagger.server.network.models.UserUserGroupGetResponseType;
import io.swagger.server.network.repository.UserGroupRepository;

import java.util.ArrayList;

import javax.inject.Inject;

import ru.quadenex.videocomfort.SpiceFragment;
import ru.quadenex.videocomfort.ui.ReadErrorDialog;

import unnamed.ErrorMessageBuilder;
import unnamed.IpListArguments;
import unnamed.ItemDecoration;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Экран настроек ограничение доступа к IP-адресам
 */

public class RestrictingAccessFragment extends SpiceFragment implements EnterIpDialog.IpsChangeListener,
        ReadErrorDialog.ReadErrorCallback, IpAddressAdapter.AddressActionListener, SwipeRefreshLayout.OnRefreshListener {
    @Inject
    UserGroupRepository repository;

    private static final String ITEMS_KEY = "ITEMS";

    private RecyclerView.ItemDecoration decoration;
    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    private IpAddressAdapter adapter;
    private SwipeRefreshLayout refreshLayout;
    private View upButton;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These objects belong to the fragment rather than the view, so they survive view
        // recreation, and onDestroyView must detach them from the old RecyclerView.
        adapter = new IpAddressAdapter(this);
        layoutManager = new LinearLayoutManager(getContext());
        decoration = new AddressDividerDecoration(ContextCompat.getDrawable(getContext(), ru.quadenex.videocomfort.R.drawable.divider_ip),
                layoutManager.getOrientation()); //разделитель между правилами

        // Restored addresses make the list non-empty, so onStart skips the reload after
        // recreation; an empty saved list still reloads.
        if (savedInstanceState != null) {
            ArrayList<String> items = savedInstanceState.getStringArrayList(ITEMS_KEY);
            if (items != null) {
                adapter.setAddresses(items);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(ru.quadenex.videocomfort.R.layout.fragment_restricting_access, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the long-lived objects and drops view references, so the destroyed view
        // hierarchy is not kept alive.
        recyclerView.setAdapter(null);
        recyclerView.setLayoutManager(null);
        recyclerView.removeItemDecoration(decoration);
        recyclerView = null;
        refreshLayout.setOnRefreshListener(null);
        refreshLayout = null;
        upButton.setOnClickListener(null);
        upButton = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A copy is saved because getAddresses returns the adapter's own list.
        outState.putStringArrayList(ITEMS_KEY, new ArrayList<>(adapter.getAddresses()));
    }

    @Override
    public void onStart() {
        super.onStart();

        // Loads only when nothing is shown yet. If the server returns no addresses, every onStart
        // loads again.
        if (adapter.getAddresses().isEmpty()) {
            read();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(ru.quadenex.videocomfort.R.id.ip_list);
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(decoration);
        refreshLayout = view.findViewById(ru.quadenex.videocomfort.R.id.ip_refresh);
        refreshLayout.setOnRefreshListener(this);

        // R in this file is androidx.appcompat.R, so up comes from that class while app resources
        // use their full package; the fragment itself is the click listener.
        upButton = view.findViewById(R.id.up);
        upButton.setOnClickListener(this);
    }

    /**
     * Загружает настройки ограничений доступа к IP-адресам
     */
    @Override
    public void read() {
        // The full loading view stands in for progress, so the swipe spinner is turned off at
        // once. refreshLayout must already exist, which holds after onViewCreated.
        showLoadingView();
        refreshLayout.setRefreshing(false);
        // The request is subscribed on an io thread and its result is observed on the main thread,
        // where the adapter and dialog calls run.
        addDisposable(repository.userUserGroupGet()
                .map(UserUserGroupGetResponseType::getUserGroup)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::showAddresses, this::showError)
        );
    }

    private void showAddresses(UserGroupType items) throws Exception {
        if (items != null) {
            // setAddresses copies the list, so the adapter does not share it with the response.
            adapter.setAddresses(items.getAddresses()); //записываем в адаптер Ip-адреса
            hideLoadingView();
        }
    }

    private void showError(Throwable t) throws Exception {
        // The dialog is shown once through the child fragment manager, and dismissing it leads to
        // onErrorDismissed.
        new ReadErrorDialog()
                .withArgs(new ErrorMessageBuilder().setError(t))
                .showOnce(getChildFragmentManager());
        hideLoadingView();
    }

    /**
     * Обработчик добавления нового IP-адреса.
     * Действие: открывает диалог ввода IP-адреса
     */
    @Override
    public void onAddClick() {
        new EnterIpDialog()
                .withArgs(
                        new IpListArguments()
                                .setAddresses(new ArrayList<>(adapter.getAddresses()))
                )
                .showOnce(getChildFragmentManager());
    }

    /**
     * Обработчик нажатия на IP-адрес.
     * Действие: открывает диалог редактирования выбранного IP-адреса
     */
    @Override
    public void onEditClick(int position) {
        // position is already the list index from AddressViewHolder, so it indexes the copied list
        // directly.
        new EnterIpDialog()
                .withArgs(
                        new IpListArguments()
                                .setAddresses(new ArrayList<>(adapter.getAddresses()))
                                .setPosition(position)
                                .setTitle(ru.quadenex.videocomfort.R.string.title_edit_ip)
                )
                .showOnce(getChildFragmentManager());
    }

    /**
     * Обработчик изменения IP-адресов в диалоге.
     */
    @Override
    public void onIpsChanged(@NonNull ArrayList<String> items) {
        // Replaces the whole list with the dialog's result; this method sends nothing to the
        // server.
        adapter.setAddresses(items);
    }

    /**
     * Разделитель пунктов адресного списка.
     */
    private static class AddressDividerDecoration extends ItemDecoration {
        AddressDividerDecoration(@NonNull Drawable divider, int orientation) {
            super(divider, orientation);
        }

        /**
         * Only address rows (type 2) and the empty-list add button (type 3) get a divider; the
         * header and the add button after a filled list do not.
         */
        @Override
        public boolean hasDivider(@NonNull RecyclerView parent, @NonNull View view) {
            // With no adapter attached, for example after onDestroyView, no row has a divider.
            RecyclerView.Adapter adapter = parent.getAdapter();
            if (adapter != null) {
                int viewType = adapter.getItemViewType(parent.getChildAdapterPosition(view));
                return viewType == 2 || viewType == 3;
            }
            return false;
        }
    }

    @Override
    public void onErrorDismissed() {
        goBack();
    }

    @Override
    public void onRefresh() {
        read();
    }
}
