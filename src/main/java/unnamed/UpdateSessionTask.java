/*
 * Sends the current device and app details for the stored session to the server. When
 * AppPreferences2 holds session id 0 nothing is sent. Otherwise the timezone id, language, screen
 * size and density, platform, OS release, app version and device model are set on
 * UserSessionsUpdateParams and passed with the id to userSessionsUpdate. The task always returns
 * null.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import io.swagger.server.api.UserApi;
import io.swagger.server.model.UserSessionsUpdateParams;

import java.util.Locale;

import org.joda.time.DateTimeZone;

import ru.quadenex.videocomfort.App;

public class UpdateSessionTask extends RequestTask<Void> {

    private final UserApi userApi;

    public UpdateSessionTask(@NonNull UserApi userApi) {
        super(Void.class);
        this.userApi = userApi;
    }

    @Override
    public Void execute() throws Exception {
        int sessionId = AppPreferences2.getSessionId();

        if (sessionId != 0) {
            UserSessionsUpdateParams params = new UserSessionsUpdateParams();
            params.setTimezone(DateTimeZone.getDefault().getID());

            DisplayMetrics display = Resources.getSystem().getDisplayMetrics();

            params.setLocale(Locale.getDefault().getLanguage());
            // The size comes from the system display metrics and is formatted in the default
            // locale, giving text such as 1080x2340.
            params.setScreenResolution(String.format(Locale.getDefault(), "%dx%d", display.widthPixels, display.heightPixels));
            // xdpi is a float printed with %s, so the value keeps its decimal part, as in
            // 420.0dpi.
            params.setScreenDpi(String.format("%sdpi", display.xdpi));
            params.setPlatform("Android");
            params.setOsVersion(Build.VERSION.RELEASE);
            try {
                Context context = App.getInject().getContext();
                // If the package lookup fails, the stack trace is printed and the app version
                // stays unset while the rest is still sent.
                params.setAppVersion(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            params.setDeviceModel(Build.MODEL);

            userApi.userSessionsUpdate(params, sessionId).execute();
        }

        return null;
    }

}
