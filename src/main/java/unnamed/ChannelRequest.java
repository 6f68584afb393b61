package unnamed;

import androidx.annotation.NonNull;

import io.swagger.server.api.UsercamerasApi;

/**
 * Asks the camera for a key frame before live playback (POST v1/user/cameras/{uid}/emit_key_frame.json),
 * so the picture starts without waiting for the next one. VideoPlayer runs it.
 */
public class ChannelRequest extends RequestTask<Void> {
    @NonNull
    private final UsercamerasApi api;
    private final String channel;

    public ChannelRequest(@NonNull UsercamerasApi api, String channel) {
        super(Void.class);
        this.api = api;
        this.channel = channel;
    }

    @Override
    public Void execute() throws Exception {
        checkResponse(api.userCamerasEmitKeyFramePost(channel).execute());
        return null;
    }
}
