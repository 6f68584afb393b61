/*
 * Static access point to one PreferencesStorage, holding the session id, the tokens, the last
 * camera, the start time, the clip update time, quick-help flags and timeline layouts. init must
 * run before any other method. Some values are stored in encoded form: a missing start time is
 * stored as -1, and the clip update time is stored as whole millionths. clearSession resets the
 * stored session values and also clears app-wide caches, the current tab and notifications.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.quadenex.videocomfort.App;
import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.activity.main.MainActivity;
import ru.quadenex.videocomfort.screens.video.TimeLinePreferences;

@Deprecated
public class AppPreferences2 {
  /**
   * Set only by init. Every method dereferences it, so any call made before init throws a
   * NullPointerException.
   */
  private static PreferencesStorage preferences;

  @SuppressLint("CommitPrefEdits")
  public static boolean isFirstLaunch() {

    // Holds whether the marker key already exists. The first call finds no marker, writes it and
    // returns true. Every later call finds the marker and returns false.
    boolean isFirstLaunch = preferences.contains("app_has_launches");
    if (!isFirstLaunch) {
      preferences.putBoolean("app_has_launches", true);
    }

    return !isFirstLaunch;
  }

  public static Double getStartTime() {
    // -1 is the value setStartTime stores when it has no start time, and here it is turned back
    // into null before conversion.
    long startTime = preferences.getLong("start", -1);
    return DateTimeUtils.toDoubleOrNull(startTime == -1 ? null : startTime);
  }

  @NonNull
  public static String getEnvironmentName(@NonNull Context context) {
    String appComponent = App.getInject()
        .getNetworkClient()
        .getCurrentEnvironmentUrl();
    // Only an exact "prod" gets the production label; any other environment string gets the
    // autodelivery label.
    return appComponent.equals("prod") ? context.getString(R.string.environment_prod) :
        context.getString(R.string.environment_autodelivery);
  }

  public static void init(Context context) {
    preferences = new PreferencesStorage(context);
  }

  @SuppressLint("CommitPrefEdits")
  public static void setCreateClipQuickHelpClosed() {
    preferences.putBoolean("CREATE_CLIP_QUICK_HELP_CLOSED", true);
  }

  @SuppressLint("CommitPrefEdits")
  public static void setLandscapePreferences(@NonNull TimeLinePreferences timeLinePreferences) {
    // Landscape and portrait layouts are saved under separate PrefType slots, so one never
    // overwrites the other.
    TimeLinePreferences.save(preferences, TimeLinePreferences.PrefType.LANDSCAPE, timeLinePreferences);
  }

  public static void setSessionId(int sessionId) {
    preferences.putInt("session_id", sessionId);
  }

  public static boolean isVideoQuickHelpClosed() {
    return preferences.getBoolean("video_quick_help_closed", false);
  }

  public static boolean isCreateClipQuickHelpClosed() {
    return preferences.getBoolean("CREATE_CLIP_QUICK_HELP_CLOSED", false);
  }

  @SuppressLint("CommitPrefEdits")
  public static void setPortraitPreferences(@NonNull TimeLinePreferences timeLinePreferences) {
    TimeLinePreferences.save(preferences, TimeLinePreferences.PrefType.PORTRAIT, timeLinePreferences);
  }

  public static void setLastClipUpdate(double lastClipUpdate) {
    // Stored as a long count of millionths. For example, 1.5 becomes 1500000, and
    // getLastClipUpdate divides it back, so digits past the sixth decimal place are rounded away.
    preferences.putLong("last_clip_update", Math.round(lastClipUpdate * 1000000));
  }

  @SuppressLint("CommitPrefEdits")
  public static void setVideoQuickHelpClosed() {
    preferences.putBoolean("video_quick_help_closed", true);
  }

  @Nullable
  public static String getUtoken() {
    return preferences.getString("utoken", null);
  }

  public static int getSessionId() {
    // 0 is both the default for a missing key and the value that clearSession writes.
    return preferences.getInt("session_id", 0);
  }

  public static void setUtoken(@Nullable String utoken) {
    preferences.putString("utoken", utoken);
  }

  @Nullable
  public static String getToken() {
    return preferences.getString("token", null);
  }

  public static void setToken(@Nullable String token) {
    preferences.putString("token", token);
  }

  @SuppressLint("CommitPrefEdits")
  public static void setLastCameraUid(String cameraUid) {
    // Changing the camera also drops the stored start time and every timeline layout, because both
    // belong to the previous camera.
    preferences.putString("last_camera_uid", cameraUid);
    setStartTime(null);
    TimeLinePreferences.clearAll(preferences);
  }

  @Nullable
  public static String getLastCameraUid() {
    return preferences.getString("last_camera_uid", null);
  }

  public static double getLastClipUpdate() {
    // Reverses the scaling in setLastClipUpdate; a missing key reads as 0.0.
    return preferences.getLong("last_clip_update", 0) / 1_000_000.0;
  }

  @Nullable
  public static TimeLinePreferences getLandscapePreferences() {
    return TimeLinePreferences.load(preferences, TimeLinePreferences.PrefType.LANDSCAPE);
  }

  public static void setStartTime(Double newStartTime) {
    Long newStartTimeLong = DateTimeUtils.toLongOrNull(newStartTime);
    // A null conversion result is stored as -1, the value that getStartTime maps back to null.
    newStartTimeLong = newStartTimeLong == null ? -1 : newStartTimeLong;
    preferences.putLong("start", newStartTimeLong);
  }

  @Nullable
  public static TimeLinePreferences getPortraitPreferences() {
    return TimeLinePreferences.load(preferences, TimeLinePreferences.PrefType.PORTRAIT);
  }

  /** Ends the session locally: its stored values, caches, current tab and notifications. */
  public static void clearSession() {
    // The session's request cache.
    App.getInject().getPreferences().clearCache();
    // Stored values are reset before the UI state, caches and notifications are cleared.
    setSessionId(0);
    setToken(null);
    setUtoken(null);
    // Passing null also resets the start time and timeline layouts through setLastCameraUid.
    setLastCameraUid(null);
    setLastClipUpdate(0);
    MainActivity.TabPreferences.clearCurrentTab(App.getInject().getContext());
    // Profile, permissions, settings and cameras; the loaded events and archive fragments.
    App.getInject().getEventBus().clear();
    App.getInject().getNavigator().clearAll();
    App.getInject().getCacheManager().clearAll();
    NotificationManager notificationManager = (NotificationManager) App.getInject()
        .getContext()
        .getSystemService(Context.NOTIFICATION_SERVICE);
    // cancelAll removes every notification this app has posted.
    notificationManager.cancelAll();
  }
}
