/*
 * A RequestTask that, when run, builds the trigger params from the stored direction flag and calls
 * the zone-rule trigger endpoint on the running thread. It returns no data.
 */
package unnamed;

import androidx.annotation.NonNull;

import io.swagger.server.api.UsercamerasApi;
import io.swagger.server.model.UserCamerasZoneRulesTriggerPostParams;

/**
 * Reports a geofence transition of a camera's zone rule to the server (GeofenceIntentService):
 * POST v1/user/cameras/{camera_uid}/zone_rules/{id}/trigger.json with event enter or leave.
 */
public class GeofenceRequest extends RequestTask<Void> {

    private final UsercamerasApi usercamerasApi;
    private final String cameraUid;
    private final String ruleId;
    private final boolean enter;

    public GeofenceRequest(@NonNull UsercamerasApi usercamerasApi, @NonNull String cameraUid, @NonNull String ruleId, boolean enter) {
        // Void.class is the result type given to RequestTask, which matches loadDataFromNetwork
        // always returning null.
        super(Void.class);
        this.usercamerasApi = usercamerasApi;
        this.cameraUid = cameraUid;
        this.ruleId = ruleId;
        this.enter = enter;
        // Each instance gets the shared RETRY_POLICY at construction, so every trigger report
        // retries the same way.
        setRetryPolicy(RETRY_POLICY);
    }

    @Override
    public Void loadDataFromNetwork() throws Exception {
        // A true enter flag sends ENTER and a false one sends LEAVE, so no other event value is
        // ever posted.
        UserCamerasZoneRulesTriggerPostParams params = new UserCamerasZoneRulesTriggerPostParams()
                .event(enter ? UserCamerasZoneRulesTriggerPostParams.EventEnum.ENTER : UserCamerasZoneRulesTriggerPostParams.EventEnum.LEAVE);
        // The arguments go as rule id, then camera uid. execute() waits for the reply, and the
        // response goes to checkResponse before null is returned.
        checkResponse(usercamerasApi.userCamerasZoneRulesTriggerPost(ruleId, cameraUid, params).execute());
        return null;
    }
}
