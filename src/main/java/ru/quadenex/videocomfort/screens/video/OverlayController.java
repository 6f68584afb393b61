/*
 * Turns notifier position changes into player commands and manages the overlay view. Taps,
 * calendar picks and event selections restart playback at the given time or live; NAVIGATION
 * suspends the player at its start and resumes it at its end; LIVE_MODE switches to live and
 * STOP_TRACKING halts playback. The overlay fades or hides while the PTZ panel shows, and it is
 * kept only in orientation 1. bind must run before any position change arrives, since every
 * handled action uses playerController.
 */
package ru.quadenex.videocomfort.screens.video;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import org.joda.time.DateTime;

import ru.quadenex.core.utils.ViewUtils;
import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.screens.video.EventNotifier.OnPlayPositionChangedListener.ActionFlag;
import ru.quadenex.videocomfort.screens.video.EventNotifier.OnPlayPositionChangedListener.PositionAction;

class OverlayController extends EventNotifier.PositionListenerBase {
    private VideoPlayerController playerController;
    private ViewGroup overlay;
    private ToggleButtons toggleButtons;

    @Nullable
    private View.OnClickListener liveClickListener;

    OverlayController(EventNotifier eventNotifier, ToggleButtons fullscreenToggler, @Nullable View.OnClickListener liveClickListener) {
        super(eventNotifier);
        toggleButtons = fullscreenToggler;
        this.liveClickListener = liveClickListener;
    }

    @Override
    public void onPositionChanged(DateTime dateTime, PositionAction action, ActionFlag flag) {
        switch (action) {
            case PLAYER_TICK: {
                // ignore
                break;
            }
            case TIMELINE_TAP:
            case CALENDAR:
            case NAVIGATION_TAP:
            case SELECTED_EVENT: {
                // A reset-scale flag calls stopPlayer first, and a live flag passes a null start
                // time instead of dateTime.
                if (flag.isResetScale()) {
                    playerController.stopPlayer();
                }
                playerController.setStartTime(flag.isLive() ? null : dateTime);
                playerController.play();
                break;
            }
            case NAVIGATION: {
                // At a drag's start, playback stops, the player is suspended so play, pause and
                // stop only report an unchanged state, and the toggle buttons are disabled. Moves
                // in between only update the start time, and the end unsuspends before play() so
                // that play is not ignored.
                if (flag.isStart()) {
                    playerController.stopPlayback();
                    playerController.setSuspended(true);
                    toggleButtons.setShown(false);
                } else if (flag.isEnd()) {
                    toggleButtons.setShown(true);
                    playerController.setSuspended(false);

                    playerController.setStartTime(flag.isLive() ? null : dateTime);
                    playerController.play();

                    if (flag.isLive()) {
                        // Only the live case installs the live click listener; a non-live end
                        // keeps whatever listener was already set.
                        playerController.setClickListener(liveClickListener);
                    }
                } else {
                    playerController.setStartTime(dateTime);
                }
                break;
            }
            case LIVE_MODE: {
                playerController.stopPlayer();
                playerController.setStartTime(null);
                playerController.play();
                playerController.setClickListener(liveClickListener);
                break;
            }
            case STOP_TRACKING: {
                playerController.stopPlayback();
                // Clearing the listener makes taps on the player do nothing once tracking stops.
                playerController.setClickListener(null);
                break;
            }
            default:
                // Reached by any action value that has no case above.
                throw new IllegalStateException("Not all modes are handled");
        }
    }

    void bind(VideoPlayerController playerController, View parent) {
        this.playerController = playerController;
        overlay = parent.findViewById(R.id.overlay);
    }

    /**
     * The overlay hides while the PTZ panel shows.
     */
    public void setPtzVisible(boolean hidden, boolean animate) {
        if (animate) {
            // With hidden true the overlay fades out over 300 ms and hideViews runs at the end;
            // otherwise showViews makes it visible at the start so the fade-in can be seen.
            YoYo.with(!hidden ? Techniques.FadeIn : Techniques.FadeOut)
                    .duration(300)
                    .onStart((anim) -> onFadeStart(hidden, anim))
                    .onEnd(anim -> onFadeEnd(hidden, anim))
                    .playOn(overlay);
        } else {
            ViewUtils.setViewsVisible(!hidden, overlay);
        }
    }

    private void onFadeStart(boolean hidden, Animator animator) {
        if (!hidden) {
            ViewUtils.showViews(overlay);
        }
    }

    private void onFadeEnd(boolean hidden, Animator animator) {
        if (hidden) {
            ViewUtils.hideViews(overlay);
        }
    }

    public void setOrientation(int orientation) {
        // Only portrait (1) shows the overlay; any other value hides it with GONE.
        overlay.setVisibility(orientation == 1 ? View.VISIBLE : View.GONE);
    }
}
