/*
 * Lists the members of the user group and opens the user screen to add or edit one. read starts
 * two requests, for the user group and for the camera groups, that fill one LoadedGroupData and
 * report through a CountdownResultListener to dataCallback. That callback rebuilds the list
 * without archived users, puts the owner first and may scroll to a just-edited user. Edit, delete
 * and refresh requests arrive as user ids through an activity-scoped SessionViewModel and are
 * stored as selectedUserId plus an operation code that survives recreation. applyPendingOperation
 * carries them out, and onStart calls it as well.
 */
package ru.quadenex.videocomfort.profile;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.R;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.octo.android.robospice.persistence.exception.SpiceException;

import io.swagger.server.api.UsercameraGroupsApi;
import io.swagger.server.api.UseruserGroupApi;
import io.swagger.server.model.UserGroupUser;
import io.swagger.server.model.UserUserGroupGetResponse;
import io.swagger.server.network.models.CameraGroupType;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.quadenex.videocomfort.SpiceFragment;
import ru.quadenex.videocomfort.ui.ReadErrorDialog;

import unnamed.CameraCache;
import unnamed.CameraGroupsLoader;
import unnamed.CountdownResultListener;
import unnamed.ErrorMessageBuilder;
import unnamed.ItemDecoration;
import unnamed.RequestCallback;
import unnamed.SessionViewModel;
import unnamed.UserFragmentArgs;
import unnamed.UserGroupGetTask;

/**
 * Фрагмент "Управление пользователями"
 */

public class UsersManagementFragment extends SpiceFragment implements ReadErrorDialog.ReadErrorCallback,
        SwipeRefreshLayout.OnRefreshListener, UsersAdapter.OnUserClickListener {
    /**
     * Bundle keys for the pending target and operation, so a request that arrived before
     * recreation is still applied afterwards.
     */
    private static final String KEY_USER_ID = "USER_ID";
    private static final String KEY_OPERATION = "OPERATION";
    /**
     * Values of operation. A successful load always resets it to OP_NONE and clears
     * selectedUserId.
     */
    private static final int OP_NONE = 0;
    private static final int OP_EDIT_USER = 1;
    private static final int OP_DELETE_USER = 2;
    private static final int OP_REFRESH_LIST = 3;
    /**
     * Count given to the CountdownResultListener, matching the two requests that read starts.
     */
    private static final int COUNT_REQUESTS = 2;

    @Inject
    UseruserGroupApi userGroupApi;
    @Inject
    UsercameraGroupsApi camerasGroupsApi;
    @Inject
    CameraCache currentUserProvider;

    private RecyclerView.ItemDecoration decoration;
    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private UsersAdapter adapter;
    /**
     * Target of the pending operation; null when none is pending.
     */
    @Nullable
    private Integer selectedUserId;
    private SessionViewModel viewModel;
    private int operation = 0;
    private View addUserButton;
    private View upButton;
    /**
     * Registered on the adapter in onCreate, so it outlives the view. Only onChanged is
     * overridden, so the header count updates on full data-set notifications but not on item-range
     * ones such as removals.
     */
    private final RecyclerView.AdapterDataObserver countObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            // countView is null between onDestroyView and the next onViewCreated, so changes in
            // that gap are skipped.
            if (countView != null) {
                ArrayList<UserGroupUser> users = adapter.getUsers();
                if (users != null) {
                    countView.setText(getString(ru.quadenex.videocomfort.R.string.users_title_count, getString(ru.quadenex.videocomfort.R.string.users_title), users.size()));
                } else {
                    countView.setText(ru.quadenex.videocomfort.R.string.users_title);
                }
            }
        }
    };
    private TextView countView;

    private final RequestCallback<LoadedGroupData> dataCallback = new RequestCallback<LoadedGroupData>() {
        @Override
        public void onRequestFailure(@NonNull SpiceException spiceException) {
            // Shows the error dialog once; operation and selectedUserId stay as they were.
            // Dismissing the dialog leaves the screen through onErrorDismissed.
            new ReadErrorDialog()
                    .withArgs(new ErrorMessageBuilder().setError(spiceException))
                    .showOnce(getChildFragmentManager());
            hideLoadingView();
        }

        @Override
        public void onRequestSuccess(@NonNull LoadedGroupData loaded) {
            adapter.setGroups(loaded.cameraGroups);
            adapter.setMineEmail(currentUserProvider.getProfile().getEmail());
            // A response without an owner gives null, so no user is moved to the top.
            Integer ownerId = loaded.userGroupResponse.getOwner() != null ? loaded.userGroupResponse.getOwner().getId() : null;
            adapter.setOwnerId(ownerId);
            int changedPosition = -1;
            List<UserGroupUser> users = loaded.userGroupResponse.getUsers();
            ArrayList<UserGroupUser> userList = new ArrayList<>(users.size());
            // One pass drops users with a non-empty archivedAt, inserts the owner at index 0 and
            // tracks where the edited user ends up. Example: A, B (owner), C (edited) give [B, A,
            // C] with changedPosition 2. A (edited), B (owner) give [B, A], where changedPosition
            // moves from 0 to 1.
            for (UserGroupUser user : users) {
                if (TextUtils.isEmpty(user.getArchivedAt())) {
                    // changedPosition is set only while an edit is pending and selectedUserId is
                    // non-null. So whenever changedPosition >= 0, the later use of selectedUserId
                    // needs no null check.
                    if (operation == OP_EDIT_USER && selectedUserId != null && selectedUserId.equals(user.getId())) {
                        changedPosition = userList.size();
                    }
                    if (ownerId != null && ownerId.equals(user.getId())) {
                        // The owner goes to the top: the edited owner lands at 0, others shift by one.
                        if (changedPosition >= 0) {
                            changedPosition = changedPosition == userList.size() ? 0 : changedPosition + 1;
                        }
                        userList.add(0, user); //владелец группы в начале списка
                        continue;
                    }
                    userList.add(user);
                }
            }
            adapter.setUsers(userList);
            // The full refresh also triggers countObserver, which updates the header count.
            adapter.notifyDataSetChanged();
            // Without a view, the scroll step is skipped, but the new list is still kept.
            if (changedPosition >= 0 && recyclerView != null) {
                int firstPosition = layoutManager.findFirstVisibleItemPosition();
                int lastPosition = layoutManager.findLastVisibleItemPosition();
                int position = firstPosition;
                boolean isVisible = false;
                // Searches the rows currently on screen for the edited user. NO_POSITION on either
                // bound means no rows are laid out, and the list then scrolls.
                if (firstPosition != RecyclerView.NO_POSITION &&
                        lastPosition != RecyclerView.NO_POSITION) {
                    while (position <= lastPosition) {
                        UserGroupUser foundUser = adapter.getUser(position);
                        if (foundUser != null && selectedUserId.equals(foundUser.getId())) {
                            isVisible = true;
                            break;
                        }
                        position++;
                    }
                }
                if (!isVisible) {
                    // Scrolls only when the edited user is off screen, so the current scroll
                    // position is kept otherwise.
                    recyclerView.scrollToPosition(changedPosition);
                }
            }
            // Any successful load ends the pending operation, whatever its kind.
            selectedUserId = null;
            operation = OP_NONE;
            hideLoadingView();
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter lives as long as the fragment, and its saved state is restored before any
        // load, so applyPendingOperation can see the restored data through hasData.
        adapter = new UsersAdapter(this);
        adapter.registerAdapterDataObserver(countObserver);
        adapter.restoreState(savedInstanceState);
        layoutManager = new LinearLayoutManager(getContext());
        decoration = new ItemDecoration(
                ContextCompat.getDrawable(getContext(), ru.quadenex.videocomfort.R.drawable.divider_ip),
                layoutManager.getOrientation());

        // Restores the target and operation saved in onSaveInstanceState, so onStart can finish
        // them.
        if (savedInstanceState != null && operation == OP_NONE) {
            selectedUserId = (Integer) savedInstanceState.getSerializable(KEY_USER_ID);
            operation = savedInstanceState.getInt(KEY_OPERATION);
        }

        // Scoped to the activity, so other fragments of that activity share these LiveData values.
        viewModel = ViewModelProviders.of(getActivity()).get(SessionViewModel.class);
        // Each value is cleared before observing because LiveData hands its latest value to a new
        // observer; a leftover id would otherwise replay its operation. The handlers ignore null,
        // and delivery happens only while this fragment is at least started, when the view exists.
        viewModel.getEditedUserId().setValue(null);
        viewModel.getEditedUserId().observe(this, this::onEditUserRequested);
        viewModel.getDeletedUserId().setValue(null);
        viewModel.getDeletedUserId().observe(this, this::onRemoveUserRequested);
        viewModel.getRefreshedUserId().setValue(null);
        viewModel.getRefreshedUserId().observe(this, this::onRefreshRequested);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(ru.quadenex.videocomfort.R.layout.fragment_users_management, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears view references only; the adapter, layout manager, decoration and observer stay
        // for the next view.
        addUserButton.setOnClickListener(null);
        addUserButton = null;
        recyclerView.setAdapter(null);
        recyclerView.setLayoutManager(null);
        recyclerView.removeItemDecoration(decoration);
        recyclerView = null;
        refreshLayout.setOnRefreshListener(null);
        refreshLayout = null;
        upButton.setOnClickListener(null);
        upButton = null;
        countView = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        adapter.saveState(outState);
        // selectedUserId may be null, and onCreate casts the stored value back to Integer.
        outState.putSerializable(KEY_USER_ID, selectedUserId);
        outState.putInt(KEY_OPERATION, operation);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applies what arrived or was restored while the fragment was stopped. With data loaded
        // and nothing pending it does nothing, so coming back does not reload.
        applyPendingOperation();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addUserButton = view.findViewById(ru.quadenex.videocomfort.R.id.add_user);
        addUserButton.setOnClickListener(this);

        recyclerView = view.findViewById(ru.quadenex.videocomfort.R.id.ip_list);
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(decoration);
        refreshLayout = view.findViewById(ru.quadenex.videocomfort.R.id.ip_refresh);
        refreshLayout.setOnRefreshListener(this);

        upButton = view.findViewById(R.id.up);
        upButton.setOnClickListener(this);

        countView = view.findViewById(ru.quadenex.videocomfort.R.id.users_count);
    }

    @Override
    public void onClick(View view) {
        // Only add_user is handled here; other ids, including the up button, go to the superclass.
        switch (view.getId()) {
            case ru.quadenex.videocomfort.R.id.add_user:
                // Passes the loaded camera groups but no user, unlike onUserClick.
                openScreen(ru.quadenex.videocomfort.R.id.User_Fragment, new UserFragmentArgs().setGroups(adapter.getGroups()).build());
                return;
            default:
                super.onClick(view);
        }
    }

    @Override
    public void onUserClick(@NonNull UserGroupUser user) {
        openScreen(ru.quadenex.videocomfort.R.id.User_Fragment, new UserFragmentArgs().setGroups(adapter.getGroups()).setUser(user).build());
    }

    /**
     * Each of these three handlers stores the id and operation, clears the LiveData so the request
     * is handled once, and applies it at once.
     */
    public void onEditUserRequested(@Nullable Integer userId) {
        if (userId != null) {
            selectedUserId = userId;
            operation = OP_EDIT_USER;
            viewModel.getEditedUserId().setValue(null);
            applyPendingOperation();
        }
    }

    public void onRemoveUserRequested(@Nullable Integer userId) {
        if (userId != null) {
            selectedUserId = userId;
            operation = OP_DELETE_USER;
            viewModel.getDeletedUserId().setValue(null);
            applyPendingOperation();
        }
    }

    public void onRefreshRequested(@Nullable Integer userId) {
        if (userId != null) {
            selectedUserId = userId;
            operation = OP_REFRESH_LIST;
            viewModel.getRefreshedUserId().setValue(null);
            applyPendingOperation();
        }
    }

    /**
     * Edit always reloads, and the reload then finds the edited user and scrolls to it. With no
     * data, any operation reloads, and the successful load resets it. With data, delete removes
     * the user locally with no request. Refresh drops the selection before reloading, so no scroll
     * follows.
     */
    public void applyPendingOperation() {
        boolean needLoad = operation == OP_EDIT_USER || !adapter.hasData();
        if (needLoad) {
            read();
        } else {
            if (operation == OP_DELETE_USER) {
                adapter.removeUser(selectedUserId);
                selectedUserId = null;
                operation = OP_NONE;
            } else if (operation == OP_REFRESH_LIST) {
                selectedUserId = null;
                operation = OP_NONE;
                read();
            }
        }
    }

    @Override
    public void read() {
        showLoadingView();
        // The loading view replaces the swipe spinner. refreshLayout must be set, so read needs
        // the view to exist.
        refreshLayout.setRefreshing(false);
        // Each call gets its own result and countdown, so overlapping reads do not mix their
        // parts. Both success callbacks write their piece into this one object before forwarding
        // it.
        LoadedGroupData result = new LoadedGroupData();
        CountdownResultListener<LoadedGroupData> listener = new CountdownResultListener<>(dataCallback, COUNT_REQUESTS);
        getSpiceManager().execute(new UserGroupGetTask(userGroupApi), new RequestCallback<UserUserGroupGetResponse>() {
            @Override
            public void onRequestFailure(@NonNull SpiceException spiceException) {
                listener.onRequestFailure(spiceException);
            }

            @Override
            public void onRequestSuccess(@NonNull UserUserGroupGetResponse response) {
                result.userGroupResponse = response;
                listener.onRequestSuccess(result);
            }
        });
        getSpiceManager().execute(new CameraGroupsLoader(camerasGroupsApi, currentUserProvider), new RequestCallback<ArrayList<CameraGroupType>>() {
            @Override
            public void onRequestFailure(@NonNull SpiceException spiceException) {
                listener.onRequestFailure(spiceException);
            }

            @Override
            public void onRequestSuccess(@NonNull ArrayList<CameraGroupType> groupTypes) {
                result.cameraGroups = groupTypes;
                listener.onRequestSuccess(result);
            }
        });
    }

    @Override
    public void onErrorDismissed() {
        goBack();
    }

    @Override
    public void onRefresh() {
        // Reloads directly; a pending operation is cleared when that load succeeds.
        read();
    }

    /**
     * Результаты загрузки группы пользователей и групп камер
     */
    private static class LoadedGroupData {
        UserUserGroupGetResponse userGroupResponse;
        ArrayList<CameraGroupType> cameraGroups;

    }
}
