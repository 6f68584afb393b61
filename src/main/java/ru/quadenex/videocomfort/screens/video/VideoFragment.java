/*
 * Runs the camera video screen. It binds the player, the PTZ panel, two speed pickers, the
 * input-source toggles and the archive controls, then drives them from a video view model, a PTZ
 * view model and an activity-scoped selection model. Camera data arrives as VideoAction events:
 * SetupCamera builds the timeline, overlay, navigation and bookmark controllers, and StartCamera
 * positions them. Player ticks, calendar picks and live requests go through one shared
 * EventNotifier and are handled on the main thread to refresh the date labels, the controls and
 * the inactivity check. updateControls recomputes the visibility and enabled flags from the
 * camera, player state and permissions. The inner PlayerListener routes player errors and steps
 * the archive range one day at a time.
 */
package ru.quadenex.videocomfort.screens.video;

import android.Manifest;
import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.Checkable;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.andrognito.flashbar.Flashbar;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import io.swagger.server.api.UserApi;
import io.swagger.server.api.UsercamerasApi;
import io.swagger.server.network.models.CameraFragmentType;
import io.swagger.server.network.models.CameraType;
import io.swagger.server.network.models.CameraTypeKt;

import java.text.DateFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.joda.time.DateTime;

import ru.quadenex.core.utils.ViewUtils;
import ru.quadenex.videocomfort.App;
import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel;
import ru.quadenex.videocomfort.camerasettings.ManageArchiveActivity;
import ru.quadenex.videocomfort.data.exception.local.ptz.EmptyCameraPositionNameException;
import ru.quadenex.videocomfort.data.exception.local.ptz.LockException;
import ru.quadenex.videocomfort.data.exception.local.ptz.PtzPermissionException;
import ru.quadenex.videocomfort.events.EventsListFragment;
import ru.quadenex.videocomfort.featureToggle.FeatureToggle;
import ru.quadenex.videocomfort.di.ViewModelFactory;
import ru.quadenex.videocomfort.featureToggle.FeatureToggleRepository;
import ru.quadenex.videocomfort.metrics.MetricsProperty$Screen;
import ru.quadenex.videocomfort.model.BookmarkItem;
import ru.quadenex.videocomfort.model.EventItem;
import ru.quadenex.videocomfort.screens.video.EventNotifier.OnPlayPositionChangedListener;
import ru.quadenex.videocomfort.screens.video.main.VideoViewModel;
import ru.quadenex.videocomfort.screens.video.ptz.DirectionalView;
import ru.quadenex.videocomfort.screens.video.ptz.PtzControlPanel;
import ru.quadenex.videocomfort.screens.video.ptz.PtzViewModel;
import ru.quadenex.videocomfort.ui.BaseDialog;
import ru.quadenex.videocomfort.utility.CamerasIntent;
import ru.quadenex.videocomfort.widget.BlinkView;
import ru.quadenex.videocomfort.widget.ToggleImageButton;
import ru.quadenex.videocomfort.widget.LevelEditText;
import ru.quadenex.videocomfort.widget.calendar.CalendarDialog;

import unnamed.CameraCache;
import unnamed.CacheManager;
import unnamed.PermissionRequester;
import unnamed.PanelVisibilityEvent;
import unnamed.PtzEffect;
import unnamed.VideoAction;
import unnamed.FragmentsInteractor;
import unnamed.IntentUtils;
import unnamed.CameraImageRequestFactory;
import unnamed.CameraEventsInteractor;
import unnamed.VideoScreenState;
import unnamed.DialogArgsBuilder;
import unnamed.UpdateTimeControl;
import unnamed.EventCacheStore;
import unnamed.AppPreferences2;
import unnamed.RateLimiter;
import unnamed.ServiceLocator;
import unnamed.ConnectivityWatchdog;
import unnamed.GlideImageLoader;
import unnamed.SelectionViewModel;
import unnamed.VideoScreenCallbacks;
import unnamed.ToastKt;
import unnamed.DateTimeUtils;
import unnamed.HandlerHelper;
import unnamed.ToggleRewindControl;
import unnamed.Reloadable;
import unnamed.TouchLongPressDetector;
import unnamed.LifecycleInstaller;
import unnamed.PtzViewState;
import unnamed.LowTrafficModeHandler;
import unnamed.PermissionChecks;
import unnamed.PlayerInputMessagesKt;
import unnamed.VideoFragmentArgs;
import unnamed.TabBarFragment;
import unnamed.FullScreenFragment;

/**
 * Implements the callback interfaces of the player controller, toggle buttons, PTZ panel, calendar
 * dialog and the controllers built in initControllers, so all of them call back into this one
 * fragment. Many of these callbacks end in updateControls.
 */
public class VideoFragment extends EventsListFragment implements VideoScreenCallbacks, CalendarDialog.OnDateSelectedListener,
        ToggleButtons.Listener, VideoPlayerController.Callbacks, Reloadable, PtzControlPanel.PtzListener, LifecycleInstaller.LifecycleAware,
        TabBarFragment, FullScreenFragment {

    @NonNull
    private static final String TAG = VideoFragment.class.getSimpleName();

    /**
     * Checked on each player tick in handlePositionChange. When tryAcquire fails while the player
     * is ready and playing, playback restarts with no start time. The timer is cleared in onStart
     * and reset on pause, stop, playback start and on ticks while the player isn't both ready and
     * playing.
     */
    private final RateLimiter inactivityTimer = new RateLimiter(60000L);
    /**
     * Shared position bus. It is passed to every controller built in initControllers and used here
     * to dispatch calendar, live-mode, navigation and player-tick positions. saveState clears its
     * listeners.
     */
    private final EventNotifier eventNotifier = new EventNotifier();

    @Inject
    GlideImageLoader imageLoader;
    @Inject
    UserApi userApi;
    @Inject
    ServiceLocator serviceLocator;
    @Inject
    UsercamerasApi camerasApi;
    @Inject
    CacheManager cacheManager;
    @Inject
    CameraCache cameraCache;
    @Inject
    EventCacheStore eventCache;
    @Inject
    LowTrafficModeHandler lowTrafficHandler;
    @Inject
    CameraEventsInteractor cameraEventsInteractor;
    @Inject
    FragmentsInteractor fragmentsInteractor;
    @Inject
    IntentUtils intentUtils;
    @Inject
    ViewModelFactory viewModelFactory;
    @Inject
    FeatureToggleRepository featureToggleRepository;
    @Inject
    CameraImageRequestFactory cameraImageRequestFactory;
    /**
     * Bound to the main looper, so work posted from player and notifier callbacks runs on the UI
     * thread. onDestroyView empties its queue before nulling the view fields.
     */
    @NonNull
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Set as the player's error listener in onCreateView and detached in saveState. It also holds
     * the day window used for archive range stepping.
     */
    private final PlayerListener playerListener = new PlayerListener();
    /**
     * Holds delayed tasks such as the quick-help fade-in. cancelAll in onDestroyView drops any
     * that are still pending.
     */
    private final HandlerHelper taskQueue = new HandlerHelper();

    private Button settingsButton;
    @Nullable
    private VideoQuickHelp quickHelp;
    private Button flashButton;
    private Flashbar flashbar;
    private ImageButton lowTrafficButton;
    private ImageButton lowTrafficLiveButton;

    /**
     * showMessageRes runs this on the UI thread before the error dialog appears. Clearing
     * playRequested first stops a later updatePlaybackState from starting playback again.
     */
    private final Runnable resetRunnable = new Runnable() {
        @Override
        public void run() {
            playRequested = false;
            playerController.stopPlayback();
        }
    };

    private TextView cameraNameText;
    private TextView offlineText;
    private View archiveButton;
    private View manageArchiveButton;
    private View liveButton;
    private View pttButton;
    private View pttTouchButton;
    private View calendarButton;
    private View ptzContainer;
    private View saveLayout;

    private RelativeLayout bottomLayout;
    private RelativeLayout containerLayout;
    private VideoPlayer playerView;
    private LevelEditText levelEditText;

    @Nullable
    private TextView speedLabel;
    @Nullable
    private View speedHint;
    @Nullable
    private View speedGroup;
    @Nullable
    private ViewGroup speedOptions;
    @Nullable
    private TextView speedLabel2;
    @Nullable
    private View speedHint2;
    @Nullable
    private View speedGroup2;
    @Nullable
    private ViewGroup speedOptions2;
    private View backView;
    private TextView dayText;
    private TextView monthText;
    private BlinkView blinkView;
    private View offlineView;
    private View captureButton;
    private PtzViewModel ptzViewModel;
    private VideoViewModel videoViewModel;

    private OverlayController uiController;
    private VideoPlayerController playerController;
    private VideoScreenController videoScreenController;
    private PrevNextController prevNextController;
    private TimeLineController timeLineController;
    private EventsTimelinePresenter bookmarksController;
    private ToggleButtons ptzPanelController;
    private LiveButtonController recordingController;
    private ConstraintLayout controlsLayout;

    private SelectionViewModel selectionViewModel;

    @Nullable
    private PtzControlPanel ptzPanel;
    private Map<PlayerInput, ToggleImageButton> inputButtons;

    /**
     * Whether updatePlaybackState may call play while the player is neither ready nor loaded. Set
     * by onPrepare and setPlaybackStart, cleared when playback is stopped for an error, offline
     * state or the PTZ panel, and saved under "play".
     */
    private boolean playRequested = true;
    /**
     * Speed multiplier parsed from the tapped option's tag. updateControls checks the matching
     * option, and onFinished drops it back to 1.0 when isPlaying is true.
     */
    private double playbackSpeed = 1.0;
    /**
     * Last position seen by handlePositionChange. It sets the calendar's starting date and is used
     * by updateDayFormats.
     */
    private DateTime currentTime = DateTime.now();
    private ConnectivityWatchdog connectivityWatchdog;
    private Toolbar toolbar;
    private View overlayView;
    private AlertDialog dialog;

    /**
     * Set by the SetupCamera, UpdateCameraMode and RefreshState actions. Several update methods
     * return early while it is null.
     */
    @Nullable
    private CameraType camera;
    private String cameraUid;
    /**
     * Start position in seconds handed to loadCamera. It comes from saved state or
     * setPlaybackStart, and saveState replaces it with the player's position, or with null when
     * isPlaying is true.
     */
    private Double startTime;
    /**
     * Last low-traffic mode seen by updateCamera. It is saved across recreation, so the change
     * toast appears only when the mode differs from the one already known.
     */
    private CameraType.LowTrafficMode lowTrafficMode;

    /**
     * Both formats are static, so the time zone set in setupCamera and the month names set in
     * onCreateView apply to every instance of this fragment.
     */
    private static final SimpleDateFormat dayFormat = new SimpleDateFormat("d", Locale.getDefault());
    private static final SimpleDateFormat monthFormat = new SimpleDateFormat("MMM", Locale.getDefault());
    private TextView warningText;
    private View warningView;
    /**
     * Inputs whose source flashbar has already been shown. showInputFlashbar skips any input in
     * this map, so each message appears at most once per fragment instance.
     */
    private Map<PlayerInput, Boolean> shownFlashbars = new HashMap<>();

    /**
     * Attached to both PTT views only when PTT is permitted. A long press turns PTT on and its end
     * releases it, while a short tap stops the video.
     */
    private final TouchLongPressDetector longPressDetector = new TouchLongPressDetector(new TouchLongPressDetector.GestureListener() {
        @Override
        public void onLongPress() {
            videoViewModel.setPttActive(true);
        }

        @Override
        public void onLongPressEnd() {
            videoViewModel.releasePtt();
        }

        @Override
        public void onTap() {
            stopVideo();
        }

        // Clears the pressed look and lets parent containers intercept touches again. Both views
        // may be null when PTT isn't permitted or after onDestroyView.
        @Override
        public void onGestureEnd() {
            if (pttButton != null) {
                pttButton.setPressed(false);
                pttButton.getParent().requestDisallowInterceptTouchEvent(false);
            }
            if (pttTouchButton != null) {
                pttTouchButton.setPressed(false);
                pttTouchButton.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }

        @Override
        public void onGestureStart() {
            // While the finger is down, the parents may not intercept touch events, so a scrolling
            // container can't take over the gesture and cut a long press short.
            if (pttButton != null) {
                pttButton.setPressed(true);
                pttButton.getParent().requestDisallowInterceptTouchEvent(true);
            }
            if (pttTouchButton != null) {
                pttTouchButton.setPressed(true);
                pttTouchButton.getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
    });

    @Override
    public void addBookmark(@NonNull EventItem eventItem) {
        // Only scrolls the bookmark timeline to the given event; nothing is added here.
        bookmarksController.scrollToItem(eventItem);
    }

    @Override
    public void onEventRemoved(@NonNull EventItem eventItem) {
        bookmarksController.removeItem(eventItem);
    }

    @Override
    public void onPtzPanelOpened() {
        // Clearing playRequested keeps updatePlaybackState from starting playback while the PTZ
        // panel is open.
        playRequested = false;
    }

    @Override
    public void onResumeRequested() {
        updateControls();
    }

    @Override
    public void onPrepare() {
        // Re-arms auto-start, so the next updatePlaybackState can call play while the player is
        // neither ready nor loaded.
        playRequested = true;
    }

    @Override
    public void onUpdownValue(int value, @NotNull PtzControlPanel.PtzListener.PtzUpdown updown) {
        ptzViewModel.onPtzValueChanged(value, updown);
    }

    @Override
    public void onDirection(@NotNull DirectionalView.OnDirectionListener.PtzDirection ptzDirection) {
        ptzViewModel.onPtzDirectionPressed(ptzDirection);
    }

    @Override
    public void onFocusZoom(@NotNull String direction) {
        ptzViewModel.onPtzFocusPressed(direction);
    }

    @Nullable
    public VideoPlayerController getPlayerController() {
        // Null until onCreateView has run.
        return playerController;
    }

    @Override
    protected boolean isBackHandled() {
        // Whether back is handled is decided by the video view model's current state.
        return videoViewModel.isBackAllowed();
    }

    /**
     * The bookmark timeline gets the picked date unchanged, but the dispatched position is at
     * least 5 seconds into the day. Picking 00:00:02 dispatches 00:00:05, and 08:30:00 is
     * dispatched as is.
     */
    @Override
    public void onDateSelected(@NonNull DateTime dateTime) {
        bookmarksController.applyTime(dateTime);
        if (dateTime.getSecondOfDay() < 5) {
            dateTime = dateTime.secondOfDay().setCopy(5);
        }
        eventNotifier.dispatch(dateTime, OnPlayPositionChangedListener.PositionAction.CALENDAR, OnPlayPositionChangedListener.ActionFlag.NONE);
    }

    public void sendCameraCommand(@Nullable String command) {
        // Passes the localized home string together with the command; a null command is forwarded
        // unchanged.
        videoViewModel.sendCommand(getString(R.string.home), command);
    }

    /**
     * When isPlaying is true, the speed is forced back to 1.0 before it is applied. play is called
     * here only when playRequested is false, and the controls are refreshed either way.
     */
    @Override
    public void onFinished() {
        if (playerController.isPlaying()) {
            playbackSpeed = 1.0;
        }
        playerController.setSpeed2(playbackSpeed);
        if (!playRequested) {
            playerController.play();
        }
        updateControls();
    }

    @Override
    public void onFirstTap() {
        // Resumes from the player's last start position only when the current input is available
        // and archive viewing is permitted; otherwise the start time is cleared. A null start
        // position leaves any earlier start time in place, and play is called in every case.
        if (camera != null && isInputAvailable(camera, cameraCache.getCurrentTime(), cameraCache.playerInput) &&
                PermissionChecks.canWatchArchive(cameraCache)) {
            Double pos = playerController.getStartSeconds();
            if (pos != null) {
                playerController.setStartTime(DateTimeUtils.toDateTime(pos));
            }
        } else {
            playerController.setStartTime(null);
        }
        playerController.play();
    }

    @Override
    public void showMessageRes(@StringRes int message) {
        // Playback is stopped through resetRunnable first, and the dialog work is posted after it.
        // Matching child fragments are removed before the error dialog is shown with showOnce.
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(resetRunnable);
        }
        mainHandler.post(() -> {
            removeFragmentsIf(getChildFragmentManager());
            ErrorDialog.newInstance(message).showOnce(getChildFragmentManager());
        });
    }

    @Override
    public void onAction() {
        // Ignored while the PTZ panel is fading, so a tap can't toggle the panel in mid-animation.
        if (ptzPanel != null && !ptzPanel.getAnimated()) {
            ptzViewModel.togglePanel();
        }
    }

    @Override
    public void onStopped() {
        // Refreshes the controls and resets the inactivity timer, as onPaused does.
        updateControls();
        inactivityTimer.reset();
    }

    @Override
    public void onSecondTap() {
        // Resumes playback. The cloud archive button can be offered only in portrait.
        playerController.resume();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            showCloudArchiveButton();
        }
    }

    @Override
    public void onPlaying() {
        // Posted rather than run directly, so onPlaybackStarted's view updates happen on the main
        // thread.
        mainHandler.post(this::onPlaybackStarted);
    }

    @Override
    public void onPaused() {
        updateControls();
        inactivityTimer.reset();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // This runs after onViewCreated, so the camera uid restored here replaces the one read
        // from the arguments there. The keys must match those written in onSaveInstanceState.
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            cameraUid = (String) savedInstanceState.getSerializable("CAMERA_UID");
            playRequested = savedInstanceState.getBoolean("play");
            playbackSpeed = savedInstanceState.getDouble("speed");
            startTime = (Double) savedInstanceState.getSerializable("START");
        } else if (archiveButton != null) {
            archiveButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Handles the views registered with setOnClickListener(this) or bindClickListener. Unknown
        // ids fall through to the parent fragment's handler.
        switch (v.getId()) {
            case R.id.ptz_apply: {
                ptzViewModel.openSettingsScreen();
                break;
            }
            case R.id.archive: {
                // The button stays disabled until updateControls runs with a ready player, and
                // showCloudArchiveButton shows it only while it is enabled.
                archiveButton.setEnabled(false);
                archiveButton.setVisibility(View.GONE);
                videoViewModel.seekTo(playerController.getStartSeconds());
                break;
            }
            case R.id.manage_archive: {
                ManageArchiveActivity.startForCameraIfReady(requireContext(), cameraCache, cameraUid);
                break;
            }
            case R.id.go_live: {
                // Dispatches a live-mode position at the current time to every notifier listener.
                eventNotifier.dispatch(DateTime.now(), OnPlayPositionChangedListener.PositionAction.LIVE_MODE,
                        OnPlayPositionChangedListener.ActionFlag.LIVE);
                break;
            }
            case R.id.video_player: {
                // Tapping the video re-sends the player state to the PTZ view model, except while
                // the PTZ panel is fading.
                if (ptzPanel != null && !ptzPanel.getAnimated()) {
                    ptzViewModel.onResume(playerController.isPlaying(), playerController.isReady(), false);
                }
                break;
            }
            case R.id.zoom_reset: {
                ptzViewModel.flashActiveFlags();
                break;
            }
            case R.id.ptz_triple_speed:
            case R.id.ptz_double_speed:
            case R.id.ptz_faster:
            case R.id.ptz_fastest:
            case R.id.ptz_slowest:
            case R.id.ptz_slowest_2:
            case R.id.ptz_slowest_3:
                // Each option's String tag is parsed in US format, so "1.5" reads as 1.5 whatever
                // the device locale. An unparsable tag leaves the speed unchanged. Both pickers
                // are updated the same way, so their labels stay in step, and each collapses back
                // to its label and hint.
                if (speedOptions != null) {
                    if (speedLabel != null) {
                        Object tag = v.getTag();
                        if (tag instanceof String) {
                            try {
                                NumberFormat format = NumberFormat.getNumberInstance(Locale.US);
                                playbackSpeed = format.parse((String) tag).doubleValue();
                                playerController.setSpeed2(playbackSpeed);
                                if (v instanceof TextView) {
                                    speedLabel.setText(((TextView) v).getText());
                                }
                            } catch (Throwable e) {
                                // ignore
                            }
                        }
                        speedLabel.setVisibility(View.VISIBLE);
                    }
                    if (speedHint != null) {
                        speedHint.setVisibility(View.VISIBLE);
                    }
                    speedOptions.setVisibility(View.INVISIBLE);
                }
                if (speedOptions2 != null) {
                    if (speedLabel2 != null) {
                        Object tag = v.getTag();
                        if (tag instanceof String) {
                            try {
                                NumberFormat format = NumberFormat.getNumberInstance(Locale.US);
                                playbackSpeed = format.parse((String) tag).doubleValue();
                                playerController.setSpeed2(playbackSpeed);
                                if (v instanceof TextView) {
                                    speedLabel2.setText(((TextView) v).getText());
                                }
                            } catch (Throwable e) {
                                // ignore
                            }
                        }
                        speedLabel2.setVisibility(View.VISIBLE);
                    }
                    if (speedHint2 != null) {
                        speedHint2.setVisibility(View.VISIBLE);
                    }
                    speedOptions2.setVisibility(View.INVISIBLE);
                }
                break;
            // The speed label itself carries this id in both groups. Tapping it hides the label
            // and hint and shows the option list.
            case R.id.ptz_panel:
                if (speedOptions != null) {
                    if (speedLabel != null) {
                        speedLabel.setVisibility(View.INVISIBLE);
                    }
                    if (speedHint != null) {
                        speedHint.setVisibility(View.INVISIBLE);
                    }
                    speedOptions.setVisibility(View.VISIBLE);
                }
                if (speedOptions2 != null) {
                    if (speedLabel2 != null) {
                        speedLabel2.setVisibility(View.INVISIBLE);
                    }
                    if (speedHint2 != null) {
                        speedHint2.setVisibility(View.INVISIBLE);
                    }
                    speedOptions2.setVisibility(View.VISIBLE);
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onConfigurationChanged(@NotNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Applies the new orientation to the layout and to any camera controllers.
        applyOrientation(newConfig.orientation);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Going offline while the player is ready stops playback, cancels auto-start and replaces
        // child dialogs with a no-network dialog. Coming back online does nothing here.
        connectivityWatchdog = new ConnectivityWatchdog(requireContext()) {
            @Override
            public void onConnectivityChanged(boolean isOnline) {
                if (!isOnline && playerController != null && playerController.isReady()) {
                    playRequested = false;
                    playerController.stopPlayback();
                    removeFragmentsIf(getChildFragmentManager());
                    NoNetworkDialog.newInstance().showOnce(getChildFragmentManager());
                }
            }
        };
        if (savedInstanceState != null) {
            // Only the low-traffic mode is restored here. The other saved values are read in
            // onViewCreated and onActivityCreated.
            lowTrafficMode = (CameraType.LowTrafficMode) savedInstanceState.getSerializable("LOW_TRAFFIC_MODE");
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Rebuilt on each options-menu invalidation, which animateContentState requests when the
        // PTZ state asks for it.
        inflater.inflate(R.menu.menu_video, menu);
        CameraType camera = this.camera;
        if (camera != null) {
            toolbar.setTitle(camera.getName());
        }

        // Runs only for Data state. While a position name is edited, the live and settings items
        // are hidden and the save item is shown; otherwise the reverse.
        ptzViewModel.withState(state -> {
            if (state instanceof PtzViewState.Data) {
                PtzViewState.Data content = (PtzViewState.Data) state;
                MenuItem liveMenu = menu.findItem(R.id.go_live_action);
                MenuItem archiveMenu = menu.findItem(R.id.camera_settings);
                MenuItem saveMenu = menu.findItem(R.id.save_action);

                ViewGroup actionView = (ViewGroup) saveMenu.getActionView();
                View imageView = actionView.findViewById(R.id.save_view);
                View labelView = actionView.findViewById(R.id.save);

                boolean showSave = content.getPtzEnabledEditPositionName();
                liveMenu.setVisible(!showSave && videoViewModel.getState().getValue().isEnabled());
                archiveMenu.setVisible(!showSave);
                saveMenu.setVisible(showSave);

                // On fade-in the title is cleared and the views shown at the start. Click
                // listeners are attached only at the end, so a tap during the fade does nothing.
                if (showSave) {
                    YoYo.with(Techniques.FadeIn).duration(300)
                            .onStart(animator -> onToolbarFadeIn(imageView, animator))
                            .onEnd(animator -> onFadeInEndReset(imageView, animator))
                            .playOn(imageView);

                    YoYo.with(Techniques.FadeIn).duration(300)
                            .onStart(animator -> showViewOnStart(labelView, animator))
                            .onEnd(animator -> onFadeInEndSend(labelView, animator))
                            .playOn(labelView);

                } else {
                    // On fade-out the listeners come off at the start, and at the end the title
                    // returns and the live and settings items are shown again.
                    YoYo.with(Techniques.FadeOut).duration(300)
                            .onStart(animator -> clearClickOnStart(imageView, animator))
                            .onEnd(animator -> onFadeOutEnd(camera, liveMenu, archiveMenu, animator))
                            .playOn(imageView);

                    YoYo.with(Techniques.FadeOut).duration(300)
                            .onStart(animator -> clearSecondClickOnStart(labelView, animator))
                            .onEnd(animator -> hideViewOnEnd(labelView, animator))
                            .playOn(labelView);
                }
            }
            return null;
        });

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with AppTheme applied through a wrapped context, creates the player controller
        // and the toggle buttons, and binds every view field. Controllers that need the camera are
        // built later, in initControllers.
        super.onCreateView(inflater, container, savedInstanceState);
        LayoutInflater localInflater = inflater.cloneInContext(new ContextThemeWrapper(getContext(), R.style.AppTheme));
        View view = localInflater.inflate(R.layout.fragment_video, container, false);

        VideoFragmentArgs args = VideoFragmentArgs.fromBundle(requireArguments());
        float start = args.getStart();
        // A positive start from the navigation arguments becomes the playback start. Zero or less
        // keeps the saved start.
        if (start > 0) {
            setPlaybackStart((double) start);
        }

        playerController = new VideoPlayerController(view, this, cameraCache, this::stopVideoRequest);
        playerController.setStartPosition(-1L);
        playerController.setErrorListener(playerListener);

        ptzPanelController = new ToggleButtons(view, R.id.toggle_first, R.id.toggle_second, this);

        toolbar = view.findViewById(R.id.toolbar);
        Activity activity = requireActivity();
        // The toolbar becomes the action bar only when the host is an AppCompatActivity.
        if (activity instanceof AppCompatActivity) {
            ((AppCompatActivity) activity).setSupportActionBar(toolbar);
        }
        toolbar.setTitle(null);
        toolbar.setNavigationIcon(R.drawable.ic_navigation_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(this::onBackClick);

        backView = view.findViewById(R.id.back);
        backView.setOnClickListener(this::onGoLiveClick);

        dayText = view.findViewById(R.id.day);
        monthText = view.findViewById(R.id.month);
        blinkView = view.findViewById(R.id.blink);
        cameraNameText = view.findViewById(R.id.camera_name);
        archiveButton = view.findViewById(R.id.archive);
        // Without bookmark permission the archive button is hidden and the field is set to null.
        // Later code checks it for null.
        if (PermissionChecks.canCreateBookmarks(cameraCache)) {
            archiveButton.setOnClickListener(this);
        } else {
            archiveButton.setVisibility(View.GONE);
            archiveButton = null;
        }

        manageArchiveButton = view.findViewById(R.id.manage_archive);
        manageArchiveButton.setOnClickListener(this);

        calendarButton = view.findViewById(R.id.calendar);
        calendarButton.setOnClickListener(this::onSettingsClick);

        ptzContainer = view.findViewById(R.id.camera_options_container);
        saveLayout = view.findViewById(R.id.save_layout);

        View.OnClickListener lowTrafficListener = this::onLowTrafficClick;
        lowTrafficButton = view.findViewById(R.id.low_traffic);
        lowTrafficButton.setOnClickListener(lowTrafficListener);
        lowTrafficLiveButton = view.findViewById(R.id.low_traffic_live);
        lowTrafficLiveButton.setOnClickListener(lowTrafficListener);
        liveButton = view.findViewById(R.id.go_live);
        liveButton.setOnClickListener(this);
        pttButton = view.findViewById(R.id.ptt);
        pttTouchButton = view.findViewById(R.id.ptt_touch);
        // Without PTT permission both PTT views are hidden and nulled, and the long-press detector
        // is never attached.
        if (PermissionChecks.canUsePtt(cameraCache)) {
            pttButton.setOnTouchListener(longPressDetector);
            pttTouchButton.setOnTouchListener(longPressDetector);
        } else {
            pttButton.setVisibility(View.GONE);
            pttButton = null;
            pttTouchButton.setEnabled(false);
            pttTouchButton.setVisibility(View.GONE);
            pttTouchButton = null;
        }

        captureButton = view.findViewById(R.id.capture);
        captureButton.setOnClickListener(this::onCaptureClick);

        // Maps each input source to its toggle. handleVideoState shows only the inputs the state
        // lists and checks the selected one.
        inputButtons = new HashMap<>();
        inputButtons.put(PlayerInput.CLOUD, view.findViewById(R.id.input_0));
        inputButtons.put(PlayerInput.RECORDER, view.findViewById(R.id.input_1));
        inputButtons.put(PlayerInput.RECORDER_SD_CARD, view.findViewById(R.id.input_2));
        inputButtons.put(PlayerInput.SD_CARD, view.findViewById(R.id.input_3));

        for (Map.Entry<PlayerInput, ToggleImageButton> button : inputButtons.entrySet()) {
            PlayerInput input = button.getKey();
            button.getValue().setOnClickListener(v -> {
                onInputClick(input, v);
            });
        }

        offlineView = view.findViewById(R.id.offline);
        offlineText = view.findViewById(R.id.offline_text);

        // Each option child of the first speed group is labelled from its tag. A negative tag gets
        // the fastest label, the first child gets the half-speed label, and the rest get a
        // formatted value such as "2x" for tag "2". Children with no String tag, or a tag that
        // fails to parse, are hidden.
        speedGroup = view.findViewById(R.id.extra_ptz_layout);
        speedLabel = speedGroup.findViewById(R.id.ptz_panel);
        bindClickListener(speedLabel);
        speedHint = speedGroup.findViewById(R.id.ptz_hint);
        ViewGroup speedOptions = speedGroup.findViewById(R.id.ptz_overlay);
        this.speedOptions = speedOptions;

        if (speedOptions != null) {
            NumberFormat format = NumberFormat.getNumberInstance(Locale.US);
            for (int i = 0; i < speedOptions.getChildCount(); i++) {
                View child = speedOptions.getChildAt(i);
                if (child instanceof TextView) {
                    Object tag = child.getTag();
                    if (tag instanceof String) {
                        try {
                            double speed = format.parse((String) tag).doubleValue();
                            if (speed >= 0) {
                                if (i == 0) {
                                    ((TextView) child).setText(R.string.video_speed_half);
                                } else {
                                    ((TextView) child).setText(formatSpeed(speed));
                                }
                            } else {
                                ((TextView) child).setText(R.string.video_speed_fastest);
                            }
                            // The option already checked in the layout sets the label's starting
                            // text.
                            if (speedLabel != null && child instanceof Checkable && ((Checkable) child).isChecked()) {
                                speedLabel.setText(((TextView) child).getText());
                            }
                            bindClickListener(child);
                        } catch (Throwable e) {
                            child.setVisibility(View.GONE);
                        }
                    } else {
                        child.setVisibility(View.GONE);
                    }
                }
            }
            // The option list starts hidden; tapping the label opens it.
            speedOptions.setVisibility(View.INVISIBLE);
        }

        // The second speed group is set up exactly like the first.
        speedGroup2 = view.findViewById(R.id.extra_ptz_layout_2);
        speedLabel2 = speedGroup2.findViewById(R.id.ptz_panel);
        bindClickListener(speedLabel2);
        speedHint2 = speedGroup2.findViewById(R.id.ptz_hint);
        ViewGroup speedOptions2 = speedGroup2.findViewById(R.id.ptz_overlay);
        this.speedOptions2 = speedOptions2;

        if (speedOptions2 != null) {
            NumberFormat format = NumberFormat.getNumberInstance(Locale.US);
            for (int i = 0; i < speedOptions2.getChildCount(); i++) {
                View child = speedOptions2.getChildAt(i);
                if (child instanceof TextView) {
                    Object tag = child.getTag();
                    if (tag instanceof String) {
                        try {
                            double speed = format.parse((String) tag).doubleValue();
                            if (speed >= 0) {
                                if (i == 0) {
                                    ((TextView) child).setText(R.string.video_speed_half);
                                } else {
                                    ((TextView) child).setText(formatSpeed(speed));
                                }
                            } else {
                                ((TextView) child).setText(R.string.video_speed_fastest);
                            }
                            if (speedLabel2 != null && child instanceof Checkable && ((Checkable) child).isChecked()) {
                                speedLabel2.setText(((TextView) child).getText());
                            }
                            bindClickListener(child);
                        } catch (Throwable e) {
                            child.setVisibility(View.GONE);
                        }
                    } else {
                        child.setVisibility(View.GONE);
                    }
                }
            }
            speedOptions2.setVisibility(View.INVISIBLE);
        }

        overlayView = view.findViewById(R.id.camera_overlay);
        // Stays hidden until handleVideoState turns blinking on through setOverlayVisible.
        overlayView.setVisibility(View.GONE);

        // Replaces the shared month format's short month names with the app's array when that
        // array exists and is non-empty. A missing resource keeps the locale defaults.
        try {
            String[] monthNames = getResources().getStringArray(R.array.monthsNames);
            if (monthNames.length > 0) {
                DateFormatSymbols symbols = monthFormat.getDateFormatSymbols();
                symbols.setShortMonths(monthNames);
                monthFormat.setDateFormatSymbols(symbols);
            }
        } catch (Resources.NotFoundException e) {
            // ignore
        }

        ptzPanel = view.findViewById(R.id.ptz);
        // The PTZ panel starts hidden; animatePtzPanel shows it when the PTZ state asks for it.
        ViewUtils.hideViews(ptzPanel);
        if (ptzPanel != null) {
            ptzPanel.setListener(this);
        }

        flashButton = view.findViewById(R.id.zoom_reset);
        settingsButton = view.findViewById(R.id.ptz_apply);
        levelEditText = view.findViewById(R.id.camera_options_level);
        controlsLayout = view.findViewById(R.id.camera_action_view);
        bottomLayout = view.findViewById(R.id.video_action_view);
        containerLayout = view.findViewById(R.id.camera_container);

        flashButton.setOnClickListener(this);
        settingsButton.setOnClickListener(this);
        warningText = view.findViewById(R.id.warning);
        warningView = view.findViewById(R.id.warning_container);

        playerView = view.findViewById(R.id.player);
        return view;
    }

    @Override
    public void onDestroyView() {
        // saveState runs first because it still needs the controllers and the player. Queued
        // main-thread work is dropped before the view fields are nulled, so posted position
        // updates can't reach released views.
        saveState();
        playerController.release();
        mainHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
        backView.setOnClickListener(null);
        backView = null;
        dayText = null;
        monthText = null;
        blinkView = null;
        cameraNameText = null;

        if (archiveButton != null) {
            archiveButton.setOnClickListener(null);
            archiveButton = null;
        }

        if (manageArchiveButton != null) {
            manageArchiveButton.setOnClickListener(null);
            manageArchiveButton = null;
        }

        calendarButton.setOnClickListener(null);
        calendarButton = null;
        ptzContainer = null;
        saveLayout = null;
        liveButton.setOnClickListener(null);
        liveButton = null;
        if (pttButton != null) {
            pttButton.setOnTouchListener(null);
            pttButton = null;
        }
        if (pttTouchButton != null) {
            pttTouchButton.setOnTouchListener(null);
            pttTouchButton = null;
        }
        offlineView = null;
        offlineText = null;
        captureButton.setOnClickListener(null);
        captureButton = null;

        if (speedLabel != null) {
            speedLabel.setOnClickListener(null);
            speedLabel = null;
        }
        speedHint = null;
        speedGroup = null;

        if (speedOptions != null) {
            for (int i = 0; i < speedOptions.getChildCount(); i++) {
                View child = speedOptions.getChildAt(i);
                child.setOnClickListener(null);
            }
            this.speedOptions = null;
        }

        if (speedLabel2 != null) {
            speedLabel2.setOnClickListener(null);
            speedLabel2 = null;
        }
        speedHint2 = null;
        speedGroup2 = null;

        if (speedOptions2 != null) {
            for (int i = 0; i < speedOptions2.getChildCount(); i++) {
                View child = speedOptions2.getChildAt(i);
                child.setOnClickListener(null);
            }
            this.speedOptions2 = null;
        }

        overlayView = null;
        toolbar = null;
        // Cancels the pending quick-help fade-in and takes the help view off the window root,
        // where it sits outside this fragment's layout.
        taskQueue.cancelAll();
        if (quickHelp != null && quickHelp.getParent() != null) {
            ((ViewGroup) quickHelp.getParent()).removeView(quickHelp);
        }

        if (flashbar != null) {
            flashbar.c();
            flashbar = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            // home goes through the activity's back handling. camera_settings puts the camera on
            // the service locator before opening the settings destination.
            case android.R.id.home: {
                Activity activity = getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                    return true;
                } else {
                    return false;
                }
            }
            case R.id.camera_settings:
                serviceLocator.camera = camera;
                openScreen(R.id.settings_dialog, null);
                return true;
            case R.id.go_live_action:
                openScreen(R.id.save_layout, null);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        // Leaving the screen stops the video through the view model and pauses PTZ handling.
        super.onPause();
        stopVideo();
        ptzViewModel.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Enables the options menu on every resume.
        setHasOptionsMenu(true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Keys written here are read back in onCreate (LOW_TRAFFIC_MODE), onViewCreated (START)
        // and onActivityCreated (all but LOW_TRAFFIC_MODE). Renaming a key on one side breaks
        // restore.
        super.onSaveInstanceState(outState);
        outState.putSerializable("CAMERA_UID", cameraUid);
        outState.putSerializable("LOW_TRAFFIC_MODE", lowTrafficMode);
        outState.putBoolean("play", playRequested);
        outState.putDouble("speed", playbackSpeed);
        outState.putSerializable("START", startTime);
    }

    @Override
    public void onStart() {
        // Starts connectivity watching, clears the inactivity timer and redraws the date labels.
        super.onStart();
        App.getInject().getSessionManager().trackScreen(MetricsProperty$Screen.LIVE_STREAM);
        connectivityWatchdog.start();
        inactivityTimer.clear();
        updateDayFormats();
    }

    @Override
    public void onStop() {
        // Stops connectivity watching and resets the inactivity timer.
        connectivityWatchdog.stop();
        super.onStop();
        inactivityTimer.reset();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Wires the view models to view-lifecycle observers, decides which camera to load, and
        // registers the position listener that keeps the date labels and playback in step.
        super.onViewCreated(view, savedInstanceState);

        // The selection model is scoped to the activity, so selections made in other fragments of
        // the same activity, such as a bookmark edit, reach this one. The PTZ and video models are
        // scoped to this fragment.
        selectionViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(SelectionViewModel.class);
        selectionViewModel.getSelections().observe(getViewLifecycleOwner(), this::onSelectionChanged);

        ptzViewModel = ViewModelProviders.of(this, viewModelFactory).get(PtzViewModel.class);
        ptzViewModel.getState().observe(getViewLifecycleOwner(), this::handlePtzState);
        ptzViewModel.getActions().observe(getViewLifecycleOwner(), this::handlePtzAction);
        ptzViewModel.getRoutes().observe(getViewLifecycleOwner(), this::handleRoute);
        ptzViewModel.resetState();

        videoViewModel = ViewModelProviders.of(this, viewModelFactory).get(VideoViewModel.class);
        videoViewModel.getState().observe(getViewLifecycleOwner(), this::handleVideoState);
        videoViewModel.getActions().observe(getViewLifecycleOwner(), this::handleAction);
        videoViewModel.getRoutes().observe(getViewLifecycleOwner(), this::handleRoute);

        VideoFragmentArgs args = VideoFragmentArgs.fromBundle(requireArguments());
        // A camera uid in the arguments wins; otherwise the last camera uid stored in preferences
        // is used.
        cameraUid = args.getCameraUid();
        if (cameraUid == null) {
            cameraUid = AppPreferences2.getLastCameraUid();
        }

        if (savedInstanceState != null) {
            startTime = (Double) savedInstanceState.getSerializable("START");
        }
        // loadCamera gets the start from saved state or from the navigation argument stored in
        // onCreateView; otherwise it gets null.
        videoViewModel.initialize();
        videoViewModel.loadCamera(cameraUid, startTime);

        // The quick-help view is added to the window root at once but fades in only when the
        // delayed task runs.
        if (VideoQuickHelp.shouldShow()) {
            quickHelp = new VideoQuickHelp(getContext());
            ViewGroup rootView = (ViewGroup) view.getRootView();
            rootView.addView(quickHelp);
            taskQueue.postDelayed(() -> showQuickHelp(), 1200);
        }

        // Created with the shared notifier and not kept in a field. Every position it receives is
        // handled on the main thread.
        new EventNotifier.PositionListenerBase(eventNotifier) {
            private void handlePositionChange(OnPlayPositionChangedListener.PositionAction action, DateTime time) {
                CameraType camera = VideoFragment.this.camera;
                if (camera == null) {
                    return;
                }

                // Player ticks refresh the capture button and run the inactivity check: a failed
                // tryAcquire while the player is ready and playing resets the timer and restarts
                // playback with no start time. Other actions, such as calendar, live and
                // navigation, rerun updatePlaybackState instead.
                if (action == OnPlayPositionChangedListener.PositionAction.PLAYER_TICK) {
                    updateSpeedState();
                    if (playerController.isReady() && playerController.isPlaying()) {
                        if (!inactivityTimer.tryAcquire(time)) {
                            inactivityTimer.reset();
                            playerController.setStartTime(null);
                            playerController.play();
                        }
                    } else {
                        inactivityTimer.reset();
                    }

                } else {
                    updatePlaybackState();
                }
                currentTime = time;

                // The labels show the position in the camera's zone. For example, 23:30 UTC for a
                // camera at UTC+3 shows the next day's date.
                Date date = time.withZone(camera.getTimeZone()).toDate();
                dayText.setText(dayFormat.format(date));
                monthText.setText(monthFormat.format(date).toLowerCase());
                // Clearing the listener's day lets the next qualifying player event open a new
                // one-day window.
                resetDayStatic(playerListener);
            }

            @Override
            public void onPositionChanged(DateTime dateTime, OnPlayPositionChangedListener.PositionAction action,
                    @NotNull OnPlayPositionChangedListener.ActionFlag actionFlag) {
                mainHandler.post(() -> handlePositionChange(action, dateTime));
            }
        };
    }

    @Override
    public void onPosition(DateTime position, boolean isLive) {
        // Each player position becomes a PLAYER_TICK, flagged as live or not.
        eventNotifier.dispatch(position, OnPlayPositionChangedListener.PositionAction.PLAYER_TICK, OnPlayPositionChangedListener.ActionFlag.getForLive(isLive));
    }

    @Override
    public void onTokenReceived(@Nullable String message) {
        // Stops playback, cancels auto-start and replaces child dialogs with a problem dialog
        // carrying the message.
        playRequested = false;
        playerController.stopPlayback();
        removeFragmentsIf(getChildFragmentManager());
        ProblemDialog.newInstance(message).showOnce(getChildFragmentManager());
    }

    @Override
    public void onBeforeStop() {
        // ignore
    }

    /**
     * Shared by the route streams of both view models. Fragment-id routes open a screen with their
     * bundle, direction routes navigate, and Back goes back; other routes are ignored.
     */
    private void handleRoute(BaseMviViewModel.Route route) {
        // apply any routes
        if (route instanceof BaseMviViewModel.Route.NavigateTo) {
            BaseMviViewModel.Route.NavigateTo destination = (BaseMviViewModel.Route.NavigateTo) route;
            openScreen(destination.getIdFragment(), destination.getBundle());
        } else if (route instanceof BaseMviViewModel.Route.NavigateToDirection) {
            navigate(((BaseMviViewModel.Route.NavigateToDirection) route).getDirection());
        } else if (route instanceof BaseMviViewModel.Route.Back) {
            goBack();
        }
    }

    private void handleVideoState(@NonNull VideoScreenState state) {
        // Ignored until the state has a status. Every input toggle is hidden first, then only the
        // listed inputs are shown, and only when there are several inputs and the RECORDER feature
        // is on.
        if (state.getStatus() == null) {
            return;
        }
        ViewUtils.setViewsVisible(false, inputButtons.values().toArray(new View[0]));
        if (state.hasMultipleInputs() && featureToggleRepository.isEnabled(FeatureToggle.RECORDER)) {
            for (PlayerInput input : state.getInputs()) {
                ToggleImageButton button = inputButtons.get(input);
                button.setChecked(input == state.getSelectedInput());
                ViewUtils.setViewsVisible(true, button);
            }
        }
        // The speed picker's enabled flag follows the state, the save layout and the live menu
        // item follow the options flag, and the warning container and the warning text are never
        // shown together.
        ViewUtils.setViewsEnabled(state.isControlsEnabled(), speedGroup);
        ViewUtils.setViewsVisible(state.isOptionsVisible(), saveLayout);
        MenuItem item = toolbar.getMenu().findItem(R.id.go_live_action);
        if (item != null) {
            item.setVisible(state.isOptionsVisible());
        }
        ViewUtils.setViewsVisible(!state.isMessageVisible(), warningView);
        ViewUtils.setViewsVisible(state.isMessageVisible(), warningText);
        showStateDialog(state, state.getDialogType());
        togglePttQuickHelp(state.isPttHelpEnabled());
        setOverlayVisible(state.isBlinkEnabled());

        lowTrafficButton.setClickable(state.isClickable());
        lowTrafficLiveButton.setClickable(state.isClickable());
    }

    private void handlePtzState(PtzViewState state) {
        // Loading only updates the panel's spinner. Data drives layout and animations. Error
        // decides how the failure is reported.
        if (state instanceof PtzViewState.Loading) {
            if (ptzPanel != null) {
                ptzPanel.setLoading(((PtzViewState.Loading) state).isLoading());
            }
        } else if (state instanceof PtzViewState.Data) {
            PtzViewState.Data content = (PtzViewState.Data) state;
            // hideAllPtz hides the whole camera container and skips the panel updates.
            boolean gone = content.getHideAllPtz();
            ViewUtils.setViewsVisible(!gone, containerLayout);

            if (!gone) {
                applyPtzState(content);
                animateContentState(content);
            }
        } else if (state instanceof PtzViewState.Error) {
            Throwable error = ((PtzViewState.Error) state).getError();
            // Lock errors go to the panel, permission errors are dropped, and any other error's
            // message is shown.
            if (error instanceof LockException) {
                LockException lockException = (LockException) error;
                if (ptzPanel != null) {
                    ptzPanel.setError(lockException.getMessage());
                }
            } else if (error instanceof PtzPermissionException) {
                // ignore
            } else if (error instanceof EmptyCameraPositionNameException) {
                EmptyCameraPositionNameException ex = (EmptyCameraPositionNameException) error;
                showMessage(ex.getMessage());
            } else {
                showMessage(error.getMessage());
            }
        }
    }

    private void showStateDialog(@NonNull VideoScreenState state, @Nullable VideoScreenState.DialogType dialogType) {
        // Called on every video state. The previous dialog is dismissed and, when a dialog type is
        // present, a new non-cancelable one is built, so the dialog reappears for each emission
        // that still carries the type.
        if (dialog != null) {
            dialog.dismiss();
        }
        if (dialogType == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.AppTheme_AlertDialogStyle);
        if (dialogType instanceof VideoScreenState.DialogType.InputSwitch) {
            // With more than one input the switch dialog only needs acknowledging. Otherwise the
            // user chooses between reload and exit.
            if (state.hasMultipleInputs() && state.getInputs().size() > 1) {
                builder.setCancelable(false)
                        .setMessage(R.string.choose_source_reboot_camera_warning)
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                            clearError(dialog, which);
                        });
            } else {
                builder.setCancelable(false)
                        .setMessage(R.string.need_input_permission_warning)
                        .setPositiveButton(R.string.reload, (dialog, which) -> {
                            onReloadClick(dialog, which);
                        })
                        .setNegativeButton(R.string.exit, (dialog, which) -> {
                            onDismissClick(dialog, which);
                        });
            }
            dialog = builder.create();
        } else if (dialogType instanceof VideoScreenState.DialogType.Storage) {
            builder.setCancelable(false)
                    .setMessage(R.string.app_permission_storage)
                    .setPositiveButton(R.string.reload, (dialog, which) -> {
                        onRetryClick(dialog, which);
                    });
            // The negative button leads to openArchive when settings can be opened; otherwise it
            // just clears the error.
            VideoScreenState.DialogType.Storage type = (VideoScreenState.DialogType.Storage) dialogType;
            if (type.canOpenSettings()) {
                builder.setNegativeButton(R.string.open_settings, (dialog, which) -> {
                    onOpenArchiveClick(dialog, which);
                });
            } else {
                builder.setNegativeButton(R.string.not_now, (dialog, which) -> {
                    onNotNowClick(dialog, which);
                });
            }
            dialog = builder.create();
        } else if (dialogType instanceof VideoScreenState.DialogType.Info) {
            builder.setCancelable(false)
                    .setMessage(R.string.ok_messages_alert)
                    .setTitle(R.string.ok_messages_alert_title)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        onAcknowledgeClick(dialog, which);
                    });
            dialog = builder.create();
        } else if (dialogType instanceof VideoScreenState.DialogType.Warning) {
            builder.setCancelable(false)
                    .setMessage(R.string.video_reboot_warning)
                    .setTitle(R.string.notification_warning)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        onDismissMessageClick(dialog, which);
                    });
            dialog = builder.create();
        }
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * With presets, the top controls fade in only when no name is being edited and the panel is
     * hidden, and the bottom controls only when the panel is shown and no name is edited.
     * Non-animated states use a 0 ms duration, so the start and end callbacks still run and switch
     * visibility at once.
     */
    private void animateContentState(PtzViewState.Data content) {
        boolean isShown = content.getShowPtzPanel();
        boolean hasPresets = content.getShowPtzSavePositionCameraPanel();
        boolean showSave = content.getPtzEnabledEditPositionName();
        boolean animated = content.getPtzActionUseAnimation();
        // The level field takes focus while a position name is being edited and loses it
        // otherwise.
        if (showSave) {
            levelEditText.requestFocus();
        } else {
            levelEditText.clearFocus();
        }
        long duration = 300L;
        if (hasPresets) {
            YoYo.with(!showSave && !isShown ? Techniques.FadeIn : Techniques.FadeOut)
                    .duration(animated ? 300L : 0L)
                    .onStart(animator -> onTopFadeStart(isShown, animator))
                    .onEnd(animator -> onTopFadeEnd(showSave, isShown, animator))
                    .playOn(controlsLayout);
            YoYo.with(!showSave && isShown ? Techniques.FadeIn : Techniques.FadeOut)
                    .duration(animated ? 300L : 0L)
                    .onStart(animator -> onBottomFadeStart(showSave, isShown, animator))
                    .onEnd(animator -> onBottomFadeEnd(showSave, isShown, animator))
                    .playOn(bottomLayout);
        }
        YoYo.with(showSave ? Techniques.FadeIn : Techniques.FadeOut)
                .duration(!animated ? 0L : duration)
                .onStart(animator -> onLevelFadeStart(showSave, animator))
                .onEnd(animator -> onLevelFadeEnd(showSave, animator))
                .playOn(levelEditText);
        // The menu invalidation makes onCreateOptionsMenu swap the live and settings items for the
        // save item, or back.
        if (content.getInvalidateOptionsMenu()) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.invalidateOptionsMenu();
            }
        }
    }

    private void applyPtzState(PtzViewState.Data content) {
        // Capabilities are pushed only while the panel is shown. The step sent to the view model
        // comes from the panel's left value, and the level text is cleared each time.
        if (ptzPanel != null) {
            boolean isShown = content.getShowPtzPanel();
            if (isShown) {
                ptzPanel.setPanVisible(content.getPtzPanEnabled());
                ptzPanel.setTiltVisible(content.getPtzTiltEnabled());
                ptzPanel.setZoomVisible(content.getPtzZoomEnabled());
                ptzPanel.setRewindVisible(content.getPtzRewindEnabled());
                ptzPanel.setZoomMax(content.getPtzZoomMax());
                ptzViewModel.setPtzStep(ptzPanel.getLeftValue());
                levelEditText.setText(null);
                ptzPanel.setFocusVisible(content.getFocusEnabled());
            }
            animatePtzPanel(isShown, content.getPtzPanelUseAnimation());
        }
    }

    private void animatePtzPanel(boolean isVisible, boolean animated) {
        // The panel fades opposite to the speed group and the options container, so one set
        // replaces the other. The timeline and overlay controllers are told too, once they exist.
        if (ptzPanel != null) {
            long duration = 300L;
            YoYo.with(isVisible ? Techniques.FadeIn : Techniques.FadeOut)
                    .duration(animated ? 300L : 0L)
                    .onStart(animator -> onPtzFadeStart(isVisible, animator))
                    .onEnd(animator -> onPtzFadeEnd(isVisible, animator))
                    .playOn(ptzPanel);
            TimeLineController timeLineController = this.timeLineController;
            if (timeLineController != null) {
                timeLineController.setPtzVisible(isVisible, animated);
            }
            OverlayController uiController = this.uiController;
            if (uiController != null) {
                uiController.setPtzVisible(isVisible, animated);
            }
            YoYo.with(!isVisible ? Techniques.FadeIn : Techniques.FadeOut)
                    .duration(animated ? 300L : 0L)
                    .onStart(animator -> onSpeedFadeStart(isVisible, animator))
                    .onEnd(animator -> onSpeedFadeEnd(isVisible, animator))
                    .playOn(speedGroup);
            YoYo.with(!isVisible ? Techniques.FadeIn : Techniques.FadeOut)
                    .duration(!animated ? 0L : duration)
                    .onStart(animator -> onOptionsFadeStart(isVisible, animator))
                    .onEnd(animator -> onOptionsFadeEnd(isVisible, animator))
                    .playOn(ptzContainer);
        }
    }

    private void applyOrientation(int orientation) {
        // Portrait shows the toolbar and the options container, unless the PTZ panel is up. Other
        // orientations hide both and apply immersive full-screen system UI flags.
        View root = getView();
        if (root != null) {
            if (ptzContainer != null) {
                boolean isVisible = ptzPanel == null || !ptzPanel.isPanelVisible();
                isVisible = isVisible && orientation == Configuration.ORIENTATION_PORTRAIT;
                ViewUtils.setViewsVisible(isVisible, ptzContainer);
            }
            playerController.setHeight((int) getResources().getDimension(R.dimen.video_player_height), orientation == Configuration.ORIENTATION_PORTRAIT);
            toolbar.setVisibility(orientation == Configuration.ORIENTATION_PORTRAIT ? View.VISIBLE : View.GONE);
            int visibility = 0;
            if (orientation != Configuration.ORIENTATION_PORTRAIT) {
                visibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LOW_PROFILE;
                // SYSTEM_UI_FLAG_IMMERSIVE_STICKY exists only from KitKat on.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    visibility |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                }
            }
            root.setSystemUiVisibility(visibility);
            videoViewModel.refreshLayout();
        }

        // The orientation reaches the camera controllers only once a camera is set.
        if (camera != null) {
            uiController.setOrientation(orientation);
            videoScreenController.setMode(orientation);
            prevNextController.onViewportChanged(orientation);
            timeLineController.setCameraSelected(orientation);
            bookmarksController.clear(orientation);
        }

        // Outside portrait the archive button is hidden. In portrait it may reappear while the
        // player isn't ready.
        if (orientation != Configuration.ORIENTATION_PORTRAIT) {
            if (archiveButton != null) {
                archiveButton.setVisibility(View.GONE);
            }
        } else if (!playerController.isReady()) {
            showCloudArchiveButton();
        }
        updateControls();
        ptzViewModel.setOrientation(orientation);
    }

    private void onSelectionChanged(SelectionViewModel.SelectionArgs args) {
        // Only the bookmark-edit selection is handled. Its bundle carries the edited bookmark
        // under the same key as the selection id.
        if (args.getId().equals("SHARED_DATA_EDIT_BOOKMARK") && bookmarksController != null) {
            BookmarkItem item = (BookmarkItem) args.getBundle().getSerializable("SHARED_DATA_EDIT_BOOKMARK");
            bookmarksController.updateBookmark(item);
        }
    }

    private void setOverlayVisible(boolean isBlinkEnabled) {
        // Fades the overlay only when its visibility actually changes. GONE is applied when the
        // fade-out ends, so the view stays visible while it fades.
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (isBlinkEnabled) {
            if (overlayView.getVisibility() != View.VISIBLE) {
                Animation anim = AnimationUtils.loadAnimation(activity, R.anim.fade_in);
                overlayView.startAnimation(anim);
                overlayView.setVisibility(View.VISIBLE);
            }
        } else {
            if (overlayView.getVisibility() == View.VISIBLE) {
                Animation anim = AnimationUtils.loadAnimation(activity, R.anim.fade_out);
                anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        overlayView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                overlayView.startAnimation(anim);
            }
        }
    }

    /**
     * Maps each one-shot action to UI work. Dismiss and Stop open the cameras screen, Retry asks
     * for audio recording permission, Close asks for storage permission, Reload opens app
     * settings, and Pause and Reset seek.
     */
    private void handleAction(@NonNull VideoAction action) {
        if (action instanceof VideoAction.ShowCalendarDialog) {
            VideoAction.ShowCalendarDialog query = (VideoAction.ShowCalendarDialog) action;
            // The calendar opens at the last seen position in the camera's zone; nothing opens
            // without a camera.
            if (camera != null) {
                PortraitCalendarDialog.newInstance(query.getCameraUid(), currentTime.withZone(camera.getTimeZone()), query.getPlayerInput()).showOnce(getChildFragmentManager());
            }
        } else if (action instanceof VideoAction.SetupCamera) {
            setupCamera((VideoAction.SetupCamera) action);
        } else if (action instanceof VideoAction.StartCamera) {
            startCamera((VideoAction.StartCamera) action);
        } else if (action instanceof VideoAction.OpenManageArchive) {
            VideoAction.OpenManageArchive openManage = (VideoAction.OpenManageArchive) action;
            ManageArchiveActivity.startForCameraIfReady(requireContext(), cameraCache, openManage.getCameraUid());
        } else if (action instanceof VideoAction.HandleBookmarkCreated) {
            VideoAction.HandleBookmarkCreated bookmark = (VideoAction.HandleBookmarkCreated) action;
            ToastKt.showToast(requireContext(), R.string.archive_message_created);
            bookmarksController.showBookmark(bookmark.getBookmark());
        } else if (action instanceof VideoAction.ShowErrorMessage) {
            VideoAction.ShowErrorMessage errorMessage = (VideoAction.ShowErrorMessage) action;
            // Only dialog-type error messages are shown here; others are dropped.
            if (errorMessage.isDialog()) {
                DialogArgsBuilder builder = new DialogArgsBuilder().setMessage(errorMessage.getErrorMessage());
                new BaseDialog().withArgs(builder).showOnce(getChildFragmentManager());
            }
        } else if (action instanceof VideoAction.Dismiss) {
            Intent intent = CamerasIntent.getCamerasIntent(requireContext());
            startActivity(intent);
        } else if (action instanceof VideoAction.Retry) {
            requestRecordAudioPermission();
        } else if (action instanceof VideoAction.Pause) {
            seekToCurrentPosition();
        } else if (action instanceof VideoAction.Close) {
            requestStoragePermission();
        } else if (action instanceof VideoAction.Reload) {
            Context context = getContext();
            if (context != null) {
                IntentUtils.openAppSettings(context);
            }
        } else if (action instanceof VideoAction.ErrorMessage) {
            super.showMessage(((VideoAction.ErrorMessage) action).getErrorMessage());
        } else if (action instanceof VideoAction.UpdateCameraMode) {
            // UpdateCameraMode refreshes playback and announces live mode. RefreshState also
            // updates the labels and archive buttons through updateCamera and refreshes the
            // bookmarks.
            VideoAction.UpdateCameraMode update = (VideoAction.UpdateCameraMode) action;
            this.camera = update.getCamera();
            updatePlaybackState();
            notifyLiveMode();
        } else if (action instanceof VideoAction.RefreshState) {
            VideoAction.RefreshState state = (VideoAction.RefreshState) action;
            this.camera = state.getCamera();
            updateCamera();
            EventsTimelinePresenter bookmarksController = this.bookmarksController;
            if (bookmarksController != null) {
                bookmarksController.refresh();
            }
            updateControls();
        } else if (action instanceof VideoAction.Reset) {
            videoViewModel.seekTo(playerController.getStartSeconds());
        } else if (action instanceof VideoAction.Stop) {
            Intent intent = CamerasIntent.getCamerasIntent(requireContext());
            startActivity(intent);
        } else if (action instanceof VideoAction.SetScreamerToken) {
            applyScreamerToken((VideoAction.SetScreamerToken) action);
        } else if (action instanceof VideoAction.HandleFragmentRequest) {
            VideoAction.HandleFragmentRequest request = (VideoAction.HandleFragmentRequest) action;
            playerListener.onPlayRangeChanged(request);
        } else if (action instanceof VideoAction.Blink) {
            blinkView.blink();
        } else if (action instanceof VideoAction.Back) {
            showInfoMessage(getString(R.string.wrong_page));
        }
    }

    private void handlePtzAction(PtzEffect action) {
        // Effects are ignored while there is no PTZ panel, including the timeline toggle, which
        // doesn't touch the panel.
        PtzControlPanel ptzPanel = this.ptzPanel;
        if (ptzPanel == null) {
            return;
        }
        if (action instanceof ToggleRewindControl) {
            ptzPanel.setRewindVisible(((ToggleRewindControl) action).getShow());
        } else if (action instanceof UpdateTimeControl) {
            ptzPanel.setTotalTime(((UpdateTimeControl) action).getSecondsUntilFinished());
        } else if (action instanceof PanelVisibilityEvent) {
            timeLineController.setTimeLineEnabled(((PanelVisibilityEvent) action).isEnabled());
        }
    }

    private void updateCamera() {
        // Refreshes everything that depends on the camera object: the low-traffic toast, the name
        // label, the back and manage-archive buttons and the save layout, then the playback state.
        CameraType camera = this.camera;
        if (camera == null) {
            return;
        }
        CameraType.LowTrafficMode trafficMode = CameraTypeKt.lowTrafficMode(camera);
        // A toast appears only when the mode changes from a known value. A first value, or one
        // equal to the mode saved before recreation, is just stored. For example null→LIVE shows
        // nothing, while LIVE→ENABLED shows the low_traffic_mode_off text.
        if (lowTrafficMode != trafficMode) {
            if (lowTrafficMode != null) {
                switch (trafficMode) {
                    case ENABLED:
                        ToastKt.showToast(requireContext(), R.string.low_traffic_mode_off);
                        break;
                    case LIVE:
                        ToastKt.showToast(requireContext(), R.string.low_traffic_mode_on);
                        break;
                    default:
                        break;
                }
            }
            lowTrafficMode = trafficMode;
        }

        if (cameraNameText != null) {
            cameraNameText.setText(camera.getName());
            cameraNameText.requestLayout();
        }

        // Going back is enabled only when the input is available and archive viewing is allowed.
        // The manage-archive button shows for owners with tariff permission when the cloud input
        // isn't in its normal state.
        boolean inNormalState = isInputAvailable(camera, cameraCache.getCurrentTime(), cameraCache.playerInput);
        boolean canWatch = inNormalState && PermissionChecks.canWatchArchive(cameraCache);
        ViewUtils.setViewsEnabled(canWatch, backView);
        if (manageArchiveButton != null) {
            boolean show = !inNormalState && camera.isOwnerPermission() && PermissionChecks.canManageCameraTariff(cameraCache);
            manageArchiveButton.setVisibility(show ? View.VISIBLE : View.GONE);
        }

        if (saveLayout != null) {
            boolean gone = !canWatch || !videoViewModel.getState().getValue().isEnabled();
            saveLayout.setVisibility(gone ? View.GONE : View.VISIBLE);
        }

        updatePlaybackState();
        // Live mode is announced only while isPlaying is true.
        if (playerController.isPlaying()) {
            notifyLiveMode();
        }
    }

    private void setupCamera(@NonNull VideoAction.SetupCamera action) {
        // The uid is copied even when null. Controllers, player loading and the zone of the shared
        // date formats are set up only for a non-null uid.
        CameraType cameraType = action.getCameraType();
        camera = cameraType;
        cameraUid = cameraType.getUid();

        if (cameraType.getUid() != null) {
            initControllers(cameraType.getUid());
            toolbar.setTitle(cameraType.getName());

            playerController.loadCamera(cameraCache, cameraType);

            TimeZone timeZone = cameraType.getTimeZone().toTimeZone();
            monthFormat.setTimeZone(timeZone);
            dayFormat.setTimeZone(timeZone);

            ptzViewModel.setCamera(cameraType, playerController.isPlaying(), true, false);
        }
    }

    private void startCamera(VideoAction.StartCamera action) {
        // Ignored until initControllers has built every controller. The timeline's second argument
        // is true when there is no start time, and orientation is applied after updateCamera.
        if (!isFragmentReady()) {
            return;
        }
        DateTime time = action.getPositionDateTime();
        playerController.setStartTime(action.getStartDateTime());
        videoScreenController.setPosition(time);
        prevNextController.setPosition(time);
        timeLineController.setPosition(time, action.getStartDateTime() == null);
        bookmarksController.applyTime(time);
        updateCamera();
        applyOrientation(getResources().getConfiguration().orientation);
    }

    /**
     * Shows the day and month of the position shown again, in the camera's time zone (the month
     * names may have changed while the screen was stopped).
     */
    private void updateDayFormats() {
        CameraType camera = this.camera;
        if (camera != null && dayText != null && monthText != null) {
            Date date = currentTime.withZone(camera.getTimeZone()).toDate();
            dayText.setText(dayFormat.format(date));
            monthText.setText(monthFormat.format(date).toLowerCase());
        }
    }

    /**
     * Public entry for a new start. It re-arms auto-start and resets the speed to 1.0; a null
     * position means no explicit start.
     */
    public void setPlaybackStart(@Nullable Double position) {
        playRequested = true;
        playbackSpeed = 1.0;
        startTime = position;
    }

    private void updatePlaybackState() {
        CameraType pttCamera = camera;
        // The PTT views show only for an online camera owned by the user with the PTT capability.
        // The touch variant also needs the video screen controller to report playing.
        if (pttButton != null && pttTouchButton != null && pttCamera != null) {
            if (pttCamera.isOwnerPermission() && Boolean.TRUE.equals(pttCamera.isOnline()) &&
                    pttCamera.getCaps() != null && Boolean.TRUE.equals(pttCamera.getCaps().getPtt())) {
                pttButton.setVisibility(View.VISIBLE);
                pttTouchButton.setEnabled(true);
                pttTouchButton.setVisibility(videoScreenController != null && videoScreenController.isPlaying() ? View.VISIBLE : View.GONE);
            } else {
                pttButton.setVisibility(View.GONE);
                pttTouchButton.setEnabled(false);
                pttTouchButton.setVisibility(View.GONE);
            }
        }

        if (playerController != null && pttCamera != null) {
            // Three-way choice: false stops, true plays, null leaves the player alone. A
            // non-ALWAYS_ON camera with isPlaying true stops, an offline camera always stops, and
            // a requested start on a player that is neither ready nor loaded plays.
            Boolean playRequest = null;
            if (!CameraType.ModeEnum.ALWAYS_ON.equals(pttCamera.getMode()) && playerController.isPlaying()) {
                playRequest = false;
            } else if (playRequested && !playerController.isReady() && !playerController.isLoaded()) {
                playRequest = true;
            }
            if (isCameraOffline()) {
                playRequest = false;
            }
            if (playRequest != null) {
                if (playRequest) {
                    playerController.play();
                } else {
                    playRequested = false;
                    playerController.stopPlayback();
                }
            }
        }
        updateControls();
    }

    private void updateSpeedState() {
        // Enables the capture button only for a start position above 0 seconds, and touches the
        // view only when that flag changes.
        Double seconds = playerController.getStartSeconds();
        boolean show = seconds != null && seconds > 0;
        if (captureButton.isEnabled() != show) {
            ViewUtils.setViewsEnabled(show, captureButton);
        }
    }

    private void updateControls() {
        // Skipped until a camera exists, the view is present and every controller is built. Here
        // pttAvailable is true when the input is available and archive viewing is permitted; it
        // gates the speed pickers, navigation and timeline.
        CameraType camera = this.camera;
        if (camera == null) {
            return;
        }

        if (getView() == null || !isFragmentReady()) {
            return;
        }

        boolean isPlaying = playerController.isPlaying();
        boolean inNormalState = isInputAvailable(camera, cameraCache.getCurrentTime(), cameraCache.playerInput);
        boolean pttAvailable = false;
        if (inNormalState && PermissionChecks.canWatchArchive(cameraCache)) {
            pttAvailable = true;
        }
        // Checks the visible option whose tag is within 0.01 of playbackSpeed; for example 1.999
        // matches tag "2". With no match every option is unchecked and the label reads normal
        // speed.
        if (speedGroup != null) {
            if (speedOptions != null) {
                boolean found = false;
                NumberFormat format = NumberFormat.getNumberInstance(Locale.US);
                for (int i = 0; i < speedOptions.getChildCount(); i++) {
                    View child = speedOptions.getChildAt(i);
                    if (child.getVisibility() == View.VISIBLE && child instanceof Checkable) {
                        Object tag = child.getTag();
                        if (tag instanceof String) {
                            try {
                                double value = format.parse((String) tag).doubleValue();
                                if (Math.abs(playbackSpeed - value) < 0.01) {
                                    ((Checkable) child).setChecked(true);
                                    if (speedLabel != null && child instanceof TextView) {
                                        speedLabel.setText(((TextView) child).getText());
                                    }
                                    found = true;
                                    break;
                                }
                            } catch (Throwable e) {
                                // ignore
                            }
                        }
                    }
                }

                if (!found) {
                    for (int i = 0; i < speedOptions.getChildCount(); i++) {
                        View child = speedOptions.getChildAt(i);
                        if (child instanceof Checkable) {
                            Checkable checkable = (Checkable) child;
                            if (checkable.isChecked()) {
                                checkable.setChecked(false);
                            }
                        }
                    }
                    if (speedLabel != null) {
                        speedLabel.setText(R.string.video_speed_normal);
                    }
                }
            }
            // The speed picker shows only when archive viewing is available and the player isn't
            // both ready and playing.
            speedGroup.setVisibility(pttAvailable && (!playerController.isReady() || !isPlaying) ? View.VISIBLE : View.GONE);
        }

        // The second speed group follows the same rules as the first.
        if (speedGroup2 != null) {
            if (speedOptions2 != null) {
                boolean found = false;
                NumberFormat format = NumberFormat.getNumberInstance(Locale.US);
                for (int i = 0; i < speedOptions2.getChildCount(); i++) {
                    View child = speedOptions2.getChildAt(i);
                    if (child.getVisibility() == View.VISIBLE && child instanceof Checkable) {
                        Object tag = child.getTag();
                        if (tag instanceof String) {
                            try {
                                double value = format.parse((String) tag).doubleValue();
                                if (Math.abs(playbackSpeed - value) < 0.01) {
                                    ((Checkable) child).setChecked(true);
                                    if (speedLabel2 != null && child instanceof TextView) {
                                        speedLabel2.setText(((TextView) child).getText());
                                    }
                                    found = true;
                                    break;
                                }
                            } catch (Throwable e) {
                                // ignore
                            }
                        }
                    }
                }

                if (!found) {
                    for (int i = 0; i < speedOptions2.getChildCount(); i++) {
                        View child = speedOptions2.getChildAt(i);
                        if (child instanceof Checkable) {
                            Checkable checkable = (Checkable) child;
                            if (checkable.isChecked()) {
                                checkable.setChecked(false);
                            }
                        }
                    }
                    if (speedLabel2 != null) {
                        speedLabel2.setText(R.string.video_speed_normal);
                    }
                }
            }
            speedGroup2.setVisibility(pttAvailable && (!playerController.isReady() || !isPlaying) ? View.VISIBLE : View.GONE);
        }

        // Three layouts. An offline camera shows the offline banner with navigation off. A
        // non-ALWAYS_ON camera with isPlaying true ties the calendar to the transmission
        // permission. Otherwise the controls depend on whether the player is ready.
        if (isCameraOffline()) {
            calendarButton.setVisibility(View.GONE);
            recordingController.setShown(false);
            liveButton.setEnabled(false);
            offlineText.setText(getString(R.string.offline_label, CameraTypeKt.getOfflineSince(camera)));
            offlineView.setVisibility(View.VISIBLE);
            ptzPanelController.hideOpts();
            ptzPanelController.setShown(false);
            videoScreenController.hideControls();
            videoScreenController.setLocked(false);
            videoScreenController.setNavigationEnabled(false);
            prevNextController.unsubscribe();
            prevNextController.setControlsEnabled(false);

        } else if (!CameraType.ModeEnum.ALWAYS_ON.equals(camera.getMode()) && isPlaying) {
            calendarButton.setVisibility(PermissionChecks.canManageCameraTransmission(cameraCache) ? View.VISIBLE : View.GONE);
            recordingController.setShown(false);
            liveButton.setEnabled(false);
            offlineView.setVisibility(View.GONE);
            ptzPanelController.hideOpts();
            ptzPanelController.setShown(false);
            videoScreenController.hideControls();
            videoScreenController.setLocked(false);
            videoScreenController.setNavigationEnabled(false);
            prevNextController.unsubscribe();
            prevNextController.setControlsEnabled(false);

        } else {
            // A ready player shows the PTZ toggles, and the live and recording controls only when
            // not playing. A player that isn't ready locks the video screen controls.
            boolean isStarted = playerController.isReady();
            calendarButton.setVisibility(View.GONE);
            offlineView.setVisibility(View.GONE);
            if (isStarted) {
                if (archiveButton != null) {
                    archiveButton.setEnabled(true);
                    archiveButton.setVisibility(View.GONE);
                }
                recordingController.setShown(!isPlaying);
                liveButton.setEnabled(!isPlaying);
                ptzPanelController.showSecond();
                ptzPanelController.setShown(true);
                videoScreenController.setControlsVisible(isPlaying);
                videoScreenController.setLocked(!isPlaying);
                prevNextController.setNavHidden(isPlaying);
            } else {
                recordingController.setShown(true);
                liveButton.setEnabled(true);
                ptzPanelController.hideOpts();
                ptzPanelController.setShown(true);
                videoScreenController.hideControls();
                prevNextController.unsubscribe();
                videoScreenController.setLocked(true);
            }

            videoScreenController.setNavigationEnabled(pttAvailable);
            prevNextController.setControlsEnabled(pttAvailable);
        }

        videoScreenController.setTimelineEnabled(pttAvailable);

        timeLineController.setTimeLineEnabled(pttAvailable);

        // Cameras with tariff options and low-traffic mode enabled swap the recording control for
        // the low-traffic buttons, whose selected state follows getLowTrafficModeLive. Otherwise
        // the low-traffic buttons and the live button are hidden.
        if (camera.getTariffOptions() != null && Boolean.TRUE.equals(camera.getLowTrafficModeEnabled())) {
            boolean isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
            recordingController.setVisibility(View.GONE);
            lowTrafficButton.setVisibility(View.VISIBLE);
            lowTrafficButton.setEnabled(isPlaying);
            lowTrafficButton.setSelected(Boolean.TRUE.equals(camera.getLowTrafficModeLive()));
            lowTrafficLiveButton.setEnabled(isPlaying);
            lowTrafficLiveButton.setSelected(Boolean.TRUE.equals(camera.getLowTrafficModeLive()));
            lowTrafficLiveButton.setVisibility((isPlaying && videoScreenController.isPlaying()) ? View.VISIBLE : View.GONE);
            liveButton.setVisibility(isPortrait && recordingController.isEnabled() ? View.VISIBLE : View.GONE);

        } else {
            recordingController.setVisibility(View.VISIBLE);
            lowTrafficButton.setVisibility(View.GONE);

            lowTrafficLiveButton.setEnabled(false);
            lowTrafficLiveButton.setVisibility(View.GONE);
            liveButton.setVisibility(View.GONE);
        }

        updateSpeedState();
    }

    private void saveState() {
        // Persists the start position and timeline preferences and shuts the controllers down; it
        // is skipped entirely when no camera was loaded.
        if (camera != null) {
            playerController.setErrorListener(null);
            // The position is kept only while isPlaying is false; otherwise null is stored, so the
            // next load starts without a position.
            startTime = playerController.isPlaying() ? null : playerController.getStartSeconds();
            AppPreferences2.setStartTime(startTime);
            TimeLinePreferences prefs = timeLineController.getPreferences();
            if (prefs != null) {
                AppPreferences2.setPortraitPreferences(prefs);
            }

            // Clears every notifier listener. A new position listener is created only in
            // onViewCreated.
            eventNotifier.clearListeners();
            resetDayStatic(playerListener);

            playerController.stopPlayback();
            videoScreenController.savePreferences();
            prevNextController.release();

            timeLineController.clearCache();
            timeLineController.clearCaches();
            bookmarksController.cancelLoads();
        }
    }

    private void initControllers(@NonNull String uid) {
        // Builds every camera-bound controller for the uid and binds it to the root view. Before
        // the view exists it does nothing, which leaves isFragmentReady false.
        View root = getView();
        if (root == null) {
            return;
        }

        uiController = new OverlayController(eventNotifier, ptzPanelController, this);

        // The recording controller is created once and reused; the others are replaced on every
        // call.
        if (recordingController == null) {
            recordingController = new LiveButtonController(eventNotifier, true);
        }

        com.octo.android.robospice.SpiceManager manager = getSpiceManager();
        videoScreenController = new VideoScreenController(camerasApi, cameraCache, cacheManager, eventCache, eventNotifier, manager, uid,
                cameraEventsInteractor, fragmentsInteractor, cameraImageRequestFactory, imageLoader);
        prevNextController = new PrevNextController(cameraCache, eventCache, eventNotifier, uid, cameraEventsInteractor,
                cameraImageRequestFactory, imageLoader);
        timeLineController = new TimeLineController(camerasApi, cameraCache, cacheManager, eventCache, eventNotifier, manager, uid, 1, fragmentsInteractor);
        bookmarksController = new EventsTimelinePresenter(requireContext(), camerasApi, cameraCache, eventCache, eventNotifier, uid, cameraImageRequestFactory, imageLoader);

        // Bind views
        uiController.bind(playerController, root);
        videoScreenController.bind(root, this);
        prevNextController.bindViews(root, R.id.prev, R.id.next);
        timeLineController.bindViews(root, R.id.current_day);
        bookmarksController.bind(root, this);
        recordingController.bind(root, R.id.record);
    }

    private boolean isFragmentReady() {
        // True only after initControllers has run with a view. updateControls and startCamera wait
        // for it.
        return playerController != null
                && videoScreenController != null
                && prevNextController != null
                && timeLineController != null
                && bookmarksController != null;
    }

    private void showQuickHelp() {
        // The help view becomes visible when the fade starts, so it stays hidden until the delayed
        // task runs.
        YoYo.with(Techniques.FadeIn).duration(300).onStart(this::onQuickHelpFadeIn).playOn(quickHelp);
    }

    private void onQuickHelpFadeIn(Animator animator) {
        ViewUtils.showViews(quickHelp);
    }

    private void showCloudArchiveButton() {
        // All of these must hold: bookmark permission, the VIOLET kind, ownership, the cloud input
        // in its no-archive state, an enabled button and a positive start position.
        CameraType camera = this.camera;
        if (camera == null || archiveButton == null) {
            return;
        }
        if (PermissionChecks.canCreateBookmarks(cameraCache) &&
                camera.getKind() == CameraType.KindEnum.VIOLET && camera.isOwnerPermission() &&
                camera.isInNoArchiveState(cameraCache.getCurrentTime()) &&
                cameraCache.playerInput == PlayerInput.CLOUD &&
                archiveButton.isEnabled()) {
            Double startSeconds = playerController.getStartSeconds();
            if (startSeconds != null && startSeconds > 0) {
                archiveButton.setVisibility(View.VISIBLE);
            }
        }
    }

    private void seekToCurrentPosition() {
        // Null, zero or negative positions are ignored.
        Double startSeconds = playerController.getStartSeconds();
        if (startSeconds != null && startSeconds > 0) {
            videoViewModel.jumpTo(startSeconds);
        }
    }

    private void switchInput(PlayerInput input) {
        // Selects the input, drops the timeline cache, announces live mode, restarts the player,
        // then shows the input's one-time flashbar.
        videoViewModel.selectInput(input);
        timeLineController.clearCache();
        notifyLiveMode();

        playerController.startPlayer();
        showInputFlashbar(input);
    }

    private void applyScreamerToken(@NonNull VideoAction.SetScreamerToken action) {
        // update parameters
        if (playerController != null) {
            playerController.setToken2(action.getStreamerToken());
            playerController.setUserToken(action.getUToken());
            playerController.startPlayer();
        }
    }

    private void onPlaybackStarted() {
        // Reapplies the chosen speed, refreshes the controls, resets the inactivity timer,
        // rechecks connectivity and tells PTZ whether isPlaying is true.
        playerController.setSpeed2(playbackSpeed);
        updateControls();
        inactivityTimer.reset();
        connectivityWatchdog.checkConnectivity();
        ptzViewModel.setLive(playerController.isPlaying());
    }

    private boolean isCameraOffline() {
        // A zero offlineSince means online. Otherwise the camera counts as offline when isPlaying
        // is true or when either player position has reached offlineSince. With offlineSince 1000,
        // a start of 1200 gives true and 900 gives false.
        CameraType camera = this.camera;
        boolean result = false;
        if (camera != null) {
            Double offlineSince = camera.getOfflineSince();
            if (offlineSince.doubleValue() != 0.0) {
                if (playerController.isPlaying()) {
                    return true;
                }

                Double head = playerController.getStart2();
                if (head != null && head >= offlineSince) {
                    return true;
                }

                Double start = playerController.getStartSeconds();
                if (start != null && start >= offlineSince) {
                    result = true;
                }
            }
        }

        return result;
    }

    private void notifyLiveMode() {
        // Same live-mode dispatch as the go-live button, stamped with the current time.
        eventNotifier.dispatch(DateTime.now(), OnPlayPositionChangedListener.PositionAction.LIVE_MODE,
                OnPlayPositionChangedListener.ActionFlag.LIVE);
    }

    private void onToolbarFadeIn(View target, Animator animator) {
        // Runs at the start of the save item's fade-in; the title is cleared so the save controls
        // take the toolbar.
        if (toolbar != null) {
            toolbar.setTitle(null);
        }
        ViewUtils.showViews(target);
    }

    private void togglePttQuickHelp(boolean isVisible) {
        // The help view lives on the window root and is found by its id. An existing one is
        // removed before a new one is added, and the video screen controller is told about each
        // add and removal.
        View root = getView();
        if (root == null) {
            return;
        }

        View rootView = root.getRootView();
        if (!(rootView instanceof ViewGroup)) {
            return;
        }

        ViewGroup rootView2 = (ViewGroup) rootView;
        View quickHelp = rootView2.findViewById(R.id.puv_ptt_help);
        if (isVisible) {
            // remove the previous helper
            if (quickHelp != null) {
                quickHelp.setOnClickListener(null);
                rootView2.removeView(quickHelp);
                videoScreenController.onPttHelpHidden();
            }

            // add helper
            PTTQuickHelpView view = new PTTQuickHelpView(getContext());
            view.setOnClickListener(this::onQuickHelpClick);
            rootView2.addView(view);
            videoScreenController.onPttHelpShown();
        } else {
            // remove helper
            if (quickHelp != null) {
                quickHelp.setOnClickListener(null);
                rootView2.removeView(quickHelp);
                videoScreenController.onPttHelpHidden();
            }
        }
    }

    private void requestStoragePermission() {
        // Granting seeks to the current position. A permanent denial shows a dialog that offers
        // app settings.
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        PermissionRequester.withActivity(activity)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withCallback(this::onStorageGranted)
                .onForeverDenied(this::onStorageDenied)
                .request();
    }

    private void requestRecordAudioPermission() {
        // A grant does nothing, a plain denial calls setRecordingAllowed(false), and a permanent
        // denial calls setRecordingAllowed(true).
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        PermissionRequester.withActivity(activity)
                .permissions(Manifest.permission.RECORD_AUDIO)
                .withCallback(this::onRecordGranted)
                .onDenied(this::onRecordDenied)
                .onForeverDenied(this::onRecordRationale)
                .request();
    }

    /**
     * The level field is shown when a fade-in starts and hidden when a fade-out ends, so it stays
     * visible for the whole fade.
     */
    private void onLevelFadeStart(boolean isButtons, Animator animator) {
        if (isButtons) {
            ViewUtils.showViews(levelEditText);
        }
    }

    private void onLevelFadeEnd(boolean isButtons, Animator animator) {
        if (!isButtons) {
            ViewUtils.hideViews(levelEditText);
        }
    }

    private void onPtzFadeStart(boolean isVisible, Animator animator) {
        // setAnimated brackets the fade, so onAction and video taps leave the panel alone while it
        // moves.
        ptzPanel.setAnimated(true);
        if (isVisible) {
            ViewUtils.showViews(ptzPanel);
        }
    }

    private void onPtzFadeEnd(boolean isVisible, Animator animator) {
        ptzPanel.setAnimated(false);
        if (!isVisible) {
            ViewUtils.hideViews(ptzPanel);
        }
    }

    /**
     * Receives isShown; the top controls appear at fade start only when the panel is hidden.
     */
    private void onTopFadeStart(boolean showSave, Animator animator) {
        if (!showSave) {
            ViewUtils.showViews(controlsLayout);
        }
    }

    /**
     * Called with (showSave, isShown); the top controls hide at the end when either is true.
     */
    private void onTopFadeEnd(boolean isButtons, boolean showSave, Animator animator) {
        if (isButtons || showSave) {
            ViewUtils.hideViews(controlsLayout);
        }
    }

    /**
     * Called with (showSave, isShown); the bottom layout appears only for a shown panel with no
     * name being edited.
     */
    private void onBottomFadeStart(boolean isButtons, boolean showSave, Animator animator) {
        if (!isButtons && showSave) {
            ViewUtils.showViews(bottomLayout);
        }
    }

    /**
     * Hides the bottom layout at the end whenever a name is being edited or the panel is hidden.
     */
    private void onBottomFadeEnd(boolean isButtons, boolean showSave, Animator animator) {
        if (isButtons || !showSave) {
            ViewUtils.hideViews(bottomLayout);
        }
    }

    /**
     * The speed group and the options container move opposite to the PTZ panel: they are shown
     * when a fade-in starts while the panel hides, and hidden when a fade-out ends while it shows.
     */
    private void onSpeedFadeStart(boolean isVisible, Animator animator) {
        if (!isVisible) {
            ViewUtils.showViews(speedGroup);
        }
    }

    private void onSpeedFadeEnd(boolean isVisible, Animator animator) {
        if (isVisible) {
            ViewUtils.hideViews(speedGroup);
        }
    }

    private void onOptionsFadeStart(boolean isVisible, Animator animator) {
        if (!isVisible) {
            ViewUtils.showViews(ptzContainer);
        }
    }

    private void onOptionsFadeEnd(boolean isVisible, Animator animator) {
        if (isVisible) {
            ViewUtils.hideViews(ptzContainer);
        }
    }

    /**
     * Given to VideoPlayerController in onCreateView as its stop callback.
     */
    private void stopVideoRequest() {
        videoViewModel.onStopRequested();
    }

    /**
     * Both low-traffic buttons share this handler; the view model decides the new mode.
     */
    private void onLowTrafficClick(View v) {
        videoViewModel.toggleLowTrafficMode();
    }

    /**
     * Capture only seeks through seekToCurrentPosition, which needs a positive position.
     */
    private void onCaptureClick(View v) {
        seekToCurrentPosition();
    }

    private void onInputClick(PlayerInput input, View v) {
        switchInput(input);
    }

    /**
     * Tapping the PTT help view turns PTT off.
     */
    private void onQuickHelpClick(View v) {
        videoViewModel.setPttActive(false);
    }

    private void onGoLiveClick(View v) {
        videoViewModel.goLive();
    }

    /**
     * Wired to the calendar button in onCreateView.
     */
    private void onSettingsClick(View v) {
        videoViewModel.openSettings();
    }

    /**
     * The dialog button handlers below each forward to one view model call; the dialog and button
     * index are unused.
     */
    private void onReloadClick(DialogInterface dialog, int which) {
        videoViewModel.reloadVideo();
    }

    private void onDismissClick(DialogInterface dialog, int which) {
        videoViewModel.dismiss();
    }

    private void onRetryClick(DialogInterface dialog, int which) {
        videoViewModel.reloadVideo();
    }

    private void onOpenArchiveClick(DialogInterface dialog, int which) {
        videoViewModel.openArchive();
    }

    private void onNotNowClick(DialogInterface dialog, int which) {
        videoViewModel.clearError();
    }

    private void onAcknowledgeClick(DialogInterface dialog, int which) {
        videoViewModel.clearError();
    }

    private void onDismissMessageClick(DialogInterface dialog, int which) {
        videoViewModel.clearError();
    }

    private void onBackClick(View v) {
        goBack();
    }

    /**
     * Non-cloud inputs always count as available. The cloud input needs the camera to be in its
     * normal state at now.
     */
    private boolean isInputAvailable(@NonNull CameraType camera, double now, PlayerInput input) {
        return input != PlayerInput.CLOUD || camera.isInNormalState(now);
    }

    /**
     * Attached to the save item's image when its fade-in ends.
     */
    private void onResetZoomClick(View v) {
        ptzViewModel.flashPendingFlags();
    }

    private void stopVideo() {
        videoViewModel.stopVideo();
    }

    /**
     * Attached to the save label when its fade-in ends; passes the level field's current text to
     * PTZ.
     */
    private void onSendClick(View v) {
        ptzViewModel.onClickSaveInMenu(levelEditText.getText());
    }

    private void clearError(DialogInterface dialog, int which) {
        videoViewModel.clearError();
    }

    private void openAppSettings(DialogInterface dialog, int which) {
        IntentUtils.openAppSettings(requireContext());
    }

    private static void onIgnoreClick(DialogInterface dialogInterface, int which) {
        // ignore
    }

    /**
     * The static fade helpers below only show or hide a view, or remove its click listener, at one
     * end of a YoYo animation.
     */
    private static void hideViewOnEnd(View view, Animator animator) {
        ViewUtils.hideViews(view);
    }

    private static void showViewOnStart(View view, Animator animator) {
        ViewUtils.showViews(view);
    }

    private static void clearClickOnStart(View view, Animator animator) {
        view.setOnClickListener(null);
    }

    private static void clearSecondClickOnStart(View view, Animator animator) {
        view.setOnClickListener(null);
    }

    /**
     * Restores the camera title and the live and settings items once the save item has faded out.
     */
    private void onFadeOutEnd(CameraType camera, MenuItem liveMenu, MenuItem archiveMenu, Animator animator) {
        if (camera != null && toolbar != null) {
            toolbar.setTitle(camera.getName());
        }
        liveMenu.setVisible(videoViewModel.getState().getValue().isEnabled());
        archiveMenu.setVisible(true);
    }

    private void onFadeInEndReset(View imageView, Animator animator) {
        imageView.setOnClickListener(this::onResetZoomClick);
    }

    private void onFadeInEndSend(View labelView, Animator animator) {
        labelView.setOnClickListener(this::onSendClick);
    }

    /**
     * The permission callbacks below receive the affected permissions, which they don't use.
     */
    private void onRecordGranted(List<String> permission) {
        // do nothing
    }

    private void onRecordDenied(List<String> permission) {
        videoViewModel.setRecordingAllowed(false);
    }

    private void onRecordRationale(List<String> permission) {
        videoViewModel.setRecordingAllowed(true);
    }

    private void onStorageGranted(List<String> permission) {
        seekToCurrentPosition();
    }

    private void onStorageDenied(List<String> permission) {
        // Non-cancelable dialog: one button opens app settings, and the other only closes it.
        new AlertDialog.Builder(requireContext(), R.style.AppTheme_AlertDialogStyle)
                .setCancelable(false)
                .setMessage(R.string.app_permission_storage_2)
                .setPositiveButton(R.string.open_settings, (dialog, which) -> {
                    openAppSettings(dialog, which);
                })
                .setNegativeButton(R.string.no_thanks, (dialog, which) -> {
                    onIgnoreClick(dialog, which);
                }).show();
    }

    @NonNull
    private static String formatSpeed(double speed) {
        String result = String.format(Locale.getDefault(), "%g", speed);
        // strip trailing zeros and non-digit characters
        char[] chars = result.toCharArray();
        int sep = 0;
        while (sep < chars.length && Character.isDigit(chars[sep])) {
            sep++;
        }
        int i = chars.length - 1;
        while (i >= sep && (!Character.isDigit(chars[i]) || chars[i] == '0')) {
            i--;
        }
        return result.substring(0, i + 1) + "x";
    }

    private void showInputFlashbar(PlayerInput input) {
        // Any bar currently held is passed to c() and dropped first, even when this input's
        // message was already shown and nothing replaces it.
        if (flashbar != null) {
            flashbar.c();
            flashbar = null;
        }
        if (Boolean.TRUE.equals(shownFlashbars.get(input))) {
            return;
        }

        flashbar = new Flashbar.Builder(requireActivity())
                .R0(playerView)
                .A0(Flashbar.Gravity.TOP)
                .D0(PlayerInputMessagesKt.getArchiveSourceMessage(input))
                .E0(ContextCompat.getColor(requireContext(), R.color.white))
                .F0(14.0F)
                .a(R.drawable.widget_border_bottom)
                .c(false)
                .h()
                .I0(getString(R.string.not_now).toUpperCase(Locale.getDefault()))
                .J0(R.color.tips_blur_color)
                .H0(Flashbar::c)
                .B0(ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_drop_down_white_24dp))
                .C0(0, null)
                .S0()
                .b();
        flashbar.h();

        // The input is marked only after the bar is built and h() is called.
        shownFlashbars.put(input, Boolean.TRUE);
    }


    /**
     * Static helper that clears the listener's day window.
     */
    private static void resetDayStatic(PlayerListener listener) {
        listener.resetDay();
    }

    /**
     * Receives the player's error events and owns the day window for archive range stepping.
     * currentDay is null until the first qualifying event after a reset.
     */
    private class PlayerListener implements VideoPlayer.ErrorListener {
        private DateTime currentDay;

        private void advanceDay() {
            // Sends a one-day range starting at currentDay and moves currentDay to its end. For
            // example, currentDay Mon 10:00 sends Mon 10:00–Tue 10:00 and leaves Tue 10:00.
            // Callers ensure currentDay is non-null.
            DateTime day = currentDay;
            DateTime nextDay = currentDay = day.plusDays(1);
            TimeRange range = new TimeRange(day, nextDay);
            videoViewModel.setRange(range);
        }

        /**
         * Only the first call after a reset records the day and starts advancing. Later calls do
         * nothing until resetDay clears currentDay. The check, set and advanceDay all happen under
         * the lock.
         */
        private void tryAdvanceDay(DateTime dateTime) {
            boolean jumpDay = true;
            synchronized (this) {
                if (currentDay == null) {
                    currentDay = dateTime;
                } else {
                    jumpDay = false;
                }
                if (jumpDay) {
                    advanceDay();
                }
            }
        }

        private synchronized void resetDay() {
            // Synchronized like the check in tryAdvanceDay, so a reset can't interleave with
            // opening a window.
            currentDay = null;
        }

        @Override
        public void onError2(VideoPlayer player, int what, int extra) {
            // Routes player events by their what/extra pairs. Some are posted to the main thread
            // for recovery, one announces live mode, one may open a day window, three under 200
            // show error messages, and any other extra under 100 reports a player error. Unlisted
            // what values are ignored.
            switch (what) {
                case 27: {
                    if (extra == -112) {
                        mainHandler.post(this::onPlayerTimeout);
                    }
                    break;
                }
                case 100: {
                    switch (extra) {
                        case 1:
                            notifyLiveMode();
                            break;
                        case 8193:
                            // Opens a day window only when isPlaying is false and the player's
                            // position is above 0.1 seconds.
                            if (!playerController.isPlaying()) {
                                Double start = playerController.getStart2();
                                if (start != null && start > 0.1) {
                                    tryAdvanceDay(DateTimeUtils.toDateTime(start));
                                }
                            }
                            break;
                        case 16394:
                            mainHandler.post(this::onPlayerSeekDone);
                            break;
                        default:
                            videoViewModel.onPlayerError();
                            break;
                    }
                    break;
                }
                case 200: {
                    switch (extra) {
                        case -8193:
                            showMessageRes(R.string.player_error_converting);
                            break;
                        case -4098:
                            showMessageRes(R.string.player_error_update_prefs);
                            break;
                        case -4097:
                            showMessageRes(R.string.player_error_play_failed);
                            break;
                        default:
                            break;
                    }
                    break;
                }
                default:
                    break;
            }
        }

        /**
         * On success with a day window open, the first fragment whose since exceeds 0.1 becomes
         * the navigation target and the window closes. With no such fragment, the window moves a
         * day forward while its end is still in the past, and closes otherwise. A failed request
         * closes the window.
         */
        final void onPlayRangeChanged(@NonNull VideoAction.HandleFragmentRequest action) {
            // jump to the first fragment that has a start time
            if (action.isSuccess()) {
                if (currentDay != null && action.getCameraFragmentList() != null) {
                    double since = 0;
                    for (CameraFragmentType item : action.getCameraFragmentList()) {
                        Double itemSince = item.getSince();
                        if (itemSince > 0.1) {
                            since = itemSince;
                            break;
                        }
                    }

                    if (since > 0.1) {
                        resetDay();
                        eventNotifier.dispatch(DateTimeUtils.toDateTime(since), OnPlayPositionChangedListener.PositionAction.NAVIGATION,
                                OnPlayPositionChangedListener.ActionFlag.NONE);

                    } else {
                        if (currentDay.isBeforeNow()) {
                            advanceDay();
                        } else {
                            resetDay();
                        }
                    }
                }
            } else {
                playerListener.resetDay();
            }
        }


        /**
         * Timeout and seek completion both ask the view model to recover, on the main thread.
         */
        private void onPlayerTimeout() {
            videoViewModel.recover();
        }

        private void onPlayerSeekDone() {
            videoViewModel.recover();
        }
    }
}
