/*
 * Stores an email and a token in the app's default SharedPreferences, one pair for each content
 * URL. Each key is a format pattern combined with the current URL, so setContentUrl must be called
 * before reading or writing. Any exception while reading or writing is logged and swallowed, and a
 * failed read returns null.
 */
package ru.quadenex.vckit;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

class Preferences {
    private static final String THIS_CLASS;
    /**
     * %s is replaced by mContentUrl. A null URL formats as the literal text null, giving the key
     * emailnull.
     */
    private static final String EMAIL_KEY = "email%s";
    private static final String TOKEN_KEY = "token%s";

    private final SharedPreferences mPreferences;

    private String mContentUrl;

    public Preferences(Context context) {
        mPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Returns the stored value, or null when the key is absent or building the key throws.
     */
    private String getStringArg(String argName) {
        String argValue = null;

        try {
            String key = String.format(argName, mContentUrl);
            if (key != null) {
                argValue = mPreferences.getString(key, null);
            } else {
                Logger.showError();
            }
        } catch (Exception e) {
            Logger.showError();
        }

        return argValue;
    }

    /**
     * The write is skipped when the new value equals the stored one ignoring case, with two nulls
     * counting as equal. For example, an old value A@x and a new value a@x cause no write. commit
     * writes synchronously.
     */
    private void putStringArg(String argName, String oldValue, String newValue) {
        if (!Util.equalsIgnoreCase(oldValue, newValue)) {
            try {
                SharedPreferences.Editor editor = mPreferences.edit();
                String key = String.format(argName, mContentUrl);
                if (key != null) {
                    editor.putString(key, newValue);
                    editor.commit();
                } else {
                    Logger.showError();
                }
            } catch (Exception e) {
                Logger.showError();
            }
        }
    }

    public String getEmail() {
        return getStringArg(EMAIL_KEY);
    }

    public String getToken() {
        return getStringArg(TOKEN_KEY);
    }

    public void putEmail(String email) {
        putStringArg(EMAIL_KEY, getEmail(), email);
    }

    public void putToken(String token) {
        putStringArg(TOKEN_KEY, getToken(), token);
    }

    public void setContentUrl(String contentUrl) {
        mContentUrl = contentUrl;
    }

    static {
        THIS_CLASS = Logger.getTag(Preferences.class);
    }
}
