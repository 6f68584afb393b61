package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.swagger.server.network.repository.UserApiRepository;

import java.util.concurrent.TimeUnit;

import ru.quadenex.videocomfort.App;

/**
 * Ends the user's session. MainActivity calls {@link #logout} after a 401
 * (the session is already cleared there); the profile's log-out row (action_logout) ends the
 * session on the server first with {@link #logoutFromServer}.
 */
public final class SessionHelper {

    /** How long a log-out waits for the server before it goes on locally. */
    private static final long SERVER_TIMEOUT_SECONDS = 10;

    private SessionHelper() {
    }

    /**
     * Ends the session on this device: clears it if it is still stored and counts the log-out.
     */
    public static void logout(@NonNull Context context) {
        if (!TextUtils.isEmpty(AppPreferences2.getToken()) || AppPreferences2.getSessionId() != 0) {
            AppPreferences2.clearSession();
        }
        App.getInject().getSessionManager().trackLogout();
    }

    /**
     * Log-out the user asked for: DELETE v1/user/sessions/{id}.json while the token is still
     * stored (the request carries it), then {@link #logout}. A failed or slow server call does not
     * keep the user logged in. Completes on the main thread, where the caller shows the start
     * screen.
     */
    @NonNull
    public static Completable logoutFromServer(@NonNull Context context, @NonNull UserApiRepository userApiRepository) {
        int sessionId = AppPreferences2.getSessionId();
        Completable serverSide = sessionId == 0 || TextUtils.isEmpty(AppPreferences2.getToken())
                ? Completable.complete()
                : userApiRepository.userSessionsDelete(sessionId)
                        .ignoreElements()
                        .timeout(SERVER_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                        .onErrorComplete()
                        .subscribeOn(Schedulers.io());
        return serverSide
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> logout(context));
    }
}
