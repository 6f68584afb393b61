/*
 * Static logging entry points taking a tag and message, which output nothing as written.
 */
package unnamed;

public final class Logger {
    public static void logError(String tag, String message) {}

    public static void logDebug(String tag, String message) {}
}
