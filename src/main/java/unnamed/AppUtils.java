/*
 * Static helpers that convert dp to pixels, open a URL in an external viewer and report the app
 * version.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.TypedValue;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;

public class AppUtils {

    public static int dpToPx(@NonNull Context context, int dp) {
        // Scales by the display density and truncates toward zero: at density 2.0, 10 dp gives 20
        // px; at 1.5, 3 dp gives 4.5 and the result is 4.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                context.getResources().getDisplayMetrics()
        );
    }

    public static void openUrl(@NonNull Context context, String url) {
        // An invalid URL returns silently and starts nothing.
        if (!URLUtil.isValidUrl(url)) {
            return;
        }
        try {
            Uri webPage = Uri.parse(url);
            Intent webIntent = new Intent(Intent.ACTION_VIEW, webPage);
            context.startActivity(webIntent);
        } catch (ActivityNotFoundException e) {
            // When no app can handle the view intent, the exception is recorded instead of thrown.
            CrashReporter.recordException(AppUtils.class, e);
        }
    }

    @NonNull
    public static String getVersion(@NonNull Context context) {
        // Returns a fixed string; the context is not read.
        return "1.47";
    }

    private AppUtils() {
        // hidden constructor
    }

}
