package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import io.swagger.server.network.models.CameraType;

import ru.quadenex.videocomfort.broadcast.CameraUpdated;

/**
 * Handle enabling / disabling Low Traffic mode message
 */
public final class LowTrafficModeHandler extends Handler {

    private static final String TAG = LowTrafficModeHandler.class.getSimpleName();
    private static final int TOKEN_LOW_TRAFFIC_MODE = 1; // message code
    private final CameraCache repository;

    public LowTrafficModeHandler(@NonNull final CameraCache metrics) {
        // createLooper is static because instance methods can't run before the super call.
        super(createLooper());
        repository = metrics;
    }

    @NonNull
    private static Looper createLooper() {
        // Each handler starts its own background thread; handleMessage runs there, not on the main
        // thread.
        HandlerThread handlerThread = new HandlerThread(TAG);
        handlerThread.start();
        return handlerThread.getLooper();
    }

    /**
     * Put message in queue, replacing a pending message for the same camera.
     *
     * @param cameraId   id of the camera
     * @param enabled true - try to turn on, false - turn off
     */
    public synchronized void scheduleLowTrafficMode(@NonNull String cameraId, boolean enabled) {
        // removeMessages matches obj by identity, so equal ids must be the same String; interning
        // lets a newer request drop a pending one for the same camera.
        String token = cameraId.intern();
        // Remove and send happen under the lock, so two callers can't both leave a message for one
        // camera.
        removeMessages(TOKEN_LOW_TRAFFIC_MODE, token);
        // arg1 carries the flag as 1 or 0; intToBoolean reads any non-zero value as true.
        sendMessage(obtainMessage(TOKEN_LOW_TRAFFIC_MODE, booleanToInt(enabled), 0, token));
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case TOKEN_LOW_TRAFFIC_MODE:
                applyLowTrafficMode(repository, (String) msg.obj, intToBoolean(msg.arg1));
                break;
            default:
                super.handleMessage(msg);
                break;
        }
    }

    /**
     * Called from worker thread.
     *
     * @param repository {@link CameraCache}
     * @param token          id of the camera
     * @param enabled        true - try to turn on, false - turn off
     */
    private static void applyLowTrafficMode(@NonNull CameraCache repository, @NonNull String token, boolean enabled) {
        CameraType camera = CameraUtils.findCameraInList(repository, token);
        if (camera != null && camera.getTariffOptions() != null) {
            // Only cameras with low traffic mode enabled are touched; a null live flag counts as
            // false, and CameraUpdated is sent only when the flag actually changes.
            if (Boolean.TRUE.equals(camera.getLowTrafficModeEnabled()) &&
                    Boolean.TRUE.equals(camera.getLowTrafficModeLive()) != enabled) {
                camera.setLowTrafficModeLive(enabled);
                new CameraUpdated().setCameraUid(token).send();
            }
        }
    }

    private static int booleanToInt(boolean value) {
        return value ? 1 : 0;
    }

    private static boolean intToBoolean(int value) {
        return value != 0;
    }

}
