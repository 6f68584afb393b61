/*
 * Holds tasks that may be posted to an executor only after a per-task delay has passed since a
 * start time taken from a TimingConfig. schedule wraps a Runnable in a ThrottledTask whose
 * TaskThrottle starts from the registry's current config, and it records the task in a shared
 * list. updateConfig later moves the start time of every recorded throttle. A throttle stays shut
 * until setDelaySeconds gives it a finite delay and that much elapsed-realtime time has passed.
 * After the first successful postWithDelay, every later post goes through.
 */
package unnamed;

import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.yandex.metrica.core.api.executors.ICommonExecutor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Keeps tasks whose posting on an executor is limited by a throttle.
 */
public class ThrottledTaskRegistry {

    /**
     * Every task created through createTask; it is guarded by the registry lock, and updateConfig
     * walks a copy of it.
     */
    @NonNull
    private final List<ThrottledTask> tasks = new ArrayList<>();
    /**
     * The config most recently passed to updateConfig; until then it is null and new throttles
     * start their clocks at 0.
     */
    @Nullable
    private TimingConfig currentConfig;

    /**
     * Per-task gate that opens once delayMillis of elapsed realtime has passed since the recorded
     * start, or permanently once bypassed.
     */
    public static class TaskThrottle {

        public final String key;

        @NonNull
        private final TimeChecker timeChecker;
        private long startUptimeMillis;
        /**
         * The start point, in elapsedRealtime milliseconds, that the delay is measured from;
         * updateStartTimes resets it.
         */
        private long startElapsedMillis;
        /**
         * Set only by bypass and never cleared, so once a post succeeds every later isReady call
         * returns true.
         */
        private boolean bypassed;
        /**
         * Long.MAX_VALUE until setDelay runs, which keeps the gate shut because no elapsed
         * difference can reach it.
         */
        private long delayMillis;

        TaskThrottle(@Nullable TimingConfig config, @NonNull String key) {
            this(config, new TimeChecker(), key);
        }

        boolean isReady() {
            if (bypassed) {
                return true;
            }
            // Example: with a start of 10000 and a delay of 30000, at elapsedRealtime 35000 the
            // difference is 25000 and the result is false; at 40000 it becomes true.
            return timeChecker.hasElapsed(startElapsedMillis, startUptimeMillis, delayMillis);
        }

        void setDelay(long delay, @NonNull TimeUnit unit) {
            // Stored in milliseconds, so a delay of 30 seconds becomes 30000.
            this.delayMillis = unit.toMillis(delay);
        }

        void updateStartTimes(@NonNull TimingConfig config) {
            // Moving the start restarts the wait, while the delay already set is kept.
            startElapsedMillis = config.getElapsedMillis();
            startUptimeMillis = config.getUptimeMillis();
        }

        void bypass() {
            bypassed = true;
        }

        public TaskThrottle(@Nullable TimingConfig config,
                              @NonNull TimeChecker timeChecker,
                              @NonNull String key
        ) {
            this.timeChecker = timeChecker;
            bypassed = false;
            // Without a config both starts are 0, so the wait is measured from device boot.
            startElapsedMillis = config == null ? 0 : config.getElapsedMillis();
            startUptimeMillis = config != null ? config.getUptimeMillis() : 0;
            delayMillis = Long.MAX_VALUE;
            this.key = key;
        }

    }

    public static class TimeChecker {

        public boolean hasElapsed(long startElapsedRealtime,
                                  long startUptime,
                                  long delayMillis) {
            // SystemClock.elapsedRealtime keeps counting during deep sleep, so time spent asleep
            // counts toward the delay.
            long elapsedDelta = SystemClock.elapsedRealtime() - startElapsedRealtime;
            return elapsedDelta >= delayMillis;
        }

    }

    /**
     * Binds a delayed runnable to its executor and its throttle; the throttle decides whether
     * postWithDelay may post.
     */
    public static class ThrottledTask {

        @NonNull
        private final ExecutorTasks.DelayedTask runnable;
        @NonNull
        private TaskThrottle throttle;
        @NonNull
        private final ICommonExecutor executor;

        public void setDelaySeconds(long delay) {
            throttle.setDelay(delay, TimeUnit.SECONDS);
        }

        /**
         * Update config for the throttle
         */
        public void updateTiming(@NonNull TimingConfig config) {
            throttle.updateStartTimes(config);
        }

        /**
         * Post task if the throttle is not blocking.
         *
         * @return {@code true} if the task was posted, {@code false} otherwise
         */
        public boolean postWithDelay(int delaySeconds) {
            // A blocked call posts nothing and leaves nothing pending, so the caller has to try
            // again later.
            if (throttle.isReady()) {
                long delayMillis = TimeUnit.SECONDS.toMillis(delaySeconds);
                runnable.postDelayed(delayMillis, executor);
                // Bypassing after the first post lets later calls post at once, whatever the
                // delay.
                throttle.bypass();
                return true;
            } else {
                return false;
            }
        }

        private ThrottledTask(@NonNull ICommonExecutor executor,
                              @NonNull ExecutorTasks.DelayedTask runnable,
                              @NonNull TaskThrottle throttle) {
            this.runnable = runnable;
            this.throttle = throttle;
            this.executor = executor;
        }

    }

    /**
     * Kept apart from schedule so tests can pass their own TaskThrottle, for example one built
     * with a custom TimeChecker.
     */
    @VisibleForTesting
    synchronized ThrottledTask createTask(@NonNull ICommonExecutor executor,
                                             @NonNull ExecutorTasks.DelayedTask runnable,
                                             @NonNull TaskThrottle throttle) {
        ThrottledTask task = new ThrottledTask(executor, runnable, throttle);
        tasks.add(task);
        return task;
    }

    public synchronized ThrottledTask schedule(@NonNull Runnable runnable,
                                               @NonNull ICommonExecutor executor,
                                               @NonNull String key) {
        // The new throttle starts from currentConfig, so a task scheduled after updateConfig
        // begins its wait at that config's times.
        return createTask(executor,
                new ExecutorTasks.DelayedTask(runnable),
                new TaskThrottle(currentConfig, key));
    }

    /**
     * Update config for all throttles in registry
     */
    public void updateConfig(@NonNull TimingConfig config) {
        List<ThrottledTask> listTasks;
        // The config is swapped and the list copied under the lock, and the throttles are updated
        // outside it. A task scheduled at the same time therefore gets the new times either from
        // currentConfig or from the loop below.
        synchronized (this) {
            currentConfig = config;
            listTasks = new ArrayList<>(tasks);
        }

        for (ThrottledTask task : listTasks) {
            task.updateTiming(config);
        }
    }


}
