/*
 * Drives the landscape video screen by pairing a timeline, prev/next navigation and a
 * live-notification button with the player and overlay widgets. The constructor builds the three
 * sub-controllers over the same camera id, caches and event notifier, and bind() then attaches
 * them and the rest to views. Later calls fan one screen state out to several parts, such as mode,
 * position, lock or visibility. bind() must run before any other method, because the player, blur
 * view, overlay buttons and toggle are only found there and stay null until then.
 * savePreferences() stores the timeline settings and then releases caches and subscriptions.
 */
package ru.quadenex.videocomfort.screens.video;

import android.content.res.Configuration;
import android.view.View;

import androidx.annotation.NonNull;

import com.octo.android.robospice.SpiceManager;

import io.swagger.server.api.UsercamerasApi;

import org.joda.time.DateTime;

import ru.quadenex.core.utils.ViewUtils;
import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.screens.video.timeline.TimeLineView;
import ru.quadenex.videocomfort.widget.ToggleImageButton;

import unnamed.AppPreferences2;
import unnamed.CacheManager;
import unnamed.CameraCache;
import unnamed.CameraEventsInteractor;
import unnamed.CameraImageRequestFactory;
import unnamed.EventCacheStore;
import unnamed.FragmentsInteractor;
import unnamed.GlideImageLoader;

class VideoScreenController {
	private TimeLineController timeLine;
	private PrevNextController prevNextController;
	private LiveButtonController notificationController;
	private PlayerUI playerView;
	private ToggleButtons overlayControls;
	private ToggleImageButton toggleButton;
	private View hiddenView;

	VideoScreenController(@NonNull UsercamerasApi usercamerasApi, @NonNull CameraCache cameraCache,
	                      @NonNull CacheManager cacheManager, @NonNull EventCacheStore eventCacheStore,
	                      @NonNull EventNotifier eventNotifier, @NonNull SpiceManager spiceManager,
	                      @NonNull String cameraId, @NonNull CameraEventsInteractor eventsInteractor,
	                      @NonNull FragmentsInteractor fragmentsInteractor,
	                      @NonNull CameraImageRequestFactory requestFactory,
	                      @NonNull GlideImageLoader glideImageLoader) {
		// The timeline is fixed to landscape orientation, which matches setPosition() and
		// savePreferences() reading and writing the landscape preferences.
		timeLine = new TimeLineController(usercamerasApi, cameraCache, cacheManager, eventCacheStore,
				eventNotifier, spiceManager, cameraId, Configuration.ORIENTATION_LANDSCAPE, fragmentsInteractor);
		prevNextController = new PrevNextController(cameraCache, eventCacheStore, eventNotifier, cameraId,
				eventsInteractor, requestFactory, glideImageLoader);
		notificationController = new LiveButtonController(eventNotifier, false);
	}

	/**
	 * Must be called once before the other methods, because it assigns every view field they
	 * dereference.
	 */
	void bind(View view, ToggleButtons.Listener toggleListener) {
		playerView = view.findViewById(R.id.video_screen_player_view);

		timeLine.bindViews(view, R.id.timeline_tztl_timeline, R.id.timeline_tztl_selected_view);

		prevNextController.bindAllViews(view, R.id.timeline_prev_layout, R.id.timeline_prev_image,
				R.id.timeline_next_layout, R.id.timeline_next_image);

		notificationController.bind(view, R.id.notification_buttons_layout);

		hiddenView = view.findViewById(R.id.tll_blur_view);
		overlayControls = new ToggleButtons(view,
				R.id.video_screen_full_screen_button, R.id.video_screen_minimize_player_button, toggleListener);

		toggleButton = view.findViewById(R.id.video_screen_toggle_switch_button);

		// The timeline is looked up again by the same id handed to bindViews(), so the switch
		// state is pushed to that same widget.
		TimeLineView timelineView = view.findViewById(R.id.timeline_tztl_timeline);
		// Copies the toggle's current state before the listener is attached, so the timeline and
		// the toggle start out in step.
		timelineView.setSwitchOn(toggleButton.isChecked());
		toggleButton.setOnCheckedChangeListener((buttonView, isChecked) ->
				syncSwitch(timelineView, buttonView, isChecked));
	}

	/**
	 * Live buttons get the opposite of the flag: with visible true the live buttons hide, the blur
	 * view shows and navigation hides. The overlay always shows its first button, whatever the
	 * flag.
	 */
	void setControlsVisible(boolean visible) {
		notificationController.setVisible(!visible);
		hiddenView.setVisibility(visible ? View.VISIBLE
				: View.GONE);
		overlayControls.showFirst();
		prevNextController.setNavHidden(visible);
	}

	/**
	 * Matches setControlsVisible(false) except that the overlay shows its second button instead of
	 * its first.
	 */
	void hideControls() {
		notificationController.setVisible(true);
		hiddenView.setVisibility(View.GONE);
		overlayControls.showSecond();
		prevNextController.showNav();
	}

	public void setLocked(boolean locked) {
		notificationController.setShown(locked);
		overlayControls.setShown(locked);
	}

	/**
	 * The same mode value drives timeline camera selection, the prev/next viewport and player
	 * visibility.
	 */
	public void setMode(int mode) {
		timeLine.setCameraSelected(mode);
		prevNextController.onViewportChanged(mode);
		// The player view is only shown in mode 2.
		playerView.setVisibility(mode == 2 ? View.VISIBLE : View.GONE);
	}

	void setTimelineEnabled(boolean enabled) {
		// When disabling, a checked toggle is turned off first, so its listener switches the
		// timeline off before the button stops responding.
		if (!enabled && toggleButton.isChecked()) toggleButton.toggle();
		ViewUtils.setViewsEnabled(enabled, toggleButton);

		timeLine.setTimeLineEnabled(enabled);
	}

	public void setPosition(DateTime time) {
		// Landscape preferences are read at each call, so the timeline always uses the last saved
		// settings.
		timeLine.setTime(time, AppPreferences2.getLandscapePreferences());
		prevNextController.setPosition(time);
	}

	/**
	 * Preferences are written only when the timeline returns some, but caches are cleared and
	 * prev/next is unsubscribed every time.
	 */
	public void savePreferences() {
		TimeLinePreferences preferences = timeLine.getPreferences();
		if (preferences != null) {
			AppPreferences2.setLandscapePreferences(preferences);
		}

		timeLine.clearCaches();
		prevNextController.unsubscribe();
	}

	/**
	 * Only the new checked state reaches the timeline.
	 */
	private static void syncSwitch(TimeLineView timelineView, ToggleImageButton autoButton, boolean on) {
		timelineView.setSwitchOn(on);
	}

	/**
	 * Reports the player's active state.
	 */
	public boolean isPlaying() {
		return playerView.isActive();
	}

	// The player's controls stay while the PTT help shows them.
	void onPttHelpShown() {
		playerView.disableAutoHide();
	}

	/**
	 * Undoes onPttHelpShown() so the player controls hide on their own again.
	 */
	void onPttHelpHidden() {
		playerView.enableAutoHide();
	}

	void setNavigationEnabled(boolean enabled) {
		prevNextController.setControlsEnabled(enabled);
	}
}
