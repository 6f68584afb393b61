package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

/**
 * A robospice {@link RequestListener} with the app's names: {@link #onSuccess} and
 * {@link #onFailure} (callers override either those or the robospice names; AcceptInviteFragment,
 * ConfirmEmailFragment, ServerSyncScheduler, VideoPlayer ...): an optional tag names the request
 * in the log when it fails.
 */
public class RequestCallback<RESULT> implements RequestListener<RESULT> {

    private static final String TAG = "RequestCallback";

    @Nullable
    private final String tag;

    public RequestCallback() {
        this(null);
    }

    public RequestCallback(@Nullable String tag) {
        this.tag = tag;
    }

    @Nullable
    public String getTag() {
        return tag;
    }

    @Override
    public void onRequestFailure(SpiceException spiceException) {
        Log.w(TAG, (tag == null ? "request" : tag) + " failed", spiceException);
        onFailure(spiceException);
    }

    @Override
    public void onRequestSuccess(RESULT result) {
        onSuccess(result);
    }

    /** Called with the result; subclasses override this or onRequestSuccess itself. */
    public void onSuccess(@NonNull RESULT result) {
    }

    /** Called with the failure; subclasses override this or onRequestFailure itself. */
    public void onFailure(@NonNull SpiceException spiceException) {
    }
}
