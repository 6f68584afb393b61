package unnamed;

import androidx.annotation.Nullable;

/**
 * Null-safe string helpers.
 */
public class StringUtils2 {
  /**
   * Gets the substring before the first occurrence of a separator.
   *
   * @param str
   *   the String to get a substring from, may be null
   * @param sep
   *   the String to search for, may be null
   * @return
   *   the substring before the first occurrence of the separator, {@code null} if null String input
   */
  @Nullable
  public static String substringBefore(@Nullable String str, @Nullable String sep) {
    // A null string or null separator returns str unchanged, so null input stays null.
    if (str != null && sep != null) {
      int i = str.indexOf(sep);
      // substringBefore("a.b.c", ".") gives "a". A missing separator keeps the whole string, and
      // an empty separator matches at 0 and gives "".
      if (i != -1) str = str.substring(0, i);
    }
    return str;
  }

  /**
   * Checks if a CharSequence is empty ("") or null.
   *
   * <pre>
   * StringUtils2.isEmpty(null)      = true
   * StringUtils2.isEmpty("")        = true
   * StringUtils2.isEmpty(" ")       = false
   * StringUtils2.isEmpty("bob")     = false
   * StringUtils2.isEmpty("  bob  ") = false
   * </pre>
   *
   * @param cs  the CharSequence to check, may be null
   * @return {@code true} if the CharSequence is empty or null
   */
  public static boolean isEmpty(CharSequence cs) {
    return cs == null || cs.length() == 0;
  }

  /**
   * Checks if a CharSequence is not empty ("") and not null.
   *
   * <pre>
   * StringUtils2.isNotEmpty(null)      = false
   * StringUtils2.isNotEmpty("")        = false
   * StringUtils2.isNotEmpty(" ")       = true
   * StringUtils2.isNotEmpty("bob")     = true
   * StringUtils2.isNotEmpty("  bob  ") = true
   * </pre>
   *
   * @param cs  the CharSequence to check, may be null
   * @return {@code true} if the CharSequence is not empty and not null
   */
  public static boolean isNotEmpty(CharSequence cs) {
    return !isEmpty(cs);
  }
}
