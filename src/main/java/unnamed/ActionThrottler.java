/*
 * Pairs each registered callback with a delayed task on one shared executor, so the owner can
 * switch them all at once. disable() cancels every scheduled callback by removing its pending task
 * and calling onDisable. enable() reschedules each cancelled one, so onEnable runs after that
 * callback's own delay. A new callback starts marked as scheduled but posts nothing, so enable()
 * only acts on it after a disable(). The public methods lock on the throttler, so switching and
 * adding do not interleave.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.yandex.metrica.core.api.executors.ICommonExecutor;
import com.yandex.metrica.impl.ob.P;

import java.util.HashSet;
import java.util.Set;

public class ActionThrottler {
    @NonNull
    private final ICommonExecutor executor;
    private final Set<DelayedCallback> tasks = new HashSet<>();
    private boolean enabled = true;

    public ActionThrottler(long minTimeIntervalMillis) {
        this(minTimeIntervalMillis, P.g().d().b());
    }

    public synchronized void enable() {
        enabled = true;
        for (DelayedCallback cb : tasks) {
            cb.schedule();
        }
    }

    private class DelayedCallback {
        final @NonNull ThrottleCallback callback;
        final @NonNull ICommonExecutor executor;
        private final long delayMillis;
        private final Runnable task = new Runnable() {
            @Override
            public void run() {
                callback.onEnable();
            }
        };
        /**
         * Starts true, so a second disable() finds nothing to cancel and onDisable is not called
         * twice.
         */
        private boolean scheduled = true;

        DelayedCallback(@NonNull ThrottleCallback callback, @NonNull ICommonExecutor executor, long delayMillis) {
            this.callback = callback;
            this.executor = executor;
            this.delayMillis = delayMillis;
        }

        void schedule() {
            if (!scheduled) {
                scheduled = true;
                executor.executeDelayed(task, delayMillis);
            }
        }

        void cancel() {
            if (scheduled) {
                scheduled = false;
                executor.remove(task);
                callback.onDisable();
            }
        }
    }

    public interface ThrottleCallback {
        void onEnable();

        void onDisable();
    }

    public void addCallback(@NonNull ThrottleCallback throttleCallback, long minTimeIntervalMillis) {
        synchronized (this) {
            synchronized (this) {
                DelayedCallback delayedCallback = new DelayedCallback(throttleCallback, executor, minTimeIntervalMillis);
                // DelayedCallback keeps Object identity equality, so registering the same
                // ThrottleCallback twice adds two entries and it is notified twice.
                tasks.add(delayedCallback);
            }
        }
    }

    public synchronized void disable() {
        this.enabled = false;
        for (DelayedCallback task : tasks) {
            task.cancel();
        }
    }

    ActionThrottler(long minTimeIntervalMillis, @NonNull ICommonExecutor executor) {
        this.executor = executor;
    }
}
