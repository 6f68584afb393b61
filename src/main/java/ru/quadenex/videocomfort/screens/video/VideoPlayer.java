/*
 * Wraps a vckit Player in a FrameLayout that draws video onto a TextureView, shows a loading
 * indicator and a poster image, and handles pinch zoom, panning, double-tap reset and vertical
 * flings that broadcast a channel change. Callers set the stream URL, tokens, channel and optional
 * start, call attach(), then resume(). resume() starts playback only after the surface listener
 * has set ready; until then it leaves the state at WAIT, and the surface callback resumes later.
 * prepare() packs the settings into a Bundle for the Player. Player callbacks drive the loading
 * and poster views and are passed on to the caller's listeners, while onMeasure fits the view to
 * the video's aspect ratio according to resizeMode.
 */
package ru.quadenex.videocomfort.screens.video;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GestureDetectorCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.persistence.exception.SpiceException;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import ru.quadenex.vckit.Player;
import ru.quadenex.videocomfort.App;
import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.network.server.ServerService;

import unnamed.CameraCache;
import unnamed.ChannelActions;
import unnamed.ChannelRequest;
import unnamed.RequestCallback;

/**
 * The view is its own Player listener for errors, events and size changes; these are registered in
 * attach() and cleared in detach().
 */
public class VideoPlayer extends FrameLayout implements Player.OnErrorListener, Player.OnEventListener, Player.OnVideoSizeChangedListener
{
    private static final String TAG = VideoPlayer.class.getSimpleName();

    /**
     * Source-only marker for the int read by onMeasure: 0, 1, 2 and 4 each choose which side is
     * derived from the aspect ratio, and any other value keeps the measured size.
     */
    @Documented
    @Retention(RetentionPolicy.SOURCE)
    @Target(ElementType.TYPE_USE)
    public @interface ResizeMode
    {
    }

    public interface ErrorListener
    {
        /**
         * Called after the view has already stopped or re-prepared the player for this error.
         */
        void onError2(VideoPlayer player, int code, int subcode);
    }

    public interface OnEventListener
    {
        /**
         * Receives every Player event after the view has updated its loading and poster views, and
         * also event 5 when resume() seeks.
         */
        void onEvent(VideoPlayer player, int event);
    }

    private enum State
    {
        STOP,
        PLAY,
        PAUSE,
        /**
         * WAIT records a play request made before the surface existed, so the surface callback can
         * start it later.
         */
        WAIT
    }

    /**
     * Both intents are built once and reused for every fling broadcast.
     */
    private static final Intent CHANNEL_UP_INTENT = new Intent(ChannelActions.CHANNEL_UP);
    private static final Intent CHANNEL_DOWN_INTENT = new Intent(ChannelActions.CHANNEL_DOWN);

    /**
     * Read only by prepare() when start is set, so it must be assigned before non-live playback;
     * its playerInput selects the DVR input values.
     */
    @NonNull
    public CameraCache config;

    /**
     * Zero or negative turns off aspect correction in onMeasure; it becomes zero when the player
     * reports a zero width or height.
     */
    private float aspectRatio;
    private SpiceManager spiceManager;
    private String streamUrl;
    private String token, utoken;
    private String channel;
    /**
     * True between surface available and surface destroyed; resume() and stop2() touch the player
     * only while it is set.
     */
    private boolean ready;
    /**
     * When set, each live prepare() also runs a ChannelRequest through spiceManager.
     */
    private boolean emitKeyframe;

    /***********
     * Player
     ***********/

    private Player player;
    /**
     * Null means live playback; otherwise it is the position passed to the player and the target
     * of seeks in resume().
     */
    private Double start;
    private State state = State.STOP;
    private ErrorListener errorListener;
    private OnEventListener eventListener;

    /***********
     * Spice
     ***********/

    private final RequestCallback<Void> spiceListener = new RequestCallback<Void>(ChannelRequest.class.getSimpleName())
    {

        @Override
        public void onFailure(@NonNull SpiceException exception)
        {

        }

        @Override
        public void onSuccess(@NonNull Void t)
        {

        }
    };

    /***********
     * UI
     ***********/

    private View loadingView;
    private View.OnClickListener clickListener;
    private ImageView posterView;
    private TextureView textureView;
    private final Runnable showLoadingRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            loadingView.setVisibility(VISIBLE);
        }
    };

    private final Runnable hideLoadingRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            loadingView.setVisibility(GONE);
        }
    };

    private final Runnable clearPosterRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            posterView.setVisibility(GONE);
            posterView.setImageDrawable(null);
            posterView.setTag(null);
        }
    };

    private final TextureView.SurfaceTextureListener surfaceListener = new TextureView.SurfaceTextureListener()
    {
        // Surface that wraps the current texture; it is owned here and released when the texture
        // is destroyed.
        private Surface videoSurface;

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height)
        {
            String.format("onSurfaceTextureAvailable %d×%d, ratio %.2f", width, height, (float) width / height);
            videoSurface = new Surface(surface);
            player.setSurface(videoSurface);
            // Marking the view ready before resuming lets resume() take its playing branch instead
            // of storing WAIT again.
            ready = true;
            if (state == State.WAIT)
                resume();
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height)
        {
            String.format("onSurfaceTextureSizeChanged %d×%d, ratio %.2f", width, height, (float) width / height);
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface)
        {
            // Clearing ready first means any resume() during teardown only records WAIT, which the
            // next available texture then picks up.
            ready = false;
            if (!isStopped())
                player.stop();
            player.setSurface(null);
            if (videoSurface != null)
            {
                videoSurface.release();
                videoSurface = null;
            }
            // Returning true lets the TextureView release the SurfaceTexture itself once this
            // callback ends.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface)
        {

        }
    };

    private GestureDetectorCompat gestureDetector;
    private ScaleGestureDetector scaleDetector;
    private int orientation;
    private int resizeMode = 0;

    /**
     * Offset shared by the poster and texture views, kept between -size*(scale-1) and 0 by pan().
     */
    private float translateX;
    private float translateY;
    /**
     * Zoom factor shared by both views, clamped to the range 1 to 30 by setScale().
     */
    private float scale = 1f;
    /**
     * True during a pinch, so scroll events from the same touches do not also pan.
     */
    private boolean scaling;

    private final GestureDetector.OnDoubleTapListener doubleTapListener = new GestureDetector.OnDoubleTapListener()
    {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e)
        {
            // A confirmed single tap toggles a sibling PlayerUI found by id in the parent; nothing
            // happens if the parent or that view is missing.
            ViewParent viewParent = getParent();
            if (viewParent instanceof ViewGroup)
            {
                View videoUI = ((ViewGroup) viewParent).findViewById(R.id.videoUI);
                if (videoUI instanceof PlayerUI)
                {
                    ((PlayerUI) videoUI).toggleActive();
                }
            }
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e)
        {
            resetZoom();
            return true;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e)
        {
            return false;
        }
    };

    private final GestureDetector.OnGestureListener gestureListener = new GestureDetector.OnGestureListener()
    {
        @Override
        public boolean onDown(MotionEvent e)
        {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e)
        {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e)
        {
            // Fires on each tap-up, separately from the confirmed single tap, so the click
            // listener and the PlayerUI toggle are independent.
            if (clickListener != null)
                clickListener.onClick(VideoPlayer.this);
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
        {
            // Scroll distances are the previous position minus the current one, and pan()
            // subtracts them, so the content follows the finger.
            if (!scaling)
                pan(distanceX, distanceY);
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e)
        {

        }

        /**
         * <p>Reacts to a vertical fling whose horizontal offset is smaller than the vertical one,
         * interpreted as a channel change action.</p>
         * <p>Triggers the channel change via {@link LocalBroadcastManager}.</p>
         * @return indicates that fling was processed and action was applied
         */
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
        {
            // Flings are ignored while zoomed, so a quick pan over zoomed video does not change
            // the channel.
            if (scale != 1f)
                return false;

            float offsetX = Math.abs(e1.getX() - e2.getX());
            // A positive offsetY means the finger moved up: a fling from y 500 to y 300 gives 200,
            // which is over 120 and sends CHANNEL_DOWN_INTENT.
            float offsetY = e1.getY() - e2.getY();

            if (Math.abs(offsetY) > offsetX)
            {
                float threshold = 120f;
                if (offsetY > threshold)
                {
                    // ── channel down
                    LocalBroadcastManager
                        .getInstance(getContext())
                        .sendBroadcast(CHANNEL_DOWN_INTENT);
                    return true;
                }
                else if (-offsetY > threshold)
                {
                    // ── channel up
                    LocalBroadcastManager
                        .getInstance(getContext())
                        .sendBroadcast(CHANNEL_UP_INTENT);
                    return true;
                }
            }

            return false;
        }
    };

    private final ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleGestureDetector.OnScaleGestureListener()
    {
        @Override
        public boolean onScale(ScaleGestureDetector detector)
        {
            scaling = true;

            float previous = scale;

            // Keeps the point under the fingers fixed: with translateX 0, previous scale 1, new
            // scale 2 and focusX 300, offsetX is 300 and pan moves translateX to -300, so content
            // point 300, drawn at 600, shows at 300 again.
            setScale(scale * detector.getScaleFactor());

            float offsetX = (scale - previous) * (detector.getFocusX() - translateX);
            float offsetY = (scale - previous) * (detector.getFocusY() - translateY);
            pan(offsetX / previous, offsetY / previous);

            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector)
        {
            scaling = true;
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector)
        {
            scaling = false;
        }
    };

    private final Runnable layoutRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            requestLayout();
            invalidate();
        }

    };

    /***********
     * Methods
     ***********/

    public VideoPlayer(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public VideoPlayer(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates the layout that holds the video_loading, video_poster and video_player views
        // looked up below.
        inflater.inflate(R.layout.video_module, this, true);

        Player.setLogLevel(Log.INFO);
        // The player exists from construction, but it gets no listeners until attach().
        player = new Player(getContext());

        gestureDetector = new GestureDetectorCompat(getContext(), gestureListener);
        gestureDetector.setIsLongpressEnabled(false);
        gestureDetector.setOnDoubleTapListener(doubleTapListener);
        scaleDetector = new ScaleGestureDetector(getContext(), scaleListener);

        orientation = getResources().getConfiguration().orientation;
        loadingView = findViewById(R.id.video_loading);

        posterView = findViewById(R.id.video_poster);
        // A pivot at the top-left corner makes scaling grow right and down from the origin, which
        // the clamp in pan() and the focus math in onScale depend on.
        posterView.setPivotX(0);
        posterView.setPivotY(0);

        textureView = findViewById(R.id.video_player);
        textureView.setPivotX(0);
        textureView.setPivotY(0);
    }

    /**
     * Must run before detach(), and before any live prepare() with emitKeyframe set, because
     * spiceManager is created here.
     */
    public void attach()
    {
        player.setOnErrorListener(this);
        player.setOnEventListener(this);
        player.setOnVideoSizeChangedListener(this);

        textureView.setSurfaceTextureListener(surfaceListener);

        spiceManager = new SpiceManager(ServerService.class);
        spiceManager.start(getContext());
    }

    public void detach()
    {
        player.setOnErrorListener(null);
        player.setOnEventListener(null);
        player.setOnVideoSizeChangedListener(null);

        textureView.setSurfaceTextureListener(null);

        if (spiceManager.isStarted())
            spiceManager.shouldStop();
    }

    /**
     * The state always ends as PLAY when the surface is ready, and as WAIT when it is not.
     */
    public void resume()
    {
        if (ready)
        {
            switch (state)
            {
                case PAUSE:
                case PLAY:
                    // For recorded playback, a resume from PLAY or PAUSE only seeks back to start
                    // and reports event 5 to the caller, without a new prepare.
                    if (start != null)
                    {
                        seekTo(start);
                        if (eventListener != null)
                            eventListener.onEvent(this, 5);
                        break;
                    }
                    // For a live stream the player is stopped and then prepared and played again,
                    // instead of being resumed in place.
                    player.stop();
                    // live stream: falls through to restart playback
                case WAIT:
                case STOP:
                    prepare();
                    player.play();
                    break;
            }
            state = State.PLAY;
        }
        else
        {
            state = State.WAIT;
        }
    }

    public void seekTo(double start)
    {
        player.seek(start);
    }

    /**
     * Acts only from PLAY, so a pause while stopped or waiting leaves the state unchanged.
     */
    public void pause()
    {
        if (isPlaying())
        {
            player.pause();
            state = State.PAUSE;
            loadingView.post(hideLoadingRunnable);
        }
    }

    public void release()
    {
        player.release();
    }

    /**
     * The state changes even without a surface, which cancels a pending WAIT so the surface
     * callback will not start playback.
     */
    public void stop2()
    {
        state = State.STOP;
        if (ready)
            player.stop();
    }

    /************************
     * Getters and Setters
     ************************/

    public boolean isWaiting()
    {
        return state == State.WAIT;
    }

    public boolean isPlaying()
    {
        return state == State.PLAY;
    }

    public boolean isStopped()
    {
        return state == State.STOP;
    }

    public void hideVideo()
    {
        textureView.setVisibility(GONE);
    }

    public void showVideo()
    {
        textureView.setVisibility(VISIBLE);
    }

    public boolean isLive()
    {
        // Live means no start position has been set.
        return start == null;
    }

    @Nullable
    public String getChannel()
    {
        return channel;
    }

    @Nullable
    public Double getStart()
    {
        return start;
    }

    public double getSpeed()
    {
        return player.getSpeed();
    }

    public long getVideoTimestamp()
    {
        return player.getVideoTimestamp();
    }

    @ResizeMode
    public int getResizeMode()
    {
        return resizeMode;
    }

    public int getVideoTimebase()
    {
        return player.getVideoTimebase();
    }

    public void setAspectRatio(float aspectRatio)
    {
        // Relayout is requested only when the ratio changes, so repeated reports of the same size
        // cost nothing.
        if (this.aspectRatio != aspectRatio)
        {
            this.aspectRatio = aspectRatio;
            requestLayout();
        }
    }

    public void setChannel(String channel)
    {
        this.channel = channel;
    }

    public void setEmitKeyframe(boolean emitKeyframe)
    {
        this.emitKeyframe = emitKeyframe;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener listener)
    {
        clickListener = listener;
    }

    public void setOnErrorListener(ErrorListener listener)
    {
        errorListener = listener;
    }

    public void setOnEventListener(OnEventListener listener)
    {
        eventListener = listener;
    }

    public void setSpeed(double speed)
    {
        player.setSpeed(speed);
    }

    public void setStart(@Nullable Double start)
    {
        this.start = start;
    }

    public void setStreamUrl(String streamUrl)
    {
        this.streamUrl = streamUrl;
    }

    public void setToken(String token)
    {
        this.token = token;
    }

    public void setUtoken(String utoken)
    {
        this.utoken = utoken;
    }

    public void setResizeMode(@ResizeMode int resizeMode)
    {
        if (this.resizeMode != resizeMode)
        {
            this.resizeMode = resizeMode;
            requestLayout();
        }
    }


    /***********
     * Routines
     ***********/

    public void prepare()
    {
        // Builds the player settings from the current fields; resume() calls play() right after
        // this.
        player.setContentUrl(streamUrl);

        Bundle values = new Bundle();
        values.putString("channel", channel);
        // The "start" key holds a double for recorded playback and the string "live" otherwise.
        if (start != null)
        {
            values.putDouble("start", start);
        }
        else
        {
            if (emitKeyframe)
                spiceManager.execute(new ChannelRequest(App.getInject().getUsercamerasApi(), channel), spiceListener);
            values.putString("start", "live");
        }
        values.putString("token", token);
        values.putString("utoken", utoken);
        if (start != null)
        {
            PlayerInput input = config.playerInput;
            // For the three recorder and SD-card inputs the player gets the "stream-dvr" input,
            // and RECORDER_SD_CARD also sets remote-storage to 1.
            if (input == PlayerInput.RECORDER || input == PlayerInput.RECORDER_SD_CARD || input == PlayerInput.SD_CARD)
            {
                values.putString("input", "stream-dvr");
                if (input == PlayerInput.RECORDER_SD_CARD)
                    values.putInt("remote-storage", 1);
            }
        }

        values.toString();
        player.setValues(values);
        player.prepare();
    }

    private void applyAspectRatio(float aspectRatio)
    {
        setAspectRatio(aspectRatio);
    }

    private void setScale(float scale)
    {
        // Clamps the zoom, so a pinch to 0.5 stays at 1 and one to 40 stops at 30.
        if (scale < 1f)
            scale = 1f;
        else if (scale > 30f)
            scale = 30f;
        this.scale = scale;
        posterView.setScaleX(scale);
        posterView.setScaleY(scale);
        textureView.setScaleX(scale);
        textureView.setScaleY(scale);
    }

    private void pan(float deltaX, float deltaY)
    {
        translateX -= deltaX;
        translateY -= deltaY;
        // With width 1000 and scale 2, translateX stays between -1000 and 0, which keeps the
        // scaled view covering the frame.
        float scale = this.scale - 1f;
        translateX = Math.max(Math.min(translateX, 0f), -getWidth() * scale);
        translateY = Math.max(Math.min(translateY, 0f), -getHeight() * scale);
        posterView.setTranslationX(translateX);
        posterView.setTranslationY(translateY);
        textureView.setTranslationX(translateX);
        textureView.setTranslationY(translateY);
    }

    public void resetZoom()
    {
        setScale(1f);
        // Passing the current offsets brings both to 0, and the range at scale 1 is exactly 0, so
        // no translation remains.
        pan(translateX, translateY);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        // Zoom is reset on rotation because the pan limits were computed from the old width and
        // height.
        if (orientation != newConfig.orientation)
        {
            resetZoom();
            orientation = newConfig.orientation;
        }
    }

    @Override
    public void onVideoSizeChanged(Player player, int videoWidth, int videoHeight)
    {
        String.format("onVideoSizeChanged %d×%d, ratio %.2f", videoWidth, videoHeight, (float) videoWidth / videoHeight);
        // Posted so the aspect change and relayout run on the view's thread.
        post(() ->
        {
            float aspectRatio =
                (videoHeight == 0 || videoWidth == 0) ? 0f : (float) videoWidth / videoHeight;
            applyAspectRatio(aspectRatio);
        });
    }

    @Override
    public void onError(Player player, int code, int subcode)
    {
        String.format("onAuthenticationFailed code=%d subcode=%d", code, subcode);
        // While paused the error ends playback; in any other state the player is prepared again
        // without play().
        if (state == State.PAUSE)
            stop2();
        else
            prepare();
        if (errorListener != null)
            errorListener.onError2(this, code, subcode);
    }

    @Override
    public void onEvent(Player player, int event)
    {
        switch (event)
        {
            // Event 5 hides the loading view and clears the poster; 6 and 1 show loading; 10 hides
            // it; 4, 7, 8 and 9 change nothing here.
            case 5:
                loadingView.post(hideLoadingRunnable);
                posterView.post(clearPosterRunnable);
                break;
            case 6:
                loadingView.post(showLoadingRunnable);
                break;
            case 10:
                loadingView.post(hideLoadingRunnable);
                break;
            case 1:
                loadingView.post(showLoadingRunnable);
                break;
            case 4:
            case 7:
            case 8:
            case 9:
                break;
            default:
                String.format("onEvent UNKNOWN: %d", event);
        }
        if (eventListener != null)
            eventListener.onEvent(this, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Both detectors see every event, and the scale detector goes first so the scaling flag is
        // set before the gesture detector reports scrolls.
        boolean scaled = scaleDetector.onTouchEvent(event);
        boolean handled = gestureDetector.onTouchEvent(event);
        return handled || scaled || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Without a known ratio the parent's measurement is kept.
        if (aspectRatio <= 0f)
            return;
        int mw = getMeasuredWidth(), mh = getMeasuredHeight();
        float mRatio = (float) mw / mh;
        // With a 1000×500 measure (ratio 2) and 16:9 video (1.778), diff is about -0.111; a
        // mismatch of 1% or less is left alone.
        float diff = aspectRatio / mRatio - 1f;
        if (Math.abs(diff) <= 0.01f)
            return;
        switch (resizeMode)
        {
            // Mode 1 keeps the width and derives the height, and mode 2 keeps the height and
            // derives the width.
            case 1:
                mh = (int) (mw / aspectRatio);
                break;
            case 2:
                mw = (int) (mh * aspectRatio);
                break;
            case 4:
                // Mode 4 grows the side that is too short: in the 1000×500 example the height
                // becomes 1000/1.778, or 562.
                if (diff > 0f)
                    mw = (int) (mh * aspectRatio);
                else
                    mh = (int) (mw / aspectRatio);
                break;
            case 0:
                // Mode 0 shrinks the side that is too long: in the 1000×500 example the width
                // becomes 500*1.778, or 888.
                if (diff > 0f)
                    mh = (int) (mw / aspectRatio);
                else
                    mw = (int) (mh * aspectRatio);
                break;
        }
        // Measures again with exact specs so the children get the adjusted size.
        super.onMeasure(MeasureSpec.makeMeasureSpec(mw, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(mh, MeasureSpec.EXACTLY));
    }
}
