/*
 * Converts HTML strings to styled text, can strip link underlines, and builds small HTML snippets
 * for colored or smaller text.
 */
package ru.quadenex.videocomfort.utility;

import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.URLSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

public final class HtmlUtils {

    @NonNull
    public static Spanned fromHtml(@NonNull String html) {
        // API 24 and newer need an explicit mode; FROM_HTML_MODE_LEGACY matches the behavior of
        // the single-argument call used below it.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }

        //noinspection deprecation
        return Html.fromHtml(html);
    }

    public static Spanned fromHtmlWithLinks(@NonNull String html) {
        Spanned body = fromHtml(html);
        // The cast assumes fromHtml returned a mutable Spannable, because the link spans are
        // replaced in place.
        makeLinksNoUnderline((Spannable) body);

        return body;
    }

    private static class URLSpanNoUnderline extends URLSpan {

        private URLSpanNoUnderline(String url) {
            super(url);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    }

    /**
     * Swaps each URLSpan for one that draws without underline; the URL and range are kept, the
     * original span flags are not.
     */
    public static void makeLinksNoUnderline(@NonNull Spannable text) {
        URLSpan[] spans = text.getSpans(0, text.length(), URLSpan.class);
        for (URLSpan span : spans) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            text.removeSpan(span);
            span = new URLSpanNoUnderline(span.getURL());
            text.setSpan(span, start, end, 0);
        }
    }

    public static String colorize(String original, @ColorInt int color) {
        if (original == null || original.isEmpty()) {
            return original;
        }

        // The mask drops the alpha byte, so 0x80336699 becomes color "#336699"; null or empty
        // input is returned unchanged.
        return String.format("<font color=\"%1$s\">%2$s</font>", "#" + Integer.toHexString(color & 0x00FFFFFF), original);
    }

    public static String small(String original) {
        return "<small>" + original + "</small>";
    }
}
