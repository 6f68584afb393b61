// Stand-in for the native video library behind ru.quadenex.vckit.Player (a device: stream reader, decoder, renderer).
package ru.quadenex.stubs.robolectric;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import java.net.InetAddress;
import java.net.URI;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Stands in for the native video library behind ru.quadenex.vckit.Player (a device's stream
 * reader, decoder and renderer). Each object gets a handle and keeps what the Java side sets:
 * content URL, surface, thread count, registered decoders, values, speed and the network flag;
 * a prepare's clear drops them and setConfig takes them. Started, it opens the content URL's host
 * and reports STARTED, CONNECTED and RUNNING; a host that can't be resolved is reported as the
 * error RESOLVE_HOST instead. Stopped, it reports DISCONNECTED and STOPPED. No media is read or
 * decoded: the position is the stream's start ("live": the time of the start; else the "start"
 * value in seconds) moved on by the time spent running, at the set speed, in milliseconds.
 * Callbacks come on the main looper, in the order made.
 */
@Implements(className = "ru.quadenex.vckit.Player$Native", isInAndroidSdk = false)
public class ShadowPlayerNative {

    private static final AtomicLong HANDLES = new AtomicLong();

    // Player.Event and Player.Error
    private static final int STARTED = 1;
    private static final int CONNECTED = 4;
    private static final int RUNNING = 5;
    private static final int DISCONNECTED = 9;
    private static final int STOPPED = 10;
    private static final int RESOLVE_HOST = 26;

    private static final int TIMEBASE = 1000;

    @RealObject
    private Object realNative;

    private final Handler callbacks = new Handler(Looper.getMainLooper());

    private String contentUrl;
    private Surface surface;
    private int videoThreads;
    private final Set<String> decoders = new HashSet<>();
    private final Map<String, Object> values = new HashMap<>();
    private Map<String, Object> config = new HashMap<>();
    private double speed = 1.0;
    private boolean networkUnavailable;

    private boolean running;
    private boolean paused;
    /** The position in milliseconds at {@link #since} (uptime); 0 while nothing runs. */
    private long position;
    private long since;

    @Implementation
    protected long create() {
        return HANDLES.incrementAndGet();
    }

    @Implementation
    protected void destroy(long ptr) {
        running = false;
        callbacks.removeCallbacksAndMessages(null);
    }

    @Implementation
    protected void setContentUrl(long ptr, String url) {
        contentUrl = url;
    }

    @Implementation
    protected String getContentUrl(long ptr) {
        return contentUrl;
    }

    @Implementation
    protected int getVideoTimebase(long ptr) {
        return TIMEBASE;
    }

    @Implementation
    protected long getVideoTimestamp(long ptr) {
        if (!running || position == 0) return 0;
        return paused ? position : position + Math.round((SystemClock.uptimeMillis() - since) * speed);
    }

    @Implementation
    protected double getSpeed(long ptr) {
        return speed;
    }

    @Implementation
    protected void clear(long ptr) {
        contentUrl = null;
        surface = null;
        values.clear();
    }

    @Implementation
    protected void setConfig(long ptr) {
        config = new HashMap<>(values);
    }

    @Implementation
    protected void setSurface(long ptr, Surface surface) {
        this.surface = surface;
    }

    @Implementation
    protected void setVideoThreads(long ptr, int count) {
        videoThreads = count;
    }

    @Implementation
    protected boolean register(long ptr, int domain, int type, int drm) {
        decoders.add(domain + "/" + type + "/" + drm);
        return true;
    }

    @Implementation
    protected void start(long ptr) {
        running = false;
        paused = false;
        position = 0;
        event(STARTED);
        String host = null;
        try {
            host = URI.create(contentUrl).getHost();
            InetAddress.getByName(host);
        } catch (Exception e) {
            host = null;
        }
        if (host == null) {
            error(RESOLVE_HOST, 0);
            return;
        }
        running = true;
        Object start = config.get("start");
        position = start instanceof Double ? Math.round((Double) start * TIMEBASE) : System.currentTimeMillis();
        since = SystemClock.uptimeMillis();
        event(CONNECTED);
        event(RUNNING);
    }

    @Implementation
    protected void pause(long ptr) {
        if (running && !paused) {
            position = getVideoTimestamp(ptr);
            paused = true;
        }
    }

    @Implementation
    protected void resume(long ptr) {
        if (running && paused) {
            since = SystemClock.uptimeMillis();
            paused = false;
        }
    }

    @Implementation
    protected void stop(long ptr) {
        if (running) {
            running = false;
            event(DISCONNECTED);
            event(STOPPED);
        }
    }

    @Implementation
    protected void seek(long ptr, double position) {
        if (running) {
            this.position = Math.round(position * TIMEBASE);
            since = SystemClock.uptimeMillis();
        }
    }

    @Implementation
    protected void setNetworkUnavailable(long ptr, boolean unavailable) {
        networkUnavailable = unavailable;
    }

    @Implementation
    protected void setBoolean(long ptr, String key, boolean value) {
        values.put(key, value);
    }

    @Implementation
    protected void setDouble(long ptr, String key, double value) {
        values.put(key, value);
    }

    @Implementation
    protected void setInt(long ptr, String key, int value) {
        values.put(key, value);
    }

    @Implementation
    protected void setString(long ptr, String key, String value) {
        values.put(key, value);
    }

    @Implementation
    protected void setSpeed(long ptr, double speed) {
        if (running) position = getVideoTimestamp(ptr);
        since = SystemClock.uptimeMillis();
        this.speed = speed;
    }

    private void event(int event) {
        callbacks.post(() -> ReflectionHelpers.callInstanceMethod(realNative, "onEvent", ClassParameter.from(int.class, event)));
    }

    private void error(int error, int subError) {
        callbacks.post(() -> ReflectionHelpers.callInstanceMethod(realNative, "onError",
                ClassParameter.from(int.class, error), ClassParameter.from(int.class, subError)));
    }
}
