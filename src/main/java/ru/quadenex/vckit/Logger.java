/*
 * Gates Android logging on one static level, from 0 (nothing) to 6 (verbose). It builds tags from
 * the package prefix and passes that prefix to native code through init. The show methods test the
 * same thresholds that log applies.
 */
package ru.quadenex.vckit;

import android.util.Log;

final class  Logger
{
    public static final String DEFAULT_PREFIX = "KIT";
    /**
     * The last segment of Util's package, upper-cased. For example, ru.quadenex.vckit gives VCKIT.
     * Without a dot it falls back to KIT.
     */
    public static final String PREFIX = getPrefix();

    /**
     * Zero until setLevel is called, which turns off every show check and log call.
     */
    private static int LOG_LEVEL;

    private static class Native
    {
        public static native void setPrefix(String prefix);
    }

    public static String getPrefix()
    {
        String packageName;
        String result;
        int pos;

        packageName = Util.class.getPackage().getName();
        if ((pos = packageName.lastIndexOf(".")) != -1)
             result = packageName.substring(pos + 1).toUpperCase();
        else
            result = DEFAULT_PREFIX;
        return result;
    }

    /**
     * Drops the package part of the class name but keeps nested names, so H264Decoder in the
     * example package gives VCKIT-H264Decoder. A name that does not start with the package falls
     * back to the simple name.
     */
    public static String getTag(Class<?> cls)
    {
        String    result;
        String    className;
        String    packageName;

        className   = cls.getName();
        packageName = cls.getPackage().getName();
        className   = className.startsWith(packageName) ? className.substring(packageName.length() + 1) : cls.getSimpleName();
        result = String.format("%s-%s", PREFIX, className);
        return result;
    }

    private Logger()
    {
    }

    public static void init()
    {
        Native.setPrefix(PREFIX);
    }

    public static void setLevel(int level)
    {
        Logger.LOG_LEVEL = level;
    }

    /**
     * Writes msg under tag when level (1 fatal through 6 verbose) is enabled.
     */
    public static void log(int level, String tag, String msg, Throwable tr)
    {
        // Levels map onto Android priorities as ASSERT + 1 - level: 1 becomes ASSERT (7), 5
        // becomes DEBUG (3) and 6 becomes VERBOSE (2).
        if (LOG_LEVEL >= level)
            Log.println(Log.ASSERT + 1 - level, tag, tr == null ? msg : msg + '\n' + Log.getStackTraceString(tr));
    }

    public static boolean showDebug()
    {
        return LOG_LEVEL >= 5;
    }

    public static boolean showError()
    {
        return LOG_LEVEL >= 2;
    }

    public static boolean showFatal()
    {
        return LOG_LEVEL >= 1;
    }

    public static boolean showInfo()
    {
        return LOG_LEVEL >= 4;
    }

    public static boolean showVerbose()
    {
        return LOG_LEVEL >= 6;
    }

    public static boolean showWarning()
    {
        return LOG_LEVEL >= 3;
    }
}
