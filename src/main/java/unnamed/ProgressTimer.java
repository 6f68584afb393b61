package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

/**
 * Runs a task once, a period after start(), on the main thread (VideoPlayerController's task
 * starts it again for the next tick). A start while one is
 * pending restarts the wait; stop() drops the pending run.
 */
public class ProgressTimer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final long periodMillis;
    @NonNull
    private final Runnable task;

    public ProgressTimer(long periodMillis, @NonNull Runnable task) {
        this.periodMillis = periodMillis;
        this.task = task;
    }

    public void start() {
        handler.removeCallbacks(task);
        handler.postDelayed(task, periodMillis);
    }

    public void stop() {
        handler.removeCallbacks(task);
    }
}
