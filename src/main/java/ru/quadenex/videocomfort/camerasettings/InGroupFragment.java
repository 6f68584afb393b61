/*
 * Lets the user put one camera, identified by the cameraUid argument, into a group or take it out
 * of its group. onStart loads the groups once, sorts them around the default group and fills the
 * adapter with the camera's current group selected. An adapter observer then syncs the header
 * checkbox and the activity-scoped view model with that selection. Assigning and removing each
 * clear the camera cache on success, update the selection and go back once the session refresh
 * ends. Choosing the group already selected, or the header when there is none, just goes back.
 */
package ru.quadenex.videocomfort.camerasettings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.octo.android.robospice.persistence.exception.SpiceException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.swagger.server.api.UsercameraGroupsApi;
import io.swagger.server.api.UsercamerasApi;
import io.swagger.server.network.models.CameraGroupType;

import java.util.ArrayList;

import javax.inject.Inject;

import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.SpiceFragment;

import unnamed.AssignToGroupRequest;
import unnamed.BaseBundle;
import unnamed.CameraCache;
import unnamed.CameraGroupHolder;
import unnamed.CameraGroupRepository;
import unnamed.CameraGroupsLoader;
import unnamed.GroupFinder;
import unnamed.RefreshSignal;
import unnamed.RemoveFromGroupRequest;
import unnamed.RequestCallback;

public class InGroupFragment extends SpiceFragment {

    @Inject
    UsercamerasApi camerasApi;
    @Inject
    UsercameraGroupsApi groupsApi;
    @Inject
    CameraGroupRepository selectedGroupStore;
    @Inject
    CameraCache cameraCache;
    @Inject
    RefreshSignal sessionData;

    /**
     * These view references are valid only between onViewCreated and onDestroyView.
     */
    View header;
    Checkable checkBox;
    RecyclerView recyclerView;
    View upButton;

    LinearLayoutManager layoutManager;
    DividerItemDecoration divider;

    /**
     * Scoped to the activity, so it outlives this fragment and its views.
     */
    private CameraGroupHolder viewModel;
    /**
     * Null until the first load succeeds, and onStart uses that to decide whether to load.
     */
    ArrayList<CameraGroupType> groups;
    CameraGroupAdapter groupAdapter;
    String cameraUid;

    /**
     * The comparison is by reference. It works because the selected group and the adapter's groups
     * are the same objects, all taken from one response list.
     */
    final CameraGroupAdapter.GroupSelectionListener groupClickListener = new CameraGroupAdapter.GroupSelectionListener() {
        @Override
        public void onGroupSelected(@NonNull CameraGroupType group) {
            if (groupAdapter.getSelectedGroup() != group) {
                assignToGroup(group);
            } else {
                goBack();
            }
        }
    };

    /**
     * Runs on every notifyDataSetChanged. The checkbox is checked when no group is selected. The
     * view model is updated even without a view, since only checkBox is null-checked.
     */
    final RecyclerView.AdapterDataObserver adapterObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();

            final CameraGroupType selectedGroup = groupAdapter.getSelectedGroup();

            if (checkBox != null) {
                checkBox.setChecked(selectedGroup == null);
            }

            showSelectedGroup(selectedGroup);
        }
    };

    final RequestCallback<ArrayList<CameraGroupType>> groupsLoadListener = new RequestCallback<ArrayList<CameraGroupType>>() {
        @Override
        public void onRequestFailure(@NonNull SpiceException spiceException) {
            showFatalErrorDialog(spiceException);
            hideLoadingView();
        }

        @Override
        public void onRequestSuccess(@NonNull ArrayList<CameraGroupType> response) {
            // groups and response are the same list, so the sort is in place and the loop below
            // adds groups in sorted order. The selection is set before the groups are added, so
            // the single notifyDataSetChanged shows both.
            groups = response;
            GroupFinder.sort(groups, GroupFinder.DEFAULT_GROUP_ID);

            groupAdapter.clearGroups();
            groupAdapter.setSelectedGroup(GroupFinder.findGroupOfCamera(groups, cameraUid));

            for (final CameraGroupType group : response) {
                groupAdapter.addGroup(group);
            }

            groupAdapter.notifyDataSetChanged();
            hideLoadingView();
        }
    };

    final RequestCallback<Void> groupRemovedListener = new RequestCallback<Void>() {
        @Override
        public void onRequestFailure(@NonNull SpiceException spiceException) {
            showErrorDialog(spiceException);
            hideLoadingView();
        }

        @Override
        public void onRequestSuccess(@NonNull Void response) {
            // The session's cache is cleared and loaded again, so that group membership is fresh
            // when the hub shows.
            cameraCache.clear();
            selectedGroupStore.removeGroup(GroupFinder.DEFAULT_GROUP_ID);

            // A null selection makes the observer tick the header checkbox.
            groupAdapter.setSelectedGroup(null);
            groupAdapter.notifyDataSetChanged();
            reloadAndGoBack();
        }
    };

    /**
     * Only completion matters. Emitted items are ignored and an error becomes completion, so
     * goBack runs whether the refresh succeeds or fails. The refresh is subscribed on the io
     * scheduler and goBack runs on the main thread.
     */
    private void reloadAndGoBack() {
        addDisposable(sessionData.refresh().ignoreElements().onErrorComplete()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::goBack));
    }

    /**
     * Reached only for a group other than the selected one. On success the cache is cleared and
     * selectedGroupStore.removeGroup gets the new group's id before the adapter shows it as
     * selected.
     */
    public void assignToGroup(@NonNull final CameraGroupType group) {
        showLoadingView();
        final AssignToGroupRequest request = new AssignToGroupRequest(groupsApi, group.getId(), cameraUid);

        getSpiceManager().execute(request, new RequestCallback<Void>() {
            @Override
            public void onRequestFailure(@NonNull SpiceException spiceException) {
                showErrorDialog(spiceException);
                hideLoadingView();
            }

            @Override
            public void onRequestSuccess(@NonNull Void response) {
                cameraCache.clear();
                selectedGroupStore.removeGroup(group.getId());

                groupAdapter.setSelectedGroup(group);
                groupAdapter.notifyDataSetChanged();

                reloadAndGoBack();
            }
        });
    }

    /**
     * Called by the observer after each data change: the view model first receives the group and
     * is then refreshed.
     */
    public void showSelectedGroup(@Nullable CameraGroupType group) {
        viewModel.setCameraGroupType(group);
        viewModel.refresh();
    }

    public void removeFromGroup(@NonNull CameraGroupType group) {
        showLoadingView();
        final RemoveFromGroupRequest request = new RemoveFromGroupRequest(groupsApi, group.getId(), cameraUid);
        getSpiceManager().execute(request, groupRemovedListener);
    }

    @Override
    public void onClick(View v) {
        // The header row stands for no group. With a group selected it removes the camera from it;
        // otherwise nothing changes and the screen closes.
        if (v.getId() == R.id.unassignedGroup) {
            final CameraGroupType group = groupAdapter.getSelectedGroup();

            if (group != null) {
                removeFromGroup(group);
            } else {
                goBack();
            }
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getActivity must be attached here, because the view model is shared at activity scope.
        viewModel = ViewModelProviders.of(getActivity()).get(CameraGroupHolder.class);

        final BaseBundle args = getArgs();
        cameraUid = args.getCameraUid();

        // The adapter and its observer are created once per fragment instance and survive view
        // recreation, so onDestroyView only detaches the adapter from the list.
        groupAdapter = new CameraGroupAdapter(cameraUid, groupClickListener);
        groupAdapter.registerAdapterDataObserver(adapterObserver);

        layoutManager = new LinearLayoutManager(getContext());

        divider = new DividerItemDecoration(getContext(), layoutManager.getOrientation());
        divider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.recycler_camera_divider));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_in_group, container, false);
    }

    /**
     * Unhooks listeners and the list's adapter, layout manager and divider, because these outlive
     * the view and are attached again in onViewCreated.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        header.setOnClickListener(null);
        header = null;
        checkBox = null;

        recyclerView.setAdapter(null);
        recyclerView.setLayoutManager(null);
        recyclerView.removeItemDecoration(divider);
        recyclerView = null;

        upButton.setOnClickListener(null);
        upButton = null;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Loads only once per fragment instance; after a view recreation the adapter still holds
        // the groups.
        if (groups == null) {
            read();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        header = view.findViewById(R.id.unassignedGroup);
        header.setOnClickListener(this);

        TextView title = header.findViewById(androidx.media.R.id.title);
        title.setText(R.string.assign_to_group);

        checkBox = (Checkable) header.findViewById(R.id.check);

        recyclerView = view.findViewById(R.id.recycler);
        recyclerView.setItemAnimator(null);

        recyclerView.setAdapter(groupAdapter);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.addItemDecoration(divider);

        upButton = view.findViewById(androidx.appcompat.R.id.up);
        upButton.setOnClickListener(this);
    }

    /**
     * Shows the loading view; each result callback hides it again.
     */
    public void read() {
        showLoadingView();
        final CameraGroupsLoader request = new CameraGroupsLoader(groupsApi, cameraCache);

        getSpiceManager().execute(request, groupsLoadListener);
    }

    @NonNull
    public BaseBundle getArgs() {
        return new BaseBundle(getArguments());
    }
}
