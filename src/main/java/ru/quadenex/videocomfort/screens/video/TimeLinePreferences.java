/*
 * Saves a timeline's visible range in a PreferencesStorage as two long values per screen
 * orientation, and restores it only when both values are stored. The keys come from getTag, the
 * orientation's label and a since or till suffix.
 */
package ru.quadenex.videocomfort.screens.video;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.PreferencesStorage;

public class TimeLinePreferences {
  /**
   * Prefix of every key built in PrefType.
   */
  private static final String
          TAG_PREFIX_UNUSED = "TimeLinePreferences";

  @NonNull final TimeRange range;

  public TimeLinePreferences(long since, long till) {
    this.range = new TimeRange(since, till);
  }

  public TimeLinePreferences(@NonNull TimeRange range) {
    this.range = range;
  }

  static String getTag() {
    return TAG_PREFIX_UNUSED;
  }

  /**
   * Removes both orientations' keys; a later load for either returns null.
   */
  public static void clearAll(PreferencesStorage preferencesStorage) {
    clearPreferences(preferencesStorage, PrefType.PORTRAIT);
    clearPreferences(preferencesStorage, PrefType.LANDSCAPE);
  }

  public static void save(
          @NonNull PreferencesStorage preferencesStorage,
          @NonNull final PrefType type,
          @NonNull final TimeLinePreferences preferences) {
    preferencesStorage.putLong(PrefType.getSinceKey(type), preferences.range.getSince());
    preferencesStorage.putLong(PrefType.getTillKey(type), preferences.range.getTill());
  }

  @Nullable
  public static TimeLinePreferences load(
          PreferencesStorage preferencesStorage, final PrefType type) {
    // Both keys must exist, so a pair with one key missing loads as null rather than as a range
    // with a 0 bound.
    if (isStored(preferencesStorage, type)) {
      final long since = preferencesStorage.getLong(PrefType.getSinceKey(type), 0);
      final long till = preferencesStorage.getLong(PrefType.getTillKey(type), 0);

      // Goes through TimeRange(long, long), which swaps bounds stored in reverse order.
      return new TimeLinePreferences(since, till);
    }

    return null;
  }

  private static boolean isStored(PreferencesStorage preferencesStorage,
                                  final PrefType type) {
    return preferencesStorage.contains(PrefType.getSinceKey(type))
            && preferencesStorage.contains(PrefType.getTillKey(type));
  }

  private static void clearPreferences(PreferencesStorage preferencesStorage,
                                       final PrefType type) {
    preferencesStorage.remove(PrefType.getSinceKey(type));
    preferencesStorage.remove(PrefType.getTillKey(type));
  }

  public enum PrefType {
    PORTRAIT("portrait"),
    LANDSCAPE("landscape");

    private String timeRangeSince;
    private String timeRangeTill;

    PrefType(String s) {
      // For PORTRAIT this gives the key "TimeLinePreferencesportraittimeRangeSince", and likewise
      // timeRangeTill.
      PrefType.this.timeRangeSince = getTag() + s + "timeRangeSince";
      PrefType.this.timeRangeTill = getTag() + s + "timeRangeTill";
    }

    static String getSinceKey(PrefType type) {
      return type.timeRangeSince;
    }

    static String getTillKey(PrefType type) {
      return type.timeRangeTill;
    }
  }
}
