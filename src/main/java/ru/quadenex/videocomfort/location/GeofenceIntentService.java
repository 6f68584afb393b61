/*
 * Handles geofence transition intents on the IntentService worker thread. For each triggering
 * geofence whose request id splits on spaces into at least two parts, it runs a GeofenceRequest
 * through a RoboSpice manager with the first two parts, passing true on enter and false on exit.
 * onCreate must run before any intent is handled, because it fetches the API and starts the
 * manager; onDestroy stops the manager. Request results and geofence errors end in the empty
 * callbacks of this class.
 */
package ru.quadenex.videocomfort.location;

import android.app.IntentService;
import android.content.Intent;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.persistence.exception.SpiceException;

import io.swagger.server.api.UsercamerasApi;

import java.util.List;

import javax.inject.Inject;

import ru.quadenex.videocomfort.network.server.ServerService;

import unnamed.GeofenceRequest;
import com.octo.android.robospice.request.listener.RequestListener;

import ru.quadenex.videocomfort.App;

public class GeofenceIntentService extends IntentService implements RequestListener<Void> {

  private static final String TAG = GeofenceIntentService.class.getSimpleName();

  /**
   * The manager is bound to ServerService, so GeofenceRequests run through that service once start
   * has been called.
   */
  final SpiceManager spiceManager = new SpiceManager(ServerService.class);

  @Inject
  UsercamerasApi usercamerasApi;

  public GeofenceIntentService() {
    super(TAG);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // Started here so requests can be executed from onHandleIntent.
    // No dagger-android injector is bound for services: the graph hands the API out (App.getInject()).
    usercamerasApi = App.getInject().getUsercamerasApi();
    spiceManager.start(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (spiceManager.isStarted()) {
      // The isStarted check means shouldStop is called only on a manager that was actually
      // started.
      spiceManager.shouldStop();
    }
  }

  @Override
  protected void onHandleIntent(Intent intent) {
    GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
    // Intents that yield no geofencing event are dropped without further action.
    if (geofencingEvent != null) {
      if (!geofencingEvent.hasError()) {
        List<Geofence> triggering = geofencingEvent.getTriggeringGeofences();
        if (triggering != null && triggering.size() > 0) {
          for (Geofence geofence : triggering) {
            // request id holds two space-separated parts
            String[] split = geofence.getRequestId().split(" ");
            if (split.length >= 2) {
              // Only enter and exit send a request; any other transition code sends nothing.
              switch (geofencingEvent.getGeofenceTransition()) {
                case Geofence.GEOFENCE_TRANSITION_ENTER:
                  spiceManager.execute(new GeofenceRequest(usercamerasApi, split[0], split[1], true), this);
                  break;
                case Geofence.GEOFENCE_TRANSITION_EXIT:
                  spiceManager.execute(new GeofenceRequest(usercamerasApi, split[0], split[1], false), this);
                  break;
                default:
                  String.format("Invalid geofence transition type: %d", geofencingEvent.getGeofenceTransition());
                  break;
              }
            }
          }
        }
      } else {
        // An event that reports an error sends no requests and only hands its error code to the
        // overridable hook.
        onGeofenceError(geofencingEvent.getErrorCode());
      }
    }
  }

  /**
   * Subclasses may override this; here error codes are ignored.
   */
  protected void onGeofenceError(int errorCode) {
  }

  @Override
  public void onRequestFailure(SpiceException spiceException) {
  }

  @Override
  public void onRequestSuccess(Void aVoid) {
  }
}
