/*
 * Lets the user choose which cameras and which event kinds an events filter covers, on two tabs
 * that each hold a RecyclerView. onCreate builds both adapters and seeds their selection from
 * saved instance state or from the activity-scoped EventsFilterViewModel. onStart loads per-camera
 * event counts once into eventCounts. The kinds list then shows only catalog kinds that appear in
 * the counts of the chosen cameras. Adapter data observers keep the camera count label, the kinds
 * list and the clear button in step with every selection change. Confirming checks that neither
 * selection is empty, writes both to the view model, applies it and leaves the screen.
 */
package ru.quadenex.videocomfort.events;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.octo.android.robospice.persistence.exception.SpiceException;

import io.swagger.server.api.UsercamerasApi;
import io.swagger.server.network.models.CameraType;
import io.swagger.server.network.models.EstoreKindType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.SpiceFragment;
import ru.quadenex.videocomfort.ui.BaseDialog;
import ru.quadenex.videocomfort.ui.ReadErrorDialog;

import unnamed.CameraCache;
import unnamed.CameraListAdapter;
import unnamed.CameraSelectionModel;
import unnamed.CameraUtils;
import unnamed.DialogArgsBuilder;
import unnamed.ErrorMessageBuilder;
import unnamed.EventsFilterViewModel;
import unnamed.ItemDecoration;
import unnamed.KindFilterAdapter;
import unnamed.RequestCallback;
import unnamed.UserCamerasRequest;

/**
 * Фильтр событий.
 */
public class EventsFilterFragment extends SpiceFragment implements ReadErrorDialog.ReadErrorCallback, TabHost.OnTabChangeListener {
    /**
     * The two tab tags also serve as Bundle keys for the saved camera IDs and event kinds.
     */
    private static final String TAG_CAMERAS = "CAMERAS";

    private static final String TAG_KINDS = "KINDS";

    View confirmButton;

    RecyclerView camerasList;

    View cancelButton;

    TabHost tabs;

    RecyclerView kindsList;

    View clearButton;

    TextView selectedCountView;

    LinearLayoutManager camerasLayoutManager;

    FirstItemDecoration dividerDecoration;

    CameraListAdapter cameraAdapter;

    RecyclerView.LayoutManager kindsLayoutManager;

    KindFilterAdapter kindsAdapter;

    private CameraSelectionModel cameraSelectionModel;

    private EventsFilterViewModel filterModel;

    @Inject UsercamerasApi usercamerasApi;

    @Inject CameraCache catalog;

    /**
     * Maps a camera ID to that camera's counts keyed by kind string. It stays null until the first
     * successful load, and onStart uses that null to decide whether to load.
     */
    HashMap<String, HashMap<String, Integer>> eventCounts;

    /**
     * Not saved to the Bundle, so it only survives view recreation within the same fragment
     * instance; onViewStateRestored reapplies it to the TabHost.
     */
    String selectedTab = TAG_KINDS;

    @Override
    public void onErrorDismissed() {
        // Without the event counts the screen cannot work, so dismissing the read error leaves it.
        super.goBack();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_events_filter, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        confirmButton = view.findViewById(R.id.action_accept);
        confirmButton.setOnClickListener(this);
        // The adapter is created in onCreate and outlives the view, so the observer is registered
        // here and removed in onDestroyView to keep one registration per view.
        cameraAdapter.registerAdapterDataObserver(cameraDataObserver);
        camerasList = view.findViewById(R.id.cameras);
        camerasList.addItemDecoration(dividerDecoration);
        camerasList.setItemAnimator(null);
        camerasList.setLayoutManager(camerasLayoutManager);
        camerasList.setAdapter(cameraAdapter);
        cancelButton = view.findViewById(R.id.action_home);
        cancelButton.setOnClickListener(this);
        kindsAdapter.registerAdapterDataObserver(kindDataObserver);
        kindsList = view.findViewById(R.id.kinds);
        kindsList.setItemAnimator(null);
        kindsList.setLayoutManager(kindsLayoutManager);
        kindsList.setAdapter(kindsAdapter);
        clearButton = view.findViewById(R.id.action_clear);
        clearButton.setOnClickListener(this);
        tabs = view.findViewById(R.id.tabs);
        // A TabHost found by ID needs setup() before any addTab call.
        tabs.setup();
        // Вкладка.
        View kindTab = View.inflate(getContext(), R.layout.item_events_filter_tab, null);
        ((TextView) kindTab.findViewById(R.id.title)).setText(R.string.events_filter_kinds);
        // The tab content IDs are the two RecyclerViews, so the TabHost shows and hides the lists
        // itself.
        tabs.addTab(tabs.newTabSpec(TAG_KINDS).setContent(R.id.kinds).setIndicator(kindTab));
        // Вкладка.
        View cameraTab = View.inflate(getContext(), R.layout.item_events_filter_tab, null);
        // The camera tab's title is kept so updateCountLabel can write the camera count straight
        // into the tab indicator.
        selectedCountView = cameraTab.findViewById(R.id.title);
        tabs.addTab(tabs.newTabSpec(TAG_CAMERAS).setContent(R.id.cameras).setIndicator(cameraTab));
        tabs.setOnTabChangedListener(this);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // If the tab is already current, TabHost fires no change callback. onTabChanged is
        // therefore called directly.
        tabs.setCurrentTabByTag(selectedTab);
        onTabChanged(selectedTab);
        // The observers only fire on data changes, so the label and clear button are refreshed
        // once here for the new view.
        updateCountLabel();
        updateClearButton();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        camerasLayoutManager = new LinearLayoutManager(getContext());
        cameraAdapter = new CameraListAdapter(this);
        // The camera list comes from the cached catalog at once, before the counts request runs.
        List<CameraType> availableCameras = catalog.getCameras();
        cameraAdapter.setCameras(availableCameras);
        cameraAdapter.reset();
        dividerDecoration = new FirstItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_events_filter), camerasLayoutManager.getOrientation());
        // Фильтр видов событий.
        kindsLayoutManager = new LinearLayoutManager(getContext());
        kindsAdapter = new KindFilterAdapter();
        // Both view models are scoped to the activity, so a camera selection made in another
        // screen of the same activity reaches onCameraSelectionChanged.
        cameraSelectionModel = ViewModelProviders.of(getActivity()).get(CameraSelectionModel.class);
        cameraSelectionModel.getSelectionReady().observe(this, this::onCameraSelectionChanged);
        filterModel = ViewModelProviders.of(getActivity()).get(EventsFilterViewModel.class);
        // Saved state wins over the view model, so unconfirmed edits survive recreation while the
        // confirmed filter stays untouched.
        if (savedInstanceState != null) {
            cameraAdapter.setAllCameras(savedInstanceState.getBoolean("ALL_CAMERAS"));
            cameraAdapter.setSelectedIds(savedInstanceState.getStringArrayList(TAG_CAMERAS));
            kindsAdapter.setSelectedKinds(savedInstanceState.getIntegerArrayList(TAG_KINDS));
        } else {
            ArrayList<String> savedCameras = filterModel.getCameraIds();
            if (savedCameras != null) {
                // All cameras is inferred from equal sizes: with 5 catalog cameras, 5 saved IDs
                // mean all cameras and 4 mean a partial selection. A null list means no saved
                // filter, not all cameras.
                cameraAdapter.setAllCameras(availableCameras.size() == savedCameras.size());
            } else {
                cameraAdapter.setAllCameras(false);
            }
            cameraAdapter.setSelectedIds(savedCameras);
            kindsAdapter.setSelectedKinds(filterModel.getKinds());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.action_home:
                goBack();
                break;
            case R.id.action_accept:
                confirmSelection();
                break;
            case R.id.action_clear:
                // Clearing affects only kinds; the button is hidden on the camera tab.
                kindsAdapter.clearSelection();
                break;
            default:
                // Неизвестный вид.
                super.onClick(view);
        }
    }

    @Override
    public void onTabChanged(String tabId) {
        selectedTab = tabId;
        updateClearButton();
    }

    @Override
    public void onStart() {
        super.onStart();
        // After one successful load, a later onStart does not reload the counts.
        if (eventCounts == null) {
            removeFragmentsIf(getChildFragmentManager());
            read();
        }
    }

    @Override
    public void read() {
        showLoadingView();
        getSpiceManager().execute(new UserCamerasRequest(usercamerasApi, null), loadCallback);
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
        // Stores the current, unconfirmed selection under the keys that onCreate reads back.
        state.putBoolean("ALL_CAMERAS", cameraAdapter.isAllCameras());
        state.putStringArrayList(TAG_CAMERAS, cameraAdapter.getSelectedIds());
        state.putIntegerArrayList(TAG_KINDS, kindsAdapter.getSelectedKinds());
    }

    @Override
    public void onDestroyView() {
        // The adapters live on with the fragment, so listeners, observers and view references are
        // dropped to let the old views go.
        super.onDestroyView();
        confirmButton.setOnClickListener(null);
        confirmButton = null;
        cameraAdapter.unregisterAdapterDataObserver(cameraDataObserver);
        camerasList.removeItemDecoration(dividerDecoration);
        camerasList.setAdapter(null);
        camerasList.setLayoutManager(null);
        camerasList = null;
        selectedCountView = null;
        cancelButton.setOnClickListener(null);
        cancelButton = null;
        kindsAdapter.unregisterAdapterDataObserver(kindDataObserver);
        kindsList.setAdapter(null);
        kindsList.setLayoutManager(null);
        kindsList = null;
        clearButton.setOnClickListener(null);
        clearButton = null;
        tabs.setOnTabChangedListener(null);
        tabs = null;
    }

    /**
     * Подтверждение выбора фильтра.
     */
    private void confirmSelection() {
        // An empty camera list passes only when all cameras is set. Cameras are checked before
        // kinds, so when both are empty only the camera error shows and the cameras tab is opened.
        ArrayList<String> cameras = cameraAdapter.getSelectedIds();
        if (cameras.isEmpty() && !cameraAdapter.isAllCameras()) {
            new BaseDialog().withArgs(new DialogArgsBuilder()
                    .setMessage(R.string.events_filter_no_cameras)
                    .setPositiveButton(android.R.string.ok)
                    .setStyle(R.style.AppTheme_Dialog_Message)
                    .setTitle(R.string.events_filter_error_title))
                    .showOnce(getChildFragmentManager());
            tabs.setCurrentTabByTag(TAG_CAMERAS);
        } else {
            ArrayList<Integer> kinds = kindsAdapter.getSelectedKinds();
            if (kinds.isEmpty()) {
                new BaseDialog().withArgs(new DialogArgsBuilder()
                        .setMessage(R.string.events_filter_no_kinds)
                        .setPositiveButton(android.R.string.ok)
                        .setStyle(R.style.AppTheme_Dialog_Message)
                        .setTitle(R.string.events_filter_error_title))
                        .showOnce(getChildFragmentManager());
                tabs.setCurrentTabByTag(TAG_KINDS);
            } else {
                // Kinds and camera IDs are stored before apply(); with all cameras set, the ID
                // list may be empty.
                filterModel.setKinds(kinds);
                filterModel.setCameraIds(cameras);
                filterModel.apply();
                goBack();
            }
        }
    }

    /**
     * Обработка изменения выбранных камер.
     */
    public void onCameraSelectionChanged(@Nullable Boolean changed) {
        // Only TRUE acts; null or false is ignored. The IDs are read before reset(), so the
        // pending selection is consumed once.
        if (Boolean.TRUE.equals(changed)) {
            List<String> cameraIds = cameraSelectionModel.getSelectedCameraIds();
            cameraSelectionModel.reset();
            // A null or empty list leaves the current selection as it is. Otherwise all cameras is
            // turned off and each ID found in the catalog is added with select(); earlier
            // selections are not cleared here, and unknown IDs are skipped.
            if (cameraIds != null && !cameraIds.isEmpty()) {
                cameraAdapter.setAllCameras(false);
                for (String cameraId : cameraIds) {
                    CameraType camera = CameraUtils.findCameraInList(catalog, cameraId);
                    if (camera != null) {
                        cameraAdapter.select(camera);
                    }
                }
                // This fires cameraDataObserver, which updates the label, the kinds list and the
                // clear button.
                cameraAdapter.notifyDataSetChanged();
            }
        }
    }

    private void updateCountLabel() {
        if (cameraAdapter.isAllCameras()) {
            selectedCountView.setText(R.string.events_filter_all_cameras);
        } else {
            // The count picks the plural form and fills the text, so 1 and 5 selected cameras can
            // use different word forms.
            int count = cameraAdapter.getSelectedCount();
            selectedCountView.setText(getResources().getQuantityString(R.plurals.events_filter_cameras_count, count, count));
        }
    }

    /**
     * Обновление списка доступных видов событий по данным из выбранных камер.
     */
    private void updateKindFilter(boolean camerasChanged) {
        // Соответствие видов событий и каталога.
        ArrayList<EstoreKindType> list = new ArrayList<>();
        // The outer loop over catalog kinds keeps catalog order. A kind is kept if any chosen
        // camera's counts contain its kind string, even with a value of 0. The break keeps it from
        // being added twice. For example, if camera A has key k1 and camera B has key k2 and only
        // A is chosen, only k1 is listed.
        for (EstoreKindType kind : catalog.getEstoreKinds().getKinds()) {
            // Проверка вхождения вида события в разрешенном множестве.
            for (String cameraId : eventCounts.keySet()) {
                if (cameraAdapter.isAllCameras() || cameraAdapter.isSelected(cameraId)) {
                    HashMap<String, Integer> map = eventCounts.get(cameraId);
                    if (map != null && map.containsKey(kind.getKind().toString())) {
                        list.add(kind);
                        break;
                    }
                }
            }
        }
        // The flag is true when the call comes from a camera selection change and false after the
        // initial load.
        kindsAdapter.setKinds(list, camerasChanged);
        kindsAdapter.refresh();
    }

    /**
     * Состояние кнопки очистки фильтра для вида событий, для камер ничего не делается.
     */
    private void updateClearButton() {
        // Visible only on the kinds tab while some kind is selected. INVISIBLE keeps the button's
        // layout space.
        clearButton.setVisibility(TAG_KINDS.equals(tabs.getCurrentTabTag()) ? (kindsAdapter.hasSelection() ? View.VISIBLE : View.INVISIBLE) : View.INVISIBLE);
    }

    final RecyclerView.AdapterDataObserver cameraDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            updateCountLabel();
            // Camera changes can come before the counts arrive; in that case the kinds list is
            // built later, in onSuccess.
            if (eventCounts != null) {
                updateKindFilter(true);
            }
            updateClearButton();
        }
    };

    final RequestCallback<HashMap<String, HashMap<String, Integer>>> loadCallback = new RequestCallback<HashMap<String, HashMap<String, Integer>>>() {
        @Override
        public void onFailure(@NonNull SpiceException failure) {
            // Dismissing this dialog leaves the screen through onErrorDismissed.
            new ReadErrorDialog().withArgs(new ErrorMessageBuilder().setError(failure)).showOnce(getChildFragmentManager());
            hideLoadingView();
        }

        @Override
        public void onSuccess(@NonNull HashMap<String, HashMap<String, Integer>> result) {
            // Must be set before updateKindFilter, which reads eventCounts without a null check.
            eventCounts = result;
            updateKindFilter(false);
            updateClearButton();
            hideLoadingView();
        }
    };

    final RecyclerView.AdapterDataObserver kindDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            // Changes in the kinds adapter only affect whether the clear button shows.
            updateClearButton();
        }
    };

    /**
     * Разделитель списка камер, первый элемент обрабатывается особо.
     */
    private class FirstItemDecoration extends ItemDecoration {
        private FirstItemDecoration(@NonNull Drawable drawable, int orientation) {
            super(drawable, orientation);
        }

        @Override
        public boolean hasDivider(@NonNull RecyclerView rv, @NonNull View itemView) {
            // Position 0 gets no divider. An item whose adapter position is unknown (-1) still
            // gets one.
            return rv.getChildAdapterPosition(itemView) != 0;
        }
    }
}
