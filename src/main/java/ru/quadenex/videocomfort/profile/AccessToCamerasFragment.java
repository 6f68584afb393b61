/*
 * Lets the user pick cameras and camera groups for access, filter the list by typed or spoken
 * text, and hand the picks back to the caller. The initial selection comes from the fragment
 * arguments, or from saved instance state after recreation. The adapter holds the list and the
 * selection. The inner loader fetches cameras matching the search field into the adapter, and
 * every text change restarts that load. Confirming copies the adapter's selection into the
 * activity-scoped UserActionsViewModel, commits it and navigates back.
 */
package ru.quadenex.videocomfort.profile;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.AdapterDataObserver;

import com.octo.android.robospice.persistence.exception.SpiceException;

import io.swagger.server.api.UsercamerasApi;
import io.swagger.server.model.UserCamerasIndexResponse;
import io.swagger.server.network.models.CameraGroupType;
import io.swagger.server.network.models.CameraTypeKt;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.SpiceFragment;

import unnamed.BundleArgs;
import unnamed.CameraListRequest;
import unnamed.ItemDecoration;
import unnamed.RequestCallback;
import unnamed.UserActionsViewModel;

public class AccessToCamerasFragment extends SpiceFragment {
    /**
     * Used as keys both in the arguments bundle built by AccessToCamerasArgs and in the saved
     * instance state.
     */
    public static final String CAMERAS = "cameras";
    public static final String GROUPS = "groups";

    /**
     * Matched in onActivityResult to pick out the speech recognizer's reply.
     */
    private static final int SPEECH_REQUEST_CODE = 0x05;

    @Inject
    UsercamerasApi camerasApi;
    /**
     * The decoration, layout manager and adapter are built in onCreate and outlive the view, so
     * onDestroyView detaches them from the RecyclerView instead of discarding them.
     */
    DividerDecoration itemDecoration;
    LinearLayoutManager layoutManager;
    AccessToCamerasAdapter adapter;
    RecyclerView recyclerView;
    private UserActionsViewModel viewModel;
    View resetButton, doneButton, cancelButton, clearTextButton;
    /**
     * Stays null when the layout has no voice button or when no installed activity handles speech
     * recognition, so every use checks for null.
     */
    @Nullable
    View voiceButton;
    EditText searchField;
    TextView selectionCounter;
    final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any edit, including one from setText, updates the clear and voice buttons and
            // restarts the camera load from page 1 with the new text.
            updateClearButtons();
            getLoader().refresh();
        }
    };
    /**
     * Only whole-list and range-change notifications update the counter; inserts and removals do
     * not trigger it.
     */
    final AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            refreshCounter();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            super.onItemRangeChanged(positionStart, itemCount);
            refreshCounter();
        }
    };
    final OnFocusChangeListener focusListener = new OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Whichever view changed focus, the keyboard is hidden once the search field itself no
            // longer holds focus.
            if (!searchField.hasFocus()) {
                hideKeyboard(searchField);
            }
        }
    };
    final CameraLoader loader = new CameraLoader();

    /**
     * The counter is null before the view exists and after it is destroyed. The format receives
     * the list size first and the selected count second.
     */
    public void updateSelectionCounter() {
        if (selectionCounter != null) {
            selectionCounter.setText(getString(R.string.cameras_counter, adapter.getListSize(), adapter.countSelectedItems()));
        }
    }

    public void updateClearButtons() {
        // The clear button takes INVISIBLE when the field is empty, while the voice button takes
        // GONE when there is text. Only one of the two is shown at a time.
        boolean hasText = searchField.getText().length() > 0;
        clearTextButton.setVisibility(hasText ? View.VISIBLE : View.INVISIBLE);
        if (voiceButton != null) {
            voiceButton.setVisibility(hasText ? View.GONE : View.VISIBLE);
        }
    }

    public void saveSelection() {
        // The view model comes from the activity, so another fragment of the same activity that
        // reads it sees these values after commit.
        viewModel.setSelectedCameraUids(adapter.getSelectedCameraUids());
        viewModel.setSelectedGroupIds(adapter.getSelectedGroupIds());
        viewModel.commit();
        goBack();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == SPEECH_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // Only the first (best) match is used. EXTRA_MAX_RESULTS asks for one, but more may
            // be returned.
            ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (matches != null && matches.size() > 0) {
                StringBuilder builder = new StringBuilder();
                // subList(0, 1) keeps only the first match, so the loop appends a single string
                // and never adds a separator. Setting the text fires the text watcher, which
                // reloads the list.
                for (String m : matches.subList(0, 1)) {
                    if (builder.length() > 0) {
                        builder.append(' ');
                    }
                    builder.append(m);
                }
                searchField.setText(builder.toString());
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.done: {
                saveSelection();
                break;
            }
            case R.id.cancel: {
                goBack();
                break;
            }
            case R.id.reset: {
                // This button selects every item through the adapter rather than clearing the
                // selection.
                adapter.selectAll();
                break;
            }
            case R.id.clear_text: {
                // Clearing the text fires the watcher, so the list reloads with an empty filter.
                searchField.setText(null);
                break;
            }
            case R.id.voice_button: {
                Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                        .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                        .putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);
                startActivityForResult(intent, SPEECH_REQUEST_CODE);
                break;
            }
            default: {
                super.onClick(v);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = ViewModelProviders.of(getActivity()).get(UserActionsViewModel.class);
        adapter = new AccessToCamerasAdapter();
        // Registered once here, so counter updates follow the adapter for the fragment's whole
        // life, not just the view's.
        adapter.registerAdapterDataObserver(dataObserver);

        layoutManager = new LinearLayoutManager(getContext());
        itemDecoration = new DividerDecoration(
                ContextCompat.getDrawable(getContext(), R.drawable.divider),
                layoutManager.getOrientation());

        AccessToCamerasArgs args = getArgs();
        // Saved state wins over arguments, so picks made before recreation are not overwritten by
        // the initial ones. A missing list in saved state leaves the adapter's selection as it
        // was.
        if (savedInstanceState != null) {
            ArrayList<String> selectedCameras = savedInstanceState.getStringArrayList(CAMERAS);
            if (selectedCameras != null) {
                adapter.setSelectedCameraUids(selectedCameras);
            }
            ArrayList<Integer> selectedGroups = savedInstanceState.getIntegerArrayList(GROUPS);
            if (selectedGroups != null) {
                adapter.setSelectedGroupIds(selectedGroups);
            }
        } else {
            adapter.setSelectedCameraUids(args.getCameras());
            adapter.setSelectedGroupIds(args.getGroups());
        }
        // Groups are always read from the arguments, because they are not saved in instance state.
        adapter.setGroups(args.getCameraGroups());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_access_to_cameras, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Each view reference is dropped after its listeners are removed, so the fragment holds no
        // destroyed views while it stays alive.
        resetButton.setOnClickListener(null);
        resetButton = null;

        recyclerView.setAdapter(null);
        recyclerView.setLayoutManager(null);
        recyclerView.removeItemDecoration(itemDecoration);
        recyclerView = null;

        cancelButton.setOnClickListener(null);
        cancelButton = null;

        clearTextButton.setOnClickListener(null);
        clearTextButton = null;
        selectionCounter = null;

        searchField.removeTextChangedListener(textWatcher);
        searchField.setOnFocusChangeListener(null);
        hideKeyboard(searchField);
        searchField = null;

        doneButton.setOnClickListener(null);
        doneButton = null;

        if (voiceButton != null) {
            voiceButton.setOnClickListener(null);
            voiceButton = null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Array-list puts are used here, while the arguments store groups as a Serializable under
        // the same key; the two bundles are separate.
        outState.putStringArrayList(CAMERAS, adapter.getSelectedCameraUids());
        outState.putIntegerArrayList(GROUPS, adapter.getSelectedGroupIds());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Loads only while the loader's hasMore is still true, so the list is not fetched again on
        // every start once a load has succeeded.
        getLoader().loadNextPage();
    }

    @Override
    public void onStop() {
        super.onStop();
        // A load cut short here leaves hasMore true, so the next onStart starts it over.
        getLoader().cancelRequest();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        resetButton = view.findViewById(R.id.reset);
        resetButton.setOnClickListener(this);

        recyclerView = view.findViewById(R.id.list);
        // Item animations are turned off for this list.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(itemDecoration);

        cancelButton = view.findViewById(R.id.cancel);
        cancelButton.setOnClickListener(this);

        clearTextButton = view.findViewById(R.id.clear_text);
        clearTextButton.setOnClickListener(this);
        // Starts hidden; updateClearButtons shows it once the field has text.
        clearTextButton.setVisibility(View.INVISIBLE);

        selectionCounter = view.findViewById(R.id.counter);

        searchField = view.findViewById(R.id.filter);
        searchField.addTextChangedListener(textWatcher);
        searchField.setOnFocusChangeListener(focusListener);

        doneButton = view.findViewById(R.id.done);
        doneButton.setOnClickListener(this);

        voiceButton = view.findViewById(R.id.voice_button);
        if (voiceButton != null) {
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            PackageManager pm = getContext().getPackageManager();
            List<ResolveInfo> activities = pm.queryIntentActivities(intent, 0);
            // The voice button is wired only if some activity resolves ACTION_RECOGNIZE_SPEECH.
            // Otherwise it is hidden and nulled, so later null checks skip it.
            if (activities.size() != 0) {
                voiceButton.setOnClickListener(this);
            } else {
                voiceButton.setVisibility(View.INVISIBLE);
                voiceButton = null;
            }
        }
    }

    @NonNull
    public AccessToCamerasArgs getArgs() {
        return new AccessToCamerasArgs(getArguments());
    }

    public CameraLoader getLoader() {
        return loader;
    }

    public void refreshCounter() {
        updateSelectionCounter();
    }

    /**
     * Keeps one in-flight request. A new refresh cancels the old one, and callbacks from a
     * replaced or cancelled request are ignored.
     */
    private class CameraLoader {
        /**
         * Null means no further page to request; loadCameras then does nothing.
         */
        Integer nextPage;
        /**
         * Cleared after the first successful response and never set back to true, so loadNextPage
         * reloads only until one load succeeds.
         */
        boolean hasMore = true;
        CameraListRequest request;

        public void refresh() {
            cancelRequest();
            // Items are cleared before the request starts, so results from the earlier filter
            // never mix with the new ones.
            adapter.clearItems();
            nextPage = 1;
            loadCameras();
        }

        public void loadCameras() {
            if (nextPage != null) {
                request = new CameraListRequest(camerasApi)
                        .setSearchText(searchField.getText().toString())
                        .setPage(nextPage)
                        .setPageSize(1000_000);
                // The footer is shown while loading and hidden only on a current, successful
                // response.
                adapter.setShowFooter(true);
                getSpiceManager().execute(request, new RequestCallback<UserCamerasIndexResponse>() {
                    // Captures the request this callback belongs to. The field initializer runs
                    // after request is assigned, so a later refresh that replaces request makes
                    // pending != request and the stale result is dropped.
                    private final CameraListRequest pending = request;

                    @Override
                    public void onFailure(@NonNull SpiceException e) {
                        if (pending == request && !pending.isCancelled()) {
                            // A failed request is cleared before the fatal error dialog is shown.
                            request = null;
                            showFatalErrorDialog(e);
                        }
                    }

                    @Override
                    public void onSuccess(@NonNull UserCamerasIndexResponse response) {
                        if (pending == request && !pending.isCancelled()) {
                            adapter.setShowFooter(false);
                            // The filter text comes from the request that produced these results,
                            // not from the field's current text.
                            adapter.setFilterText(pending.getNames());
                            adapter.addCameras(CameraTypeKt.toCameraType(response.getCameras()));
                            Integer page = response.getPage();
                            // For page 1 of 3, nextPage becomes 2; for page 3 of 3 or a missing
                            // total it becomes null. If the page is missing, nextPage keeps its
                            // value.
                            if (page != null) {
                                Integer total = response.getTotalPages();
                                if (total != null && page < total) {
                                    nextPage = page + 1;
                                } else {
                                    nextPage = null;
                                }
                            }
                            hasMore = false;
                            request = null;
                        }
                    }
                });
            }
        }

        public void loadNextPage() {
            if (hasMore) {
                refresh();
            }
        }

        public void cancelRequest() {
            if (request != null) {
                try {
                    // Any exception from cancel is swallowed; the reference is cleared either way,
                    // so late callbacks fail the pending == request check.
                    request.cancel();
                } catch (Exception ignore) {
                }
                request = null;
            }
        }
    }

    /**
     * Typed reader and writer for this fragment's arguments bundle, where camera groups are stored
     * under the "cameras_groups" key.
     */
    public static class AccessToCamerasArgs extends BundleArgs {
        public AccessToCamerasArgs() {
            super();
        }

        public AccessToCamerasArgs(@Nullable Bundle source) {
            super(source);
        }

        @NonNull
        public ArrayList<String> getCameras() {
            // An absent list yields a new empty list, so callers never get null here.
            ArrayList<String> cameras = getStringArrayList(CAMERAS);
            return cameras != null ? cameras : new ArrayList<String>();
        }

        @NonNull
        public ArrayList<Integer> getGroups() {
            ArrayList<Integer> groups = (ArrayList<Integer>) getSerializable(GROUPS);
            return groups != null ? groups : new ArrayList<Integer>();
        }

        @NonNull
        public ArrayList<CameraGroupType> getCameraGroups() {
            // Unlike the two getters above, this gives no empty-list default when the key is
            // absent.
            return (ArrayList) getSerializable("cameras_groups");
        }

        public AccessToCamerasArgs setCameras(@NonNull List<String> cameras) {
            // The setters copy the given list into a new ArrayList and return this, so calls can
            // be chained.
            putStringArrayList(CAMERAS, new ArrayList<>(cameras));
            return this;
        }

        public AccessToCamerasArgs setCameraGroups(@NonNull List<CameraGroupType> groups) {
            putSerializable("cameras_groups", new ArrayList<>(groups));
            return this;
        }

        public AccessToCamerasArgs setGroups(@NonNull List<Integer> groups) {
            putSerializable(GROUPS, new ArrayList<>(groups));
            return this;
        }
    }

    private static class DividerDecoration extends ItemDecoration {
        public DividerDecoration(@NonNull Drawable drawable, int orientation) {
            super(drawable, orientation);
        }

        // Items of view type 2 get no divider
        @Override
        public boolean hasDivider(@NonNull RecyclerView parent, @NonNull View view) {
            return parent.getAdapter().getItemViewType(parent.getChildAdapterPosition(view)) != 2;
        }
    }
}
