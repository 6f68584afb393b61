/*
 * Builds and reads a dialog's arguments through one key-value store held by BundleArgs. The
 * no-argument constructor starts an empty set for a caller to fill, and the Bundle constructor
 * wraps arguments a dialog has received so the getters can read them back. Each setter writes one
 * key and returns this, so calls chain. The alias setters only forward to those, so each key has a
 * single writer. Text and resource-id variants of the message and buttons live under separate
 * keys, so setting both keeps both.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;

/**
 * Arguments of a BaseDialog: theme, title, message, the three buttons (a resource id wins over
 * text) and an optional custom view. Setters chain; subclasses add their own keys.
 */
public class DialogArgsBuilder extends BundleArgs {
    /**
     * Every key starts with DIALOG_, which keeps them apart from subclass keys such as
     * EnterEmailArgs' EMAIL in the same bundle.
     */
    private static final String THEME = "DIALOG_THEME";
    private static final String TITLE_RES = "DIALOG_TITLE_RES";
    private static final String MESSAGE = "DIALOG_MESSAGE";
    private static final String MESSAGE_RES = "DIALOG_MESSAGE_RES";
    private static final String POSITIVE = "DIALOG_POSITIVE";
    private static final String POSITIVE_RES = "DIALOG_POSITIVE_RES";
    private static final String NEGATIVE = "DIALOG_NEGATIVE";
    private static final String NEGATIVE_RES = "DIALOG_NEGATIVE_RES";
    private static final String NEUTRAL = "DIALOG_NEUTRAL";
    private static final String NEUTRAL_RES = "DIALOG_NEUTRAL_RES";
    private static final String VIEW_RES = "DIALOG_VIEW_RES";

    public DialogArgsBuilder() {
        super();
    }

    /**
     * Used on the reading side: the bundle is handed to BundleArgs unchanged, and the getters then
     * return what the builder side wrote.
     */
    public DialogArgsBuilder(@Nullable Bundle bundle) {
        super(bundle);
    }

    @NonNull
    public Bundle getBundle() {
        return toBundle();
    }

    /**
     * Protected helper for subclass keys: a key that was never set reads as false.
     */
    protected boolean getBoolean(@NonNull String key) {
        return getBoolean(key, false);
    }

    /**
     * Resource getters return 0 for a key that was never set; 0 is never a valid Android resource
     * id, so callers can treat 0 as absent.
     */
    public int getThemeResId() {
        return getInt(THEME, 0);
    }

    public int getTitleResId() {
        return getInt(TITLE_RES, 0);
    }

    /**
     * Text getters return null for a key that was never set; text and resource id are separate
     * keys, so a caller may find both filled.
     */
    @Nullable
    public String getMessage() {
        return getString(MESSAGE);
    }

    public int getMessageResId() {
        return getInt(MESSAGE_RES, 0);
    }

    @Nullable
    public String getPositiveText() {
        return getString(POSITIVE);
    }

    public int getPositiveResId() {
        return getInt(POSITIVE_RES, 0);
    }

    @Nullable
    public String getNegativeText() {
        return getString(NEGATIVE);
    }

    public int getNegativeResId() {
        return getInt(NEGATIVE_RES, 0);
    }

    @Nullable
    public String getNeutralText() {
        return getString(NEUTRAL);
    }

    public int getNeutralResId() {
        return getInt(NEUTRAL_RES, 0);
    }

    public int getViewResId() {
        return getInt(VIEW_RES, 0);
    }

    /**
     * setStyle and setTheme forward here, so THEME has one writer.
     */
    public DialogArgsBuilder setStyleRes(@StyleRes int theme) {
        putInt(THEME, theme);
        return this;
    }

    public DialogArgsBuilder setStyle(@StyleRes int theme) {
        return setStyleRes(theme);
    }

    public DialogArgsBuilder setTheme(@StyleRes int theme) {
        return setStyleRes(theme);
    }

    public DialogArgsBuilder setTitleRes(@StringRes int title) {
        putInt(TITLE_RES, title);
        return this;
    }

    public DialogArgsBuilder setTitle(@StringRes int title) {
        return setTitleRes(title);
    }

    public DialogArgsBuilder setMessage(@Nullable String message) {
        putString(MESSAGE, message);
        return this;
    }

    public DialogArgsBuilder setMessageText(@Nullable String message) {
        return setMessage(message);
    }

    public DialogArgsBuilder setMessageRes(@StringRes int message) {
        putInt(MESSAGE_RES, message);
        return this;
    }

    /**
     * Overload by argument type: setMessage(R.string.x) stores a resource id under MESSAGE_RES,
     * while setMessage("x") stores literal text under MESSAGE.
     */
    public DialogArgsBuilder setMessage(@StringRes int message) {
        return setMessageRes(message);
    }

    /** The positive button's text resource (the button a plain message dialog shows). */
    public DialogArgsBuilder setTextRes(@StringRes int text) {
        return setPositiveButton(text);
    }

    public DialogArgsBuilder setPositiveButton(@StringRes int text) {
        putInt(POSITIVE_RES, text);
        return this;
    }

    public DialogArgsBuilder setPositiveButton(@Nullable String text) {
        putString(POSITIVE, text);
        return this;
    }

    public DialogArgsBuilder setPositiveText(@Nullable String text) {
        return setPositiveButton(text);
    }

    public DialogArgsBuilder setNegativeButton(@StringRes int text) {
        putInt(NEGATIVE_RES, text);
        return this;
    }

    public DialogArgsBuilder setNegativeButton(@Nullable String text) {
        putString(NEGATIVE, text);
        return this;
    }

    public DialogArgsBuilder setNegativeText(@Nullable String text) {
        return setNegativeButton(text);
    }

    public DialogArgsBuilder setNeutralButton(@StringRes int text) {
        putInt(NEUTRAL_RES, text);
        return this;
    }

    public DialogArgsBuilder setNeutralButton(@Nullable String text) {
        putString(NEUTRAL, text);
        return this;
    }

    /**
     * layout is a layout resource id, such as R.layout.dialog_enter_email from
     * EnterEmailArgsBuilder; if it is never set, getViewResId returns 0.
     */
    public DialogArgsBuilder setView(int layout) {
        putInt(VIEW_RES, layout);
        return this;
    }
}
