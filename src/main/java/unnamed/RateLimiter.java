/*
 * Judges successive calls by comparing how far the given wall time has moved with how far the
 * monotonic elapsedRealtime clock has moved since the stored baseline, and resets the baseline
 * whenever the two can't be compared.
 */
package unnamed;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import org.joda.time.DateTime;

public class RateLimiter {

    private final long minIntervalMs;

    private DateTime lastTime;
    private long lastElapsed;

    public RateLimiter(long minIntervalMs) {
        super();

        this.minIntervalMs = minIntervalMs;
    }

    public boolean tryAcquire(@NonNull DateTime curTime) {
        long elapsed = SystemClock.elapsedRealtime();

        // A first call, a call after reset, a wall time not later than the last one, or an elapsed
        // clock that didn't advance all store a new baseline and return true.
        if (lastTime == null || !lastTime.isBefore(curTime) || lastElapsed <= 0 || lastElapsed >= elapsed) {
            lastTime = curTime;
            lastElapsed = elapsed;
            return true;
        }

        long diffMs = curTime.getMillis() - lastTime.getMillis();
        long elapsedMs = elapsed - lastElapsed;

        long dev = elapsedMs - diffMs;

        if (dev < 0L) {
            // если время устройства сдвинулось к прошлому, отклонение отрицательное

            lastTime = curTime;
            lastElapsed = elapsed;
            return true;

        } else {
            // The baseline is kept here: for 10000 ms elapsed against 9000 ms of wall time, dev is
            // 1000, and the result is true only if minIntervalMs is at least 1000.
            return (dev <= minIntervalMs);
        }
    }

    public void reset() {
        lastTime = null;
        lastElapsed = 0L;
    }

    public void clear() {
        reset();
    }
}
