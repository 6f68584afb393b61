package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.persistence.exception.SpiceException;

import io.swagger.server.api.UserApi;

import java.util.Timer;
import java.util.TimerTask;

import ru.quadenex.videocomfort.network.server.ServerService;

/**
 * Runs UpdateSessionTask on the Timer's background thread every 10 minutes.
 */
public class ServerSyncScheduler {

    private static final String TAG = "n02";
    private static final int SYNCHRONIZATION_INTERVAL_MINUTES = 10;

    private final Context context;
    private final UserApi userApi;
    private final Timer timer = new Timer();
    private SyncTask syncTask;
    /**
     * Time the cancelled task would have run next, kept so rescheduling does not restart the
     * interval. At 0, the first schedule runs at once.
     */
    private long nextRunTime;

    public ServerSyncScheduler(@NonNull Context context, @NonNull UserApi userApi) {
        this.context = context;
        this.userApi = userApi;
    }

    public void schedule() {
        // Cancelling first leaves only one task and one SpiceManager active.
        cancelSync();
        syncTask = new SyncTask(userApi);
        syncTask.start(context);
        // A TimerTask can be scheduled only once, so each call uses a new SyncTask. The delay is
        // clamped to 0 when already past. The period is 10 * 60 * 1000 = 600000 ms.
        timer.schedule(syncTask, Math.max(0, nextRunTime - System.currentTimeMillis()), SYNCHRONIZATION_INTERVAL_MINUTES * 60 * 1000);
    }

    public void cancelSync() {
        if (syncTask != null) {
            syncTask.cancel();
            syncTask.stopSpice();
            // If the last run was at T, nextRunTime is T + 600000. Rescheduling at T + 200000
            // therefore waits 400000 ms.
            nextRunTime = syncTask.scheduledExecutionTime() + SYNCHRONIZATION_INTERVAL_MINUTES * 60 * 1000;
            syncTask = null;
        }

        // Removes cancelled tasks from the timer queue so repeated cancel and schedule calls do
        // not pile them up.
        timer.purge();
    }

    static String getTag() {
        return TAG;
    }

    private static class SyncTask extends TimerTask {

        private final UpdateSessionTask request;
        private SpiceManager spiceManager;

        public SyncTask(@NonNull UserApi userApi) {
            request = new UpdateSessionTask(userApi);
        }

        /**
         * Must run before run() and stopSpice(), which use spiceManager without a null check.
         */
        public void start(@NonNull Context context) {
            spiceManager = new SpiceManager(ServerService.class);
            spiceManager.start(context);
        }

        public void stopSpice() {
            if (spiceManager.isStarted()) {
                spiceManager.shouldStop();
            }
        }

        @Override
        public void run() {
            request.setRetryPolicy(RequestTask.RETRY_POLICY);
            spiceManager.execute(request, new RequestCallback<Void>() {
                @Override
                public void onSuccess(@NonNull Void returnObject) {
                    //Ignore
                }

                @Override
                public void onFailure(@NonNull SpiceException spiceException) {
                    // Errors are not handled; the task runs again on the next timer tick.
                    getTag();
                }
            });
        }
    }
}
