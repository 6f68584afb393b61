/*
 * Static helpers that inspect the device for the player: CPU count, a fixed decoder type, device
 * class, screen density bucket, display size, HDMI presence, physical input device kinds and the
 * app version name. There are also null-tolerant equality checks and URL encoding. Lookups that
 * fail fall back to a default instead of throwing.
 */
package ru.quadenex.vckit;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.InputDevice;
import android.view.KeyCharacterMap;
import android.view.WindowManager;

import java.io.File;
import java.io.FileFilter;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

final class Util {
    private static final String THIS_CLASS;
    private static final String FEATURE_GOOGLE_TV = "com.google.android.tv";
    /**
     * Caches the first non-empty version name that is found; it stays null until a lookup
     * succeeds.
     */
    private static String sPlayerVersion;

    private Util() {
    }

    public static final String DEVICE_TYPE_MOBILE = "mobile";
    public static final String DEVICE_TYPE_TV = "TV";
    public static final String DEVICE_TYPE_TABLET = "tablet";

    public static final String INPUT_DEVICE_KEYBOARD = "keyboard";
    public static final String INPUT_DEVICE_MOUSE = "mouse";
    public static final String INPUT_DEVICE_TOUCH = "touch";
    public static final String INPUT_DEVICE_REMOTE = "remote";

    /**
     * Counts cpuN entries in sysfs and returns the larger of that count and the Runtime count. For
     * example, 8 sysfs entries and a runtime count of 4 give 8. If the directory cannot be listed,
     * listFiles returns null, the dereference throws, the exception is caught, and the sysfs count
     * stays at 1.
     */
    public static int getAvailableProcessors() {
        int processors = 1;

        try {
            processors = new File("/sys/devices/system/cpu/").listFiles(new FileFilter() {

                @Override
                public boolean accept(File pathname) {
                    return Pattern.matches("cpu[0-9]+", pathname.getName());
                }

            }).length;
        } catch (Exception e) {}

        int availableProcessors = Runtime.getRuntime().availableProcessors();
        if (Logger.showDebug()) {
            String.format("/sys/devices/system/cpu/ contains %d cpu(s), Runtime.availableProcessors() returns %d", processors, availableProcessors);
        }
        return Math.max(processors, availableProcessors);
    }

    /**
     * Always returns 3, which selects the first branch of the switch in Player.prepare.
     */
    public static int getDecoderType() {
        return 3;
    }

    /**
     * The checks run in order and the first match wins: a TV feature gives TV, telephony gives
     * mobile, a small or normal screen gives mobile, a touchscreen with no HDMI sysfs node gives
     * tablet, and anything else gives TV. For example, a large-screen device without telephony
     * that has a touchscreen and the HDMI node is classed as TV.
     */
    public static String getDeviceType(Context context) {
        PackageManager packageManager = context.getPackageManager();
        if (packageManager.hasSystemFeature(FEATURE_GOOGLE_TV) || packageManager.hasSystemFeature(PackageManager.FEATURE_TELEVISION)) {
            return DEVICE_TYPE_TV;
        }
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
            return DEVICE_TYPE_MOBILE;
        }
        int screenSize = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        if (screenSize == Configuration.SCREENLAYOUT_SIZE_SMALL || screenSize == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
            return DEVICE_TYPE_MOBILE;
        }
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN) && !getHdmiDisplayPresent()) {
            return DEVICE_TYPE_TABLET;
        }
        return DEVICE_TYPE_TV;
    }

    /**
     * Maps the density to the lowest bucket whose threshold it reaches. For example, a density of
     * 2.625 is at least 2.0 but below 3.0, so it gives xhdpi; any density below 1.0 gives ldpi.
     */
    public static String getDpi(Context context) {
        double density = context.getResources().getDisplayMetrics().density;
        if (density >= 4.0) {
            return "xxxhdpi";
        } else if (density >= 3.0) {
            return "xxhdpi";
        } else if (density >= 2.0) {
            return "xhdpi";
        } else if (density >= 1.5) {
            return "hdpi";
        } else if (density >= 1.0) {
            return "mdpi";
        } else {
            return "ldpi";
        }
    }

    public static Size getDisplayResolution(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        return new Size(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * True only if the sysfs path exists and is a directory; any exception leaves the result
     * false.
     */
    public static boolean getHdmiDisplayPresent() {
        boolean hdmiDisplayPresent = false;

        try {
            File hdmiPath = new File("/sys/devices/virtual/display/display0.HDMI");
            hdmiDisplayPresent = hdmiPath.exists() && hdmiPath.isDirectory();
        } catch (Exception e) {}

        return hdmiDisplayPresent;
    }

    /**
     * Collects the kinds of non-virtual input devices: touch, keyboard and mouse. One device can
     * add several kinds, and the set removes duplicates. A source matches only if all bits of the
     * SOURCE_ mask are present. A keyboard also needs a PREDICTIVE, ALPHA or FULL character map
     * and an alphabetic keyboard type.
     */
    public static Set<String> getInputDevices() {
        Set<String> set = new HashSet<String>();

        int[] deviceIds = InputDevice.getDeviceIds();
        for (int i = 0; i < deviceIds.length; ++i) {
            InputDevice inputDevice = InputDevice.getDevice(deviceIds[i]);
            if (inputDevice == null || inputDevice.isVirtual()) {
                continue;
            }

            int sources = inputDevice.getSources();
            if ((sources & InputDevice.SOURCE_ANY) == 0) {
                continue;
            }

            if ((sources & InputDevice.SOURCE_TOUCHSCREEN) == InputDevice.SOURCE_TOUCHSCREEN) {
                set.add(INPUT_DEVICE_TOUCH);
                if (Logger.showDebug()) {
                    String.format("Input device: %s (%s)", INPUT_DEVICE_TOUCH, inputDevice.getName());
                }
            }
            if ((sources & InputDevice.SOURCE_KEYBOARD) == InputDevice.SOURCE_KEYBOARD) {
                KeyCharacterMap keyCharacterMap = inputDevice.getKeyCharacterMap();
                if (keyCharacterMap != null) {
                    switch (keyCharacterMap.getKeyboardType()) {
                        case KeyCharacterMap.PREDICTIVE:
                        case KeyCharacterMap.ALPHA:
                        case KeyCharacterMap.FULL:
                            if (inputDevice.getKeyboardType() == InputDevice.KEYBOARD_TYPE_ALPHABETIC) {
                                set.add(INPUT_DEVICE_KEYBOARD);
                                if (Logger.showDebug()) {
                                    String.format("Input device: %s (%s)", INPUT_DEVICE_KEYBOARD, inputDevice.getName());
                                }
                            }
                    }
                }
            }
            if ((sources & InputDevice.SOURCE_MOUSE) == InputDevice.SOURCE_MOUSE) {
                set.add(INPUT_DEVICE_MOUSE);
                if (Logger.showDebug()) {
                    String.format("Input device: %s (%s)", INPUT_DEVICE_MOUSE, inputDevice.getName());
                }
            }
        }

        return set;
    }

    /**
     * Null-safe comparison: two nulls are equal, a single null is not, and otherwise all four
     * edges must match.
     */
    public static boolean equals(Rect r1, Rect r2) {
        if (r1 == null) {
            return r2 == null;
        }

        return r2 != null && r1.left == r2.left && r1.top == r2.top && r1.right == r2.right && r1.bottom == r2.bottom;
    }

    /**
     * Null-safe: two nulls are equal, and a null s2 with a non-null s1 gives false through
     * equalsIgnoreCase.
     */
    public static boolean equalsIgnoreCase(String s1, String s2) {
        if (s1 == null) {
            return s2 == null;
        }

        return s1.equalsIgnoreCase(s2);
    }

    /**
     * A failed or empty lookup leaves the cache null, so the next call tries again.
     */
    public static String getPlayerVersion(Context context) {
        if (sPlayerVersion == null) {
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                if (!TextUtils.isEmpty(packageInfo.versionName)) {
                    sPlayerVersion = packageInfo.versionName;
                }
            } catch (Exception e) {}
        }

        return sPlayerVersion;
    }

    /**
     * All whitespace is removed before form-style UTF-8 encoding. For example, "a b+c" becomes
     * "ab+c" and then "ab%2Bc". A null input returns null.
     */
    public static String urlEncode(String string) {
        String encodedString = null;

        if (string != null) {
            string = string.replaceAll("\\s", "");

            try {
                encodedString = URLEncoder.encode(string, "UTF-8");
            } catch (UnsupportedEncodingException e) {}
        }

        return encodedString;
    }

    static {
        THIS_CLASS = Logger.getTag(Util.class);
    }
}
