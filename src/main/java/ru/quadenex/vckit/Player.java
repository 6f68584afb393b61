/*
 * Wraps a native media playback engine behind a Java object that stores settings until they are
 * pushed into the engine. Callers set the content URL, a Surface or SurfaceView, a Bundle of typed
 * values and listeners, then call prepare. On its first call, prepare creates the Native wrapper,
 * which owns the native handle, and starts listening for connectivity broadcasts; every call of
 * prepare then pushes the current settings. play, pause, resume, stop, seek and speed go to that
 * wrapper, and release stops and destroys it. Native callbacks return through Native.onError,
 * onEvent and onVideoSizeChanged to the listeners registered on Player.
 */
package ru.quadenex.vckit;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

@SuppressWarnings("unused")
public final class Player {
    /**
     * Logging tag, filled in by the static initializer through Logger.getTag.
     */
    private static final String THIS_CLASS;

    private final Context mContext;
    /**
     * Converts each connectivity broadcast into a single flag for the native engine: the network
     * counts as unavailable unless a NetworkInfo extra is present and its state is CONNECTED. For
     * example, a broadcast with no extras gives networkInfo == null, so true is sent. The receiver
     * is registered only by the prepare call that creates the Native wrapper, and release
     * unregisters it.
     */
    private final BroadcastReceiver mConnectivityChanged = new BroadcastReceiver() {
        @Override
        public synchronized void onReceive(Context context, Intent intent) {
            boolean noConnectivity = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
            NetworkInfo networkInfo = (NetworkInfo) intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            setNetworkUnavailable(noConnectivity || networkInfo == null || networkInfo.getState() != NetworkInfo.State.CONNECTED);
        }
    };
    /**
     * Read only inside prepare, so a change reaches the engine only on the next prepare call.
     */
    private String mContentUrl;
    private OnErrorListener mOnErrorListener;
    private OnEventListener mOnEventListener;
    private OnVideoSizeChangedListener mOnVideoSizeChangedListener;
    /**
     * Null before the first prepare and after release; each control method returns early or gives
     * a default while it is null.
     */
    private Native mPlayer;
    /**
     * mSurface and mSurfaceView are kept mutually exclusive: setSurface clears mSurfaceView and
     * setDisplay clears mSurface.
     */
    private Surface mSurface;
    private SurfaceView mSurfaceView;
    /**
     * Only String, Boolean, Double and Integer entries are forwarded by prepare; entries of any
     * other type are skipped.
     */
    private Bundle mValues;

    public Player(Context context) {
        mContext = context;
    }

    /**
     * Owns one native object through mPtr. Each public-facing wrapper checks the handle through
     * takePtr before passing it to the matching native method, and the callbacks forward to the
     * owning Player.
     */
    private static final class Native {
        private final Player mPlayer;
        /**
         * Nonzero while the native object is alive; destroy resets it to 0, after which takePtr
         * throws.
         */
        private long mPtr;
        /**
         * Set on Event.CONNECTED and cleared on Event.DISCONNECTED, before the event reaches the
         * Player listener.
         */
        private boolean mHandleEvents;

        public Native(Player player) {
            mPlayer = player;

            // A 0 handle from create means construction failed, so the constructor throws instead
            // of leaving a wrapper that every later call would reject.
            mPtr = create();
            if (mPtr == 0) {
                throw new RuntimeException("Object creation failed");
            }
        }

        private void onError(int error, int subError) {
            mPlayer.onError(error, subError);
        }

        /**
         * The flag is updated first so that it already reflects the new connection state when the
         * listener runs.
         */
        private void onEvent(int event) {
            switch (event) {
                case Event.CONNECTED:
                    mHandleEvents = true;
                    break;
                case Event.DISCONNECTED:
                    mHandleEvents = false;
                    break;
            }
            mPlayer.onEvent(event);
        }

        private void onVideoSizeChanged(int width, int height) {
            mPlayer.onVideoSizeChanged(width, height);
        }

        /**
         * Guards every native call that needs a live object; after destroy, mPtr is 0 and this
         * throws RuntimeException.
         */
        private long takePtr() {
            if (mPtr == 0) {
                throw new RuntimeException("Object is destroyed");
            }
            return mPtr;
        }

        private native long create();
        private native void destroy(long ptr);

        private native void setContentUrl(long ptr, String url);
        private native String getContentUrl(long ptr);

        public native int getVideoTimebase(long ptr);
        public native long getVideoTimestamp(long ptr);
        private native double getSpeed(long ptr);

        private native void clear(long ptr);
        private native void setConfig(long ptr);
        private native void setSurface(long ptr, Surface surface);
        private native void setVideoThreads(long ptr, int count);
        private native boolean register(long ptr, int domain, int type, int drm);
        private native void start(long ptr);
        private native void pause(long ptr);
        private native void resume(long ptr);
        private native void stop(long ptr);
        private native void seek(long ptr, double position);
        private native void setNetworkUnavailable(long ptr, boolean unavailable);

        private native void setBoolean(long ptr, String key, boolean value);
        private native void setDouble(long ptr, String key, double value);
        private native void setInt(long ptr, String key, int value);
        private native void setString(long ptr, String key, String value);
        private native void setSpeed(long ptr, double speed);

        /**
         * Lets the engine obtain the Player's current surface, resolved by Player.getSurface: the
         * explicit Surface first, then the SurfaceView holder's surface.
         */
        private Surface getSurface() {
            return mPlayer.getSurface();
        }

        protected void clear() {
            // Passes mPtr directly, without the zero check in takePtr.
            clear(mPtr);
        }

        protected void destroy() {
            // The handle is zeroed right after the native destroy so that any later wrapper call
            // fails in takePtr instead of reaching the freed object.
            destroy(mPtr);
            mPtr = 0;
        }

        protected String getContentUrl() {
            return getContentUrl(takePtr());
        }

        protected int getVideoTimebase() {
            return getVideoTimebase(takePtr());
        }

        protected long getVideoTimestamp() {
            return getVideoTimestamp(takePtr());
        }

        double getSpeed() {
            return getSpeed(takePtr());
        }

        protected void setConfig() {
            setConfig(takePtr());
        }

        protected void setContentUrl(String url) {
            setContentUrl(takePtr(), url);
        }

        protected void setNetworkUnavailable(boolean unavailable) {
            setNetworkUnavailable(takePtr(), unavailable);
        }

        protected void setSurface(Surface surface) {
            setSurface(takePtr(), surface);
        }

        protected void setVideoThreads(int count) {
            setVideoThreads(takePtr(), count);
        }

        protected boolean register(int domain, int type, int drm) {
            return register(takePtr(), domain, type, drm);
        }

        protected void start() {
            start(takePtr());
        }

        void pause() {
            pause(takePtr());
        }

        void resume() {
            resume(takePtr());
        }

        protected void stop() {
            stop(takePtr());
        }

        void seek(double position) {
            seek(takePtr(), position);
        }

        void setSpeed(double speed) {
            setSpeed(takePtr(), speed);
        }

        protected void setBoolean(String key, boolean value) {
            setBoolean(takePtr(), key, value);
        }

        protected void setDouble(String key, double value) {
            setDouble(takePtr(), key, value);
        }

        protected void setInt(String key, int value) {
            setInt(takePtr(), key, value);
        }

        protected void setString(String key, String value) {
            setString(takePtr(), key, value);
        }

        protected static native void setLogLevel(int level);
        protected static native void init();
    }

    static {
        // The native libraries must be loaded before the init calls below; a native method that is
        // called without its library throws UnsatisfiedLinkError.
        THIS_CLASS = Logger.getTag(Player.class);

        System.loadLibrary("avutil");
        System.loadLibrary("avcodec");
        System.loadLibrary("avformat");
        System.loadLibrary("kit");

        // Initialises the Java and native logging first, then the native bindings of Player,
        // AudioTracker and Decoder.
        Logger.init();
        Native.init();
        AudioTracker.Native.init();
        Decoder.Native.init();
    }

    private void onError(int error, int subError) {
        // The listener field is read once into a local so that a concurrent setter that clears it
        // cannot cause a null call between the check and the invocation.
        OnErrorListener onErrorListener = mOnErrorListener;
        if (onErrorListener != null) {
            onErrorListener.onError(this, error, subError);
        }
    }

    private void onEvent(int event) {
        OnEventListener onEventListener = mOnEventListener;
        if (onEventListener != null) {
            onEventListener.onEvent(this, event);
        }
    }

    private void onVideoSizeChanged(int width, int height) {
        OnVideoSizeChangedListener onVideoSizeChangedListener = mOnVideoSizeChangedListener;
        if (onVideoSizeChangedListener != null) {
            onVideoSizeChangedListener.onVideoSizeChanged(this, width, height);
        }
    }

    /**
     * Applies the same level to both the native engine and the Java Logger; the values come from
     * LogLevel.
     */
    public static void setLogLevel(int level) {
        Native.setLogLevel(level);
        Logger.setLevel(level);
    }

    /**
     * Called from the connectivity receiver; a broadcast that arrives while no Native wrapper
     * exists is dropped.
     */
    private synchronized void setNetworkUnavailable(boolean unavailable) {
        Native player = mPlayer;
        if (player != null) {
            player.setNetworkUnavailable(unavailable);
        }
    }

    /**
     * Returns 1.0 when the player has not been prepared. This method and the other unsynchronized
     * getters read mPlayer without the lock; if the wrapper has been destroyed in between, takePtr
     * throws RuntimeException.
     */
    public double getSpeed() {
        Native player = mPlayer;
        if (player != null) {
            return player.getSpeed();
        }
        return 1.0;
    }

    /**
     * Resolution order: the explicit Surface, then the surface from the SurfaceView's holder,
     * otherwise null.
     */
    protected Surface getSurface() {
        Surface surface = mSurface;
        if (surface != null) {
            return surface;
        }

        SurfaceView surfaceView = mSurfaceView;
        if (surfaceView != null) {
            SurfaceHolder holder = surfaceView.getHolder();
            if (holder != null) {
                return holder.getSurface();
            }
        }

        return null;
    }

    /**
     * Returns 0 when the player has not been prepared, as getVideoTimestamp does.
     */
    public int getVideoTimebase() {
        Native player = mPlayer;
        if (player != null) {
            return player.getVideoTimebase();
        }
        return 0;
    }

    public long getVideoTimestamp() {
        Native player = mPlayer;
        if (player != null) {
            return player.getVideoTimestamp();
        }
        return 0;
    }

    public synchronized void pause() {
        Native player = mPlayer;
        if (player != null) {
            player.pause();
        }
    }

    /**
     * Maps to the native start call; it does nothing before prepare.
     */
    public synchronized void play() {
        Native player = mPlayer;
        if (player != null) {
            player.start();
        }
    }

    /**
     * Can be called repeatedly. Only the first call after construction or release creates the
     * Native wrapper, registers the receiver and registers the fixed list of entries. Every call
     * then resets the engine and reapplies the URL, surface, thread count and values.
     */
    public synchronized void prepare() {
        if (mPlayer == null) {
            mPlayer = new Native(this);
            // CONNECTIVITY_ACTION is a sticky broadcast, so the receiver normally gets the current
            // state soon after it is registered.
            mContext.registerReceiver(mConnectivityChanged, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

            // Util.getDecoderType returns 3, so the first registration depends on whether
            // H264Decoder.suitable() is true.
            switch (Util.getDecoderType()) {
                case 3:
                    if (H264Decoder.suitable()) {
                        mPlayer.register(3, 2, 2);
                    }
                    break;
                case 2:
                    mPlayer.register(2, 2, 2);
                    break;
            }
            // These five registrations run whatever the decoder type is, always in this order.
            mPlayer.register(1, 2, 2);
            mPlayer.register(1, 1, 1);
            mPlayer.register(1, 1, 3);
            mPlayer.register(1, 1, 4);
            mPlayer.register(1, 2, 5);
        }

        // clear runs before the setters on every prepare, including repeat calls on an existing
        // wrapper.
        mPlayer.clear();
        mPlayer.setContentUrl(mContentUrl);
        mPlayer.setSurface(getSurface());
        // The thread count is Util.getAvailableProcessors(), which is never below the Runtime
        // processor count.
        mPlayer.setVideoThreads(Util.getAvailableProcessors());

        Bundle values = mValues;
        if (values != null) {
            // Each entry goes to the setter that matches its runtime type. For example, a value of
            // 5 stored as an Integer goes to setInt, while 5L stored as a Long matches none of the
            // branches and is not sent.
            for (String key : values.keySet()) {
                Object value = values.get(key);
                if (value instanceof String) {
                    String stringValue = (String) value;
                    mPlayer.setString(key, stringValue);
                } else if (value instanceof Boolean) {
                    boolean booleanValue = (boolean) value;
                    mPlayer.setBoolean(key, booleanValue);
                } else if (value instanceof Double) {
                    double doubleValue = (Double) value;
                    mPlayer.setDouble(key, doubleValue);
                } else if (value instanceof Integer) {
                    int intValue = (Integer) value;
                    mPlayer.setInt(key, intValue);
                }
            }
        }
        // setConfig comes last, after clear and every setter in this call.
        mPlayer.setConfig();
    }

    /**
     * Calling this without a prior prepare does nothing, which also avoids unregistering a
     * receiver that was never registered. Afterwards mPlayer is null, so a later prepare creates a
     * new native object.
     */
    public synchronized void release() {
        if (mPlayer != null) {
            mContext.unregisterReceiver(mConnectivityChanged);

            mPlayer.stop();
            mPlayer.destroy();
            mPlayer = null;
        }
    }

    public synchronized void resume() {
        Native player = mPlayer;
        if (player != null) {
            player.resume();
        }
    }

    /**
     * Like setSpeed, this method does not take the Player lock.
     */
    public void seek(double position) {
        Native player = mPlayer;
        if (player != null) {
            player.seek(position);
        }
    }

    /**
     * The SurfaceView replaces any explicit Surface. If the player is already prepared, the
     * resolved surface is pushed at once; otherwise it is pushed at the next prepare.
     */
    public synchronized void setDisplay(SurfaceView surfaceView) {
        mSurface = null;
        mSurfaceView = surfaceView;

        Native player = mPlayer;
        if (player != null) {
            player.setSurface(getSurface());
        }
    }

    public void setSpeed(double speed) {
        Native player = mPlayer;
        if (player != null) {
            player.setSpeed(speed);
        }
    }

    /**
     * The explicit Surface replaces any SurfaceView, and the given surface, possibly null, is
     * passed to the engine directly.
     */
    public synchronized void setSurface(Surface surface) {
        SurfaceView surfaceView = mSurfaceView;
        if (surfaceView != null) {
            mSurfaceView = null;
        }
        mSurface = surface;

        Native player = mPlayer;
        if (player != null) {
            player.setSurface(surface);
        }
    }

    /**
     * Stops playback but keeps the native object and the receiver registration; only release
     * destroys them.
     */
    public synchronized void stop() {
        Native player = mPlayer;
        if (player != null) {
            player.stop();
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////

    public void setContentUrl(String contentUrl) {
        mContentUrl = contentUrl;
    }

    public void setOnErrorListener(OnErrorListener onErrorListener) {
        mOnErrorListener = onErrorListener;
    }

    public void setOnEventListener(OnEventListener onEventListener) {
        mOnEventListener = onEventListener;
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener onVideoSizeChangedListener) {
        mOnVideoSizeChangedListener = onVideoSizeChangedListener;
    }

    /**
     * The Bundle is held by reference and read at the next prepare, so changes made to it before
     * that call are included.
     */
    public void setValues(Bundle values) {
        mValues = values;
    }

    /**
     * The callbacks below receive the Player that raised them as their first argument.
     */
    public interface OnErrorListener {
        void onError(Player player, int error, int subError);
    }

    public interface OnEventListener {
        void onEvent(Player player, int event);
    }

    public interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(Player player, int width, int height);
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////

    public static final class Error {
        /**
         * Code constants for errors reported through OnErrorListener.
         */
        public static final int BAD_CONFIGURATION = 12;
        public static final int NETWORK_UNAVAILABLE = 21;
        public static final int RESOLVE_HOST = 26;
        public static final int CONNECTION_FAILED = 27;
        public static final int SERVICE_FAILURE = 100;
        public static final int RECONNECT = 101;
        public static final int INTERNAL = 200;
        public static final int INVALID_CREDENTIALS = 300;
        public static final int UNKNOWN = 400;

        private Error() {
        }
    }

    public static final class LogLevel {
        public static final int NONE = 0;
        public static final int FATAL = 1;
        public static final int ERROR = 2;
        public static final int WARNING = 3;
        public static final int MESSAGE = 4;
        public static final int DEBUG = 5;
        public static final int TRACE = 6;

        private LogLevel() {
        }
    }

    public static final class Event {
        /**
         * Native.onEvent reacts only to CONNECTED and DISCONNECTED; it forwards every other value
         * without change.
         */
        public static final int STARTED = 1;
        public static final int CONNECTED = 4;
        public static final int RUNNING = 5;
        public static final int BUFFERING = 6;
        public static final int NETWORK_BANDWIDTH_LOW = 7;
        public static final int NETWORK_BANDWIDTH_NORMAL = 8;
        public static final int DISCONNECTED = 9;
        public static final int STOPPED = 10;

        private Event() {
        }
    }

    public static final class SubError {
        /**
         * Negative sub-code constants that accompany an error code.
         */
        public static final int ERROR_VIDEO_DECODER = -8193;
        public static final int ERROR_AUDIO_DECODER = -4097;
        public static final int ERROR_AUDIO_TRACKER = -4098;

        private SubError() {
        }
    }
}
