/*
 * Base fragment for event lists that turns user actions on an EventItem into server calls: cutting
 * archive clips, deleting bookmarks, soft-deleting events and creating bookmarks. The Rx calls in
 * loadClips, softDeleteEvent and createBookmark subscribe on the io scheduler, deliver on the main
 * thread and are registered through addDisposable, while removeBookmark goes through the spice
 * manager. Successful changes report back through the abstract hooks onEventRemoved and
 * addBookmark. removeBookmark and onBookmarkCreated also reload the affected camera through
 * refreshEvent, whose result reaches the overridable onCamerasLoaded or onLoadError.
 */
package ru.quadenex.videocomfort.events;

import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import com.octo.android.robospice.persistence.exception.SpiceException;

import io.swagger.server.api.UsercamerasApi;
import io.swagger.server.model.ResponseOk;
import io.swagger.server.model.UserBookmarksCreateFromParams;
import io.swagger.server.model.UserCamerasAlarmEventSoftDeletePostParams;
import io.swagger.server.network.models.CameraType;
import io.swagger.server.network.models.EstoreEventType;
import io.swagger.server.network.models.TariffRemainderStructType;
import io.swagger.server.network.models.UserBookmarksCreateResponseType;
import io.swagger.server.network.models.body.UserCamerasBakedFilesCreateParamsType;
import io.swagger.server.network.repository.UserCamerasApiRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.SpiceFragment;
import ru.quadenex.videocomfort.data.network.response.error.ErrorResponse;
import ru.quadenex.videocomfort.model.BookmarkItem;
import ru.quadenex.videocomfort.model.EventItem;
import ru.quadenex.videocomfort.screens.bookmarks.EditBookmarkFragment;
import ru.quadenex.videocomfort.ui.BaseDialog;

import unnamed.BundleArgs;
import unnamed.CameraCache;
import unnamed.CameraRepository;
import unnamed.CameraUtils;
import unnamed.DeleteBookmarksTask;
import unnamed.DialogArgsBuilder;
import unnamed.ErrorMessageBuilder;
import unnamed.RequestCallback;
import unnamed.ToastKt;

public abstract class EventsListFragment extends SpiceFragment {

    private static final String TAG = EventsListFragment.class.getSimpleName();

    /**
     * Camera cache searched by CameraUtils.findCameraInList for clip quotas; onClipsDeducted
     * writes the new clip count into the CameraType found there.
     */
    @Inject
    CameraCache storage;

    @Inject
    UserCamerasApiRepository apiRepository;

    /**
     * Callback-style API, used through a DeleteBookmarksTask in removeBookmark.
     */
    @Inject
    UsercamerasApi usercamerasApi;

    /**
     * Rx variant of the API, used by softDeleteEvent.
     */
    @Inject
    io.swagger.server.rxapi.UsercamerasApi rxUsercamerasApi;

    @Inject
    Gson gson;

    @Inject
    CameraRepository cameraRepository;

    /**
     * Called by refreshEvent when reloading cameras fails; the default does nothing.
     */
    protected void onLoadError(@NonNull Throwable error) {
        // for override
    }

    /**
     * Receives the reloaded cameras from refreshEvent: the whole list when the event has no camera
     * id, otherwise a one-element list.
     */
    protected void onCamerasLoaded(@NonNull List<CameraType> cameras) {
        // for override
    }

    /**
     * Called after removeBookmark or softDeleteEvent succeeds, so the subclass can drop the item.
     */
    public abstract void onEventRemoved(@NonNull EventItem event);

    /**
     * Called by onBookmarkCreated with a BookmarkItem built from the event the server returned.
     */
    public abstract void addBookmark(@NonNull EventItem event);

    /**
     * Error handler of loadClips. It shows the first non-empty text in this order: the "till"
     * field error, the "base" error, the first string of whichever entry the messages map yields
     * first, then the generic unknown-error text.
     */
    private void showError(Throwable throwable) throws Exception {
        ErrorResponse error = ErrorResponse.getInstance(gson, throwable);
        String message = error.getMessage("till");
        if (message == null || message.isEmpty()) {
            message = error.getMessage("base");
        }
        if (message == null || message.isEmpty()) {
            Map<String, List<String>> messages = error.getMessages();
            if (messages != null && !messages.isEmpty()) {
                List<String> list = messages.values().iterator().next();
                if (list != null && !list.isEmpty()) {
                    message = list.get(0);
                }
            }
        }
        if (message == null || message.isEmpty()) {
            message = getString(R.string.error_unknown);
        }
        showMessage(message);
    }

    /**
     * Zip combiner that ignores the per-request results and only signals that every request
     * emitted.
     */
    private static Boolean alwaysTrue(Object[] objects) throws Exception {
        return true;
    }

    public void loadClips(@Nullable String cameraUid,
                          @NonNull Double fromSec,
                          @NonNull Double toSec) {
        showLoadingView();
        // Counts 30-minute (1800 s) segments and rounds up: from 0 to 4000 gives 4000 / 1800 = 2
        // whole segments, and since 0 + 3600 < 4000 a third one is added.
        double totalDuration = toSec - fromSec;
        int maxDuration = (int) (totalDuration / (60.0 * 30.0));
        if (fromSec + maxDuration * (60.0 * 30.0) < toSec) {
            maxDuration++;
        }

        // Raw list of per-segment request sources, handed to Observable.zip.
        List singles = new ArrayList<>();
        for (int i = 0; i < maxDuration; i++) {
            // End of this segment before clamping; the next segment starts here, so segments are
            // contiguous. With the example above the requests cover 0–1800, 1800–3600 and
            // 3600–4000.
            double till = fromSec + 60.0 * 30.0;
            // A null camera id stops before any request is built, but only when at least one
            // segment exists; with toSec <= fromSec the loop never runs and zip gets an empty
            // list.
            if (cameraUid == null) {
                hideLoadingView();
                return;
            }
            UserCamerasBakedFilesCreateParamsType data = new UserCamerasBakedFilesCreateParamsType();
            data.setSince(fromSec);
            data.setTill(Math.min(till, toSec));
            singles.add(apiRepository.userCamerasBakedFilesCreate(cameraUid, data));
            fromSec = till;
        }

        Function<Object[], Boolean> mapper = EventsListFragment::alwaysTrue;
        // Emits only after every segment request has emitted, so one failing request sends the
        // whole batch to showError.
        Observable<Boolean> requests = Observable.zip(singles, mapper);

        // firstElement turns the batch into one success callback; with an empty source list zip
        // completes without a value and only hideLoadingView runs.
        addDisposable(requests.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .firstElement()
                .subscribe(b -> onClipsDeducted(cameraUid, b),
                        this::showError, this::hideLoadingView));

    }

    public void showClips(@NonNull EventItem event) {
        String cameraUid = event.getCameraId();
        CameraType camera = CameraUtils.findCameraInList(storage, cameraUid);
        // Does nothing when the camera is not in the cache or has no clips left.
        if (camera == null) {
            return;
        }
        int clipsCount = camera.getClipsRemaining();
        if (clipsCount <= 0) {
            return;
        }
        Double fromSec = event.getBegin();
        Double toSec = event.getEnd();

        // at most one 30-minute clip per remaining clip
        Double maxTill = fromSec + 60.0 * 30.0 * clipsCount;
        // Example: 2 clips left and an event from 1000 to 10000 s give maxTill = 1000 + 3600 =
        // 4600, so the range shrinks to 1000–4600.
        if (maxTill < toSec) {
            toSec = maxTill;
        }
        // A span of more than 1800 s asks the user first through ManyClipsDialog, shown in the
        // child fragment manager so this fragment is its parent; anything shorter loads directly.
        if (toSec - fromSec > 60.0 * 30.0) {
            EventsListFragment.ManyClipsDialog.newInstance(cameraUid, fromSec, toSec)
                    .showOnce(getChildFragmentManager());
        } else {
            loadClips(cameraUid, fromSec, toSec);
        }
    }

    /**
     * Runs once per successful loadClips batch, so the cached clip count drops by one however many
     * segments were requested. The tariff remainder is created when missing so the count has
     * somewhere to be stored.
     */
    private void onClipsDeducted(String cameraUid, Boolean success) throws Exception {
        hideLoadingView();
        CameraType camera = CameraUtils.findCameraInList(storage, cameraUid);
        if (camera != null) {
            int clipsCount = camera.getClipsRemaining();
            if (clipsCount > 0) {
                if (camera.getTariffRemainder() == null) {
                    camera.setTariffRemainder(new TariffRemainderStructType());
                }
                camera.getTariffRemainder().setClipsCount(clipsCount - 1);
            }
        }
    }

    public void removeBookmark(@NonNull EventItem event) {
        // Prefers the uuid; otherwise the numeric id as text, which is "null" when both are
        // missing.
        String id = event.getUuid() != null ? event.getUuid() : String.valueOf(event.getId());
        getSpiceManager().execute(new DeleteBookmarksTask(usercamerasApi, id), new RequestCallback<Void>() {
            @Override
            public void onRequestFailure(@NonNull SpiceException error) {
                // Failure shows an error dialog and leaves the list untouched.
                new BaseDialog()
                        .withArgs(new ErrorMessageBuilder().setError(error))
                        .showOnce(getChildFragmentManager())
                ;
            }

            @Override
            public void onRequestSuccess(@NonNull Void unused) {
                // Reloads the event's camera before telling the subclass the item is gone.
                refreshEvent(EventsListFragment.this, event);
                onEventRemoved(event);
            }
        });
    }

    /**
     * Asks whether to cut more than one 30-minute clip; the camera id and range travel in the
     * dialog arguments and are read back in notifyParentClips.
     */
    public static class ManyClipsDialog extends BaseDialog {

        @NonNull
        public static ManyClipsDialog newInstance(@Nullable String cameraUid,
                                                  @NonNull Double fromSec,
                                                  @NonNull Double toSec) {
            DialogArgsBuilder builder = new DialogArgsBuilder()
                    .setTitle(R.string.many_clips_title)
                    .setMessage(R.string.many_clips_message)
                    .setPositiveButton(R.string.many_clips_all)
                    .setStyle(R.style.AppTheme_Dialog)
                    .setNegativeButton(R.string.many_clips_first)
                    ;
            builder.putString("CAMERA_UID", cameraUid)
                    .putSerializable("SINCE", fromSec)
                    .putSerializable("TILL", toSec)
            ;
            ManyClipsDialog dialog = new ManyClipsDialog();
            dialog.withArgs(builder);
            return dialog;
        }

        /**
         * The negative button cuts only the first 30 minutes.
         */
        @Override
        public void onNegativeClick(@NonNull DialogInterface dialog) {
            super.onNegativeClick(dialog);
            notifyParentClips(false);
        }

        /**
         * The positive button cuts the whole range passed to newInstance.
         */
        @Override
        public void onPositiveClick(@NonNull DialogInterface dialog) {
            super.onPositiveClick(dialog);
            notifyParentClips(true);
        }

        private void notifyParentClips(final boolean allClips) {
            Fragment fragment = getParentFragment();
            // Only a parent EventsListFragment gets the callback; showClips shows this dialog
            // through getChildFragmentManager, so that fragment is the parent.
            if (fragment instanceof EventsListFragment) {
                EventsListFragment eventsListFragment = (EventsListFragment) fragment;
                BundleArgs args = getDialogArgs();
                Double from = (Double) args.getSerializable("SINCE");
                Double to;
                if (allClips) {
                    to = ((Double) args.getSerializable("TILL")).doubleValue();
                } else {
                    // The dialog is only shown for spans over 1800 s, so from + 1800 stays below
                    // TILL and needs no clamp.
                    to = from.doubleValue() + 60.0 * 30.0;
                }
                eventsListFragment.loadClips(args.getString("CAMERA_UID"), from, to);
            }
        }
    }



    /**
     * A null camera id reloads the full camera list; otherwise the first emission of fetchCamera,
     * or an error if there is none, is wrapped into a one-element list before reaching the hooks.
     */
    private static void refreshEvent(EventsListFragment fragment, @NonNull EventItem event) {
        String cameraUid = event.getCameraId();
        Single<List<CameraType>> camerasRequest;
        if (cameraUid == null) {
            camerasRequest = fragment.cameraRepository.observeCameraList();
        } else {
            camerasRequest = fragment.cameraRepository.fetchCamera(cameraUid)
                    .firstOrError()
                    .map(fragment::wrapInList);
        }
        fragment.addDisposable(camerasRequest
                .subscribe(fragment::onCamerasLoaded,
                        fragment::onLoadError
                ));
    }

    public void softDeleteEvent(@NonNull EventItem event) {
        String cameraUid = event.getCameraId();

        UserCamerasAlarmEventSoftDeletePostParams params = new UserCamerasAlarmEventSoftDeletePostParams();
        String uuid = event.getUuid();
        // The uuid wins over the numeric id; with neither, the params carry no identifiers and the
        // request is still sent.
        if (uuid != null) {
            List<String> uuids = new ArrayList<>();
            uuids.add(uuid);
            params.setUuids(uuids);
        } else {
            Long id = event.getId();
            if (id != null) {
                List<Long> ids = new ArrayList<>();
                ids.add(id);
                params.setIds(ids);
            }
        }

        addDisposable(rxUsercamerasApi.userCamerasEstoreEventSoftDeletePost(cameraUid, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .firstElement()
                .subscribe(ok -> onSoftDeleteSuccess(event, ok)
                        , this::showExceptionDialog)
        );
    }

    public void openBookmarkEditor(@NonNull EventItem event) {
        openScreen(R.id.edit_bookmark, EditBookmarkFragment.newArguments(event));
    }

    private void onSoftDeleteSuccess(EventItem event, ResponseOk ok) throws Exception {
        onEventRemoved(event);
    }

    private void showExceptionDialog(Throwable throwable) throws Exception {
        // Wraps the Throwable in a SpiceException so it uses the same ErrorMessageBuilder path as
        // the spice failure in removeBookmark.
        new BaseDialog()
                .withArgs(new ErrorMessageBuilder().setError(new SpiceException(throwable)))
                .showOnce(getChildFragmentManager())
        ;
    }

    /**
     * Shows a toast, reloads the event's camera, and adds a BookmarkItem only when the response
     * carries the created event.
     */
    private void onBookmarkCreated(final EventItem event, UserBookmarksCreateResponseType response) throws Exception {
        ToastKt.showToast(requireContext(), R.string.bookmark_created);
        refreshEvent(EventsListFragment.this, event);
        EstoreEventType estoreEvent = response.getEstoreEvent();
        if (estoreEvent != null) {
            addBookmark(new BookmarkItem(EventsListFragment.this.storage, estoreEvent));
        }
    }

    /**
     * Same fallback chain as showError, but keyed on "duration" and without the look into the
     * messages map.
     */
    private void onBookmarkError(Throwable throwable) throws Exception {
        ErrorResponse error = ErrorResponse.getInstance(gson, throwable);
        String message = error.getMessage("duration");
        if (message == null || message.isEmpty()) {
            message = error.getMessage("base");
        }
        if (message == null || message.isEmpty()) {
            message = getString(R.string.error_unknown);
        }
        showMessage(message);
    }

    public void createBookmark(@NonNull final EventItem event) {
        UserBookmarksCreateFromParams params = new UserBookmarksCreateFromParams();
        // Same id rule as removeBookmark: the uuid, else the numeric id as text.
        params.setId(event.getUuid() != null ? event.getUuid() : String.valueOf(event.getId()));
        params.setType(UserBookmarksCreateFromParams.TypeEnum.ESTORE_EVENT);
        addDisposable(apiRepository.userBookmarksCreateFrom(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .firstElement()
                .subscribe(response -> onBookmarkCreated(event, response),
                        this::onBookmarkError));
    }

    /**
     * Builds a mutable one-element list through an anonymous ArrayList subclass with an
     * initializer block.
     */
    private List<CameraType> wrapInList(CameraType camera) throws Exception {
        return new ArrayList<CameraType>() {
            {
                add(camera);
            }
        };
    }

}
