// The rest of unnamed.AppPreferences2 (src/main/java/unnamed/AppPreferences2.java): clearSession
// calls MainActivity.TabPreferences, so it joins AppPreferences2 when MainActivity is in the build
// (with the imports android.app.NotificationManager and
// ru.quadenex.videocomfort.activity.main.MainActivity). Nothing in the build calls it before then.

  public static void clearSession() {
    // The session's request cache.
    App.getInject().getPreferences().clearCache();
    // setLastCameraUid(null) also clears the start time and all timeline preferences.
    setSessionId(0);
    setToken(null);
    setUtoken(null);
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
    // Every notification the app has posted is cancelled, not only the session's.
    notificationManager.cancelAll();
  }

