/*
 * Wraps the VideoPlayer view from the layout and reports its state through Callbacks. play,
 * stopPlayback and resume first notify a callback, then either act on the player or, when
 * suspended or when the command would change nothing, report onPtzPanelOpened instead. While
 * playing, a one-second ProgressTimer turns the player's timestamp into a DateTime for onPosition.
 * With a positive delay, player events 1 and 6 start a countdown that runs a LogcatReader on the
 * player's channel and passes its log to onTokenReceived when the delay expires on the main
 * looper; events 5 and 10, stops and pauses cancel it.
 */
package ru.quadenex.videocomfort.screens.video;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.swagger.server.network.models.CameraType;

import java.lang.ref.WeakReference;

import org.joda.time.DateTime;

import ru.quadenex.videocomfort.R;

import unnamed.CameraCache;
import unnamed.CameraUtils;
import unnamed.DateTimeUtils;
import unnamed.LogcatReader;
import unnamed.ProgressTimer;

public class VideoPlayerController implements VideoPlayer.OnEventListener {

    /**
     * The weak reference stops a pending delayed message from keeping the controller alive;
     * message 1 is the countdown expiry, and other messages go to the default handling.
     */
    private static class TimeoutHandler extends Handler {
        private final WeakReference<VideoPlayerController> controllerRef;

        public TimeoutHandler(VideoPlayerController controller) {
            super(Looper.getMainLooper());
            controllerRef = new WeakReference<>(controller);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    VideoPlayerController controller = controllerRef.get();
                    if (controller != null) {
                        controller.onCountdownExpired();
                    }
                    break;
                default:
                    super.handleMessage(msg);
            }
        }
    }

    interface Callbacks {
        void onBeforeStop();

        void onFinished();

        void onPlaying();

        void onPaused();

        void onResumeRequested();

        /**
         * A play, pause or stop request that changed nothing (suspended, or already stopped).
         */
        void onPtzPanelOpened();

        void onStopped();

        void onTokenReceived(@Nullable String token);

        void onPrepare();

        void onPosition(DateTime dateTime, boolean mode);
    }

    private VideoPlayer player;
    private Callbacks callbacks;

    /**
     * Countdown delay in milliseconds; zero or less means no countdown.
     */
    private long delayMillis;

    /**
     * Last position in seconds, written by the progress timer and returned by getStartSeconds.
     */
    Double startSeconds;

    // While set, playback commands only report an unchanged state.

    private boolean suspended = false;
    /**
     * Carries the countdown message 1 that startCountdown queues and cancelCountdown removes.
     */
    final TimeoutHandler handler = new TimeoutHandler(this);

    /**
     * Set by event 5 and cleared by events 9 and 10; resume and setSpeed2 depend on it.
     */
    private boolean wasPlaying;
    @NonNull
    final Runnable onReady;

    LogcatReader streamThread;

    /**
     * Posted on the player view by event 5, so onFinished runs later from that view's message
     * queue.
     */
    private final Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            callbacks.onFinished();
        }
    };

    private final ProgressTimer progressTimer = new ProgressTimer(1000L, new Runnable() {
        DateTime currentTime() {
            int videoTimebase = player.getVideoTimebase();
            double videoTimestamp = player.getVideoTimestamp();

            // An unknown timebase or a zero timestamp gives null, and then no position is reported
            // on that tick.
            if (videoTimebase <= 0 || videoTimestamp == 0) {
                return null;
            }

            // Example: a timestamp of 90000 with a timebase of 90 gives 1000 seconds, which
            // becomes a DateTime at 1000000 ms since the epoch.
            startSeconds = videoTimestamp / videoTimebase;
            return new DateTime(Math.round(startSeconds * 1000));
        }

        @Override
        public void run() {
            DateTime time = currentTime();

            if (time != null) {
                callbacks.onPosition(time, player.isLive());
            }

            // Each run calls start again, so reports continue until progressTimer.stop() is
            // called.
            progressTimer.start();
        }
    });

    VideoPlayerController(View v, Callbacks callbacks, @NonNull CameraCache config, @NonNull Runnable onReady) {
        player = v.findViewById(R.id.player);

        player.config = config;
        player.attach();
        player.setOnEventListener(this);
        this.callbacks = callbacks;
        this.onReady = onReady;
    }

    public void startCountdown() {
        // Cancelling first keeps at most one reader thread and one pending expiry message.
        cancelCountdown();
        if (delayMillis > 0) {
            streamThread = new LogcatReader(player.getChannel());
            streamThread.start();

            handler.sendEmptyMessageDelayed(1, delayMillis);
        }
    }

    void stopPlayback() {
        callbacks.onBeforeStop();

        cancelCountdown();

        // The early return skips stopping the timer and the player, because there is nothing to
        // stop.
        if (suspended || player.isStopped()) {
            callbacks.onPtzPanelOpened();
            return;
        }

        progressTimer.stop();

        player.stop2();
        callbacks.onStopped();
    }

    /**
     * Removes the pending expiry, then detaches and interrupts the reader, returning it (or null)
     * so onCountdownExpired can read its log.
     */
    public LogcatReader cancelCountdown() {
        handler.removeMessages(1);
        LogcatReader thread = streamThread;
        if (thread != null) {
            streamThread = null;
            thread.interrupt();
        }
        return thread;
    }

    @Override
    public void onEvent(VideoPlayer player, int event) {

        // Event 1 runs onReady and then arms the countdown; event 5 marks playback and posts the
        // finish callback; event 9 only clears the flag; event 6 re-arms the countdown; event 10
        // clears the flag and cancels the countdown; other codes are ignored.
        switch (event) {
            case 1:
                onReady.run();
                startCountdown();
                break;
            case 5:
                wasPlaying = true;
                cancelCountdown();
                this.player.post(finishRunnable);
                break;
            case 9:
                wasPlaying = false;
                break;
            case 6:
                startCountdown();
                break;
            case 10:
                wasPlaying = false;
                cancelCountdown();
                break;
        }
    }

    public void setHeight(int height, boolean visible) {
        ViewGroup.LayoutParams p = player.getLayoutParams();
        // When not visible, the player fills its parent instead of using the given height.
        if (visible) {
            p.height = height;
        } else {
            p.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        player.setLayoutParams(p);
    }

    public void onCountdownExpired() {
        // A null thread means the countdown was already cancelled, so no token is reported.
        LogcatReader thread = cancelCountdown();
        if (thread != null) {
            callbacks.onTokenReceived(thread.getLog());
        }
    }

    public void resume() {
        // Before any event 5 this becomes stopPlayback; otherwise it pauses the player and reports
        // onPaused, unless the player is suspended or not playing.
        if (!wasPlaying) {
            stopPlayback();
            return;
        }

        callbacks.onResumeRequested();
        cancelCountdown();

        if (suspended || !player.isPlaying()) {
            callbacks.onPtzPanelOpened();
            return;
        }

        progressTimer.stop();

        player.pause();
        callbacks.onPaused();
    }

    public void release() {
        progressTimer.stop();
        cancelCountdown();
        player.release();
        player.detach();
    }

    /**
     * The video stays hidden while channel, URL and tokens change and is shown again after all are
     * set; keyframe emission is on only for the VIOLET kind.
     */
    void loadCamera(@NonNull CameraCache config, CameraType type) {
        player.hideVideo();
        player.resetZoom();
        player.setChannel(type.getUid());
        player.setEmitKeyframe(type.getKind() == CameraType.KindEnum.VIOLET);
        player.setStreamUrl(CameraUtils.getProtocolUrl(config, type));
        player.setToken(type.getStreamerToken());
        player.setUtoken(type.getUtoken());
        player.showVideo();
    }

    /**
     * The countdown's delay (the screen passes -1: none).
     */
    public void setStartPosition(long millis) {
        delayMillis = millis;
        // A non-positive delay also cancels a countdown that is already running.
        if (millis <= 0) {
            cancelCountdown();
        }
    }

    public void setSpeed2(double speed) {
        if (wasPlaying && isReady()) {
            // Applies only after event 5 while the player is playing. Example: with the current
            // speed at 1.0, a request of 1.005 differs by 0.005 and is ignored, while 2.0 is
            // applied.
            if (Math.abs(speed - getSpeed2()) > 0.01) {
                player.setSpeed(speed);
            }
        }
    }

    void play() {
        callbacks.onPrepare();

        // onPrepare fires even while suspended; only the actual resume is skipped.
        if (suspended) {
            callbacks.onPtzPanelOpened();
            return;
        }

        player.resume();
        progressTimer.start();
        callbacks.onPlaying();
    }

    public Double getStartSeconds() {
        return startSeconds;
    }

    public double getSpeed2() {
        return player.getSpeed();
    }

    @Nullable
    public Double getStart2() {
        Double start = player.getStart();
        return start;
    }

    public boolean isPlaying() {
        // Returns the player's live flag; its playing state is reported by isReady.
        return player.isLive();
    }

    public boolean isReady() {
        return player.isPlaying();
    }

    public boolean isLoaded() {
        return player.isWaiting();
    }

    public void startPlayer() {
        player.prepare();
    }

    public void stopPlayer() {
        player.resetZoom();
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        player.setOnClickListener(clickListener);
    }

    public void setErrorListener(VideoPlayer.ErrorListener onErrorListener) {
        player.setOnErrorListener(onErrorListener);
    }

    void setStartTime(@Nullable DateTime start) {
        // A null start passes null seconds through to the player.
        Double seconds = start != null ? DateTimeUtils.toSeconds(start) : null;
        player.setStart(seconds);
    }

    void setSuspended(boolean suspended) {
        this.suspended = suspended;
    }

    public void setToken2(String token) {
        player.setToken(token);
    }

    public void setUserToken(String utoken) {
        player.setUtoken(utoken);
    }
}
