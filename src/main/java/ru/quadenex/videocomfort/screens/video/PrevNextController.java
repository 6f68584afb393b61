/*
 * Drives event-to-event jumps and hold-to-seek on one camera's video screen. Prev and next clicks
 * look up the neighbouring event time in the camera's event cache and forward it to the notifier.
 * When the cache has no such time, a direction is pushed into a subject whose pipeline fetches ten
 * more events on an io thread, then repeats the lookup on the main thread. Touches on the timeline
 * and prev/next views go through a detector to an inner listener that steps a position in growing
 * increments, loads a preview thumbnail and forwards navigation positions. The current position
 * comes from notifier callbacks or setPosition and falls back to now.
 */
package ru.quadenex.videocomfort.screens.video;

import android.util.Pair;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.swagger.server.network.models.CameraType;
import io.swagger.server.network.models.UserCamerasEstoreEventsGetResponseType;

import org.joda.time.DateTime;

import ru.quadenex.core.utils.ViewUtils;
import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.image.ImageRequestFactory;
import ru.quadenex.videocomfort.network.cache.EventCache;
import ru.quadenex.videocomfort.screens.video.EventNotifier.OnPlayPositionChangedListener.ActionFlag;
import ru.quadenex.videocomfort.screens.video.EventNotifier.OnPlayPositionChangedListener.PositionAction;

import unnamed.CameraCache;
import unnamed.CameraImageRequestFactory;
import unnamed.CameraEventsInteractor;
import unnamed.EventCacheStore;
import unnamed.GlideImageLoader;
import unnamed.CameraUtils;

public class PrevNextController extends EventNotifier.PositionListenerBase {
    private final CameraType camera;
    private View timelineView;
    private ImageView thumbnailView;
    /**
     * Null until a position arrives; currentTimeOrNow stands in the current time for lookups made
     * before then.
     */
    private DateTime currentTime;
    private View prevNextView;
    private View prevButton;
    private View nextView;
    /**
     * Both flags start true; the prev/next views show only while both are true, the timeline only
     * needs controlsEnabled.
     */
    private boolean navEnabled = true;
    private boolean controlsEnabled = true;
    @NonNull
    final CompositeDisposable disposables = new CompositeDisposable();

    @NonNull
    final PublishSubject<EventDirection> directionSubject = PublishSubject.create();

    private EventCache eventCache;

    @NonNull
    private final CameraEventsInteractor eventRepository;

    @NonNull
    private final CameraImageRequestFactory requestFactory;

    @NonNull
    private final GlideImageLoader imageLoader;

    public PrevNextController(@NonNull CameraCache cache,
                              @NonNull EventCacheStore cacheStore,
                              @NonNull EventNotifier notifier,
                              @NonNull String cameraUid,
                              @NonNull CameraEventsInteractor eventRepository,
                              @NonNull CameraImageRequestFactory requestFactory,
                              @NonNull GlideImageLoader imageLoader)
    {
        super(notifier);
        this.eventRepository = eventRepository;
        this.requestFactory = requestFactory;
        this.imageLoader = imageLoader;
        camera = CameraUtils.findCameraInList(cache, cameraUid);
        // Fetches fill this cache and the prev/next lookups read it, so a fetch's result shows up
        // here rather than in the response.
        eventCache = cacheStore.getOrCreate(cameraUid);
        // Runs in the constructor because a PublishSubject does not replay, so a direction emitted
        // before subscribing would be lost.
        subscribe();
    }

    private void subscribe() {
        // retry() resubscribes to the subject after an error, so one failed fetch does not end
        // navigation; the failed direction itself is not fetched again.
        disposables.add(
            directionSubject
                .observeOn(Schedulers.io())
                .switchMap(this::fetchEventPair)
                .observeOn(AndroidSchedulers.mainThread())
                .retry()
                .subscribe(this::onEventsLoaded)
        );
    }

    /**
     * The zip pairs the response with its direction so onEventsLoaded knows which lookup to
     * repeat; EARLIER asks for up to ten events till the current time, anything else for ten since
     * it.
     */
    private ObservableSource<Pair<UserCamerasEstoreEventsGetResponseType, EventDirection>> fetchEventPair(EventDirection direction) throws Exception {
        return direction == EventDirection.EARLIER
               ? Observable.zip(
                    eventRepository.getEventsTill(camera.getUid(), currentTimeOrNow(), 10, eventCache),
                    Observable.just(direction),
                    Pair::new
                )
               : Observable.zip(
                    eventRepository.getEventsSince(camera.getUid(), currentTimeOrNow(), 10, eventCache),
                    Observable.just(direction),
                    Pair::new
                );
    }

    /**
     * Only the direction is read. After EARLIER finds nothing, the position stays put; after
     * LATEST finds no later event, the screen jumps to now with the LIVE flag.
     */
    private void onEventsLoaded(Pair pair) throws Exception {
        if (pair.second == EventDirection.EARLIER) {
            DateTime prevTime = eventCache.getPreviousTime(currentTimeOrNow());
            if (prevTime != null) {
                forward(prevTime, PositionAction.SELECTED_EVENT, ActionFlag.NONE);
            }
        } else {
            DateTime nextTime = eventCache.getNextTime(currentTimeOrNow());
            if (nextTime != null) {
                forward(nextTime, PositionAction.SELECTED_EVENT, ActionFlag.NONE);
            } else {
                forward(DateTime.now(), PositionAction.SELECTED_EVENT, ActionFlag.LIVE);
            }
        }
    }

    /**
     * Passing 0 for both button ids leaves the optional prev and next buttons unbound and without
     * click handlers.
     */
    public void bindViews(View rootView, int timeline, int prevNext) {
        bindAllViews(rootView, timeline, prevNext, 0, 0);
    }

    public void bindAllViews(View rootView, int timeline, int prevNext, int prevButton, int nextView) {
        thumbnailView = rootView.findViewById(R.id.navigation_thumbnail);
        timelineView = rootView.findViewById(timeline);
        prevNextView = rootView.findViewById(prevNext);
        this.prevButton = prevButton == 0
                          ? null
                          : rootView.findViewById(prevButton);
        this.nextView = nextView == 0
                          ? null
                          : rootView.findViewById(nextView);

        // One listener and detector serve both views, so a hold on either drives the same position
        // and step state.
        NavTouchListener listener = new NavTouchListener(requestFactory, imageLoader);

        NavButtonTouchDetector detector = new NavButtonTouchDetector();
        detector.setListener(listener);

        timelineView.setOnTouchListener(detector);
        prevNextView.setOnTouchListener(detector);

        if (this.prevButton != null) {
            this.prevButton.setOnClickListener(this::onPrevClick);
        }
        if (this.nextView != null) {
            this.nextView.setOnClickListener(this::onNextClick);
        }
    }

    /**
     * updateVisibility runs only on a real change, so repeated calls with the same value touch no
     * views.
     */
    public void setControlsEnabled(boolean enabled) {
        if (controlsEnabled != enabled) {
            controlsEnabled = enabled;
            updateVisibility();
        }
    }

    /**
     * Inverts the flag: hidden true turns navigation off.
     */
    public void setNavHidden(boolean hidden) {
        setNavEnabled(!hidden);
    }

    private void setNavEnabled(boolean enabled) {
        if (navEnabled != enabled) {
            navEnabled = enabled;
            updateVisibility();
        }
    }

    public void showNav() {
        setNavEnabled(true);
    }

    /**
     * The timeline and prevButton follow controlsEnabled alone. The prev/next views also need
     * navEnabled.
     */
    private void updateVisibility() {
        ViewUtils.setViewsVisible(controlsEnabled, timelineView);
        if (prevButton != null) {
            ViewUtils.setViewsVisible(controlsEnabled, prevButton);
        }
        // Example: controls on and nav hidden gives timeline and prev button visible, prev/next
        // view and next button gone.
        boolean navVisible = controlsEnabled && navEnabled;
        ViewUtils.setViewsVisible(navVisible, prevNextView);
        if (nextView != null) {
            ViewUtils.setViewsVisible(navVisible, nextView);
        }
    }

    @NonNull
    private DateTime currentTimeOrNow() {
        return currentTime == null ? DateTime.now() : currentTime;
    }

    public void onViewportChanged(int position) {

    }

    private void onPrevClick(View view) {
        seekToPreviousEvent();
    }

    private void onNextClick(View view) {
        seekToNextEvent();
    }

    /**
     * A cache hit moves straight to the next event; a miss asks for a LATEST fetch, which may end
     * at the live position.
     */
    private void seekToNextEvent() {
        DateTime time = currentTimeOrNow();
        DateTime nextEvent = eventCache.getNextTime(time);
        if (nextEvent != null) {
            forward(nextEvent, PositionAction.SELECTED_EVENT, ActionFlag.NONE);
        } else {
            directionSubject.onNext(EventDirection.LATEST);
        }
    }

    /**
     * A cache hit moves straight to the previous event; a miss asks for an EARLIER fetch of older
     * events.
     */
    private void seekToPreviousEvent() {
        DateTime time = currentTimeOrNow();
        DateTime prevEvent = eventCache.getPreviousTime(time);
        if (prevEvent != null) {
            forward(prevEvent, PositionAction.SELECTED_EVENT, ActionFlag.NONE);
        } else {
            directionSubject.onNext(EventDirection.EARLIER);
        }
    }

    /**
     * Keeps currentTime in step with the notifier so lookups and taps start from the shown
     * position; action and flag are not used.
     */
    @Override
    public void onPositionChanged(DateTime dateTime, @NonNull PositionAction action,
                                  @NonNull ActionFlag flag) {
        currentTime = dateTime;
    }

    /**
     * clear ends the running pipeline but, unlike dispose in release, leaves the container open
     * for later additions.
     */
    void unsubscribe() {
        disposables.clear();
    }

    /**
     * The screen lets go of this controller: its event requests end for good.
     */
    void release() {
        disposables.dispose();
    }

    /**
     * Sets the position directly, without going through the notifier.
     */
    void setPosition(DateTime currentTime) {
        this.currentTime = currentTime;
    }

    /**
     * The rewind buttons and the portrait screen's prev button seek backwards.
     */
    private static boolean seeksBack(View button) {
        // Every other button id seeks forward.
        int id = button.getId();
        return id == R.id.navigation_rewind_15 || id == R.id.navigation_rewind_step || id == R.id.prev;
    }

    /**
     * EARLIER fetches events before the current time; LATEST fetches events since it.
     */
    private enum EventDirection {
        EARLIER,
        LATEST
    }

    private class NavTouchListener implements NavButtonTouchDetector.ButtonListener {
        /**
         * Copied from currentTime on hold start; while it is null, repeats and hold end do
         * nothing.
         */
        private DateTime position;
        /**
         * Seconds per repeat; the sign gives the direction.
         */
        private int step;

        /**
         * Set once a forward hold passes now; it makes the preview ask for the live image and
         * makes hold end jump to now.
         */
        private boolean atLive;
        @NonNull
        private final CameraImageRequestFactory requestFactory;
        @NonNull
        private final GlideImageLoader loader;

        public NavTouchListener(@NonNull CameraImageRequestFactory requestFactory,
                                @NonNull GlideImageLoader loader)
        {
            this.requestFactory = requestFactory;
            this.loader = loader;
        }

        /**
         * A null time asks the factory for the live frame; disk and memory caches are skipped so
         * each step shows a freshly fetched frame.
         */
        private void loadPreview() {
            if (camera != null && camera.getUid() != null) {
                GlideUrl url = requestFactory.createForCameraUid(
                    camera.getUid(),
                    ImageRequestFactory.Size.MEDIUM,
                    ImageRequestFactory.Kind.TIMELINE,
                    atLive
                    ? null
                    : position
                );
                RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
                loader.loadInto(url, thumbnailView, options);
            }
        }

        @Override
        public void onRepeat(View button) {
            if (position == null) {
                return;
            }

            // Step doubles after each move, so a forward hold moves 15, 30, 60, 120, 240, 480,
            // 960, 1920, then 3600 seconds per repeat from then on.
            position = position.plusSeconds(step);

            // Only forward steps are clamped; once past now the position is held at now, and a
            // backward hold never becomes live.
            if (position.isAfterNow() && step > 0) {
                position = DateTime.now();
                atLive = true;
            }

            forward(position, PositionAction.NAVIGATION, ActionFlag.NONE);

            // Speed up seeking while the button is held, capped at one hour per step
            step = step * 2;

            if (step > 3600) {
                step = 3600;
            } else if (step < -3600) {
                step = -3600;
            }

            loadPreview();
        }

        @Override
        public void onHoldStart(View button) {
            position = currentTime;

            if (position == null) {
                return;
            }

            thumbnailView.setTag(null);

            // Blanks a hidden thumbnail before showing it, so an old image is not seen before the
            // first preview loads.
            if (thumbnailView.getVisibility() != View.VISIBLE) {
                thumbnailView.setImageDrawable(null);
                thumbnailView.setVisibility(View.VISIBLE);
            }

            // A hold always starts at 15 seconds, whatever size the last hold reached.
            step = seeksBack(button) ? -15 : 15;

            // START opens a navigation run that onHoldEnd closes with the flag from getForEnd.
            forward(position, PositionAction.NAVIGATION, ActionFlag.START);

            loadPreview();
        }

        @Override
        public void onTap(View button) {
            if (currentTime == null) {
                return;
            }
            // A tap is a single fixed 15-second jump from currentTime; this local step hides the
            // field, so tapping leaves hold state alone.
            int step = seeksBack(button) ? -15 : 15;
            forward(
                    currentTime.plusSeconds(step),
                    PositionAction.NAVIGATION_TAP,
                    ActionFlag.NONE
            );
        }

        @Override
        public void onHoldEnd(View button) {
            if (position != null) {
                // A hold that reached live ends on a fresh now instead of the stored position;
                // atLive is reset so the next hold starts off live.
                DateTime targetTime = atLive
                                      ? DateTime.now()
                                      : position;
                forward(targetTime, PositionAction.NAVIGATION, ActionFlag.getForEnd(atLive));
                atLive = false;
            }
        }
    }
}
