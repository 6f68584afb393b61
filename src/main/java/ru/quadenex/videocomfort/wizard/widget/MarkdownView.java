package ru.quadenex.videocomfort.wizard.widget;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows a wizard catalogue text written in plain Markdown: paragraphs, line breaks, **bold**,
 * *italic* or _italic_, `code` and [links](url); links open on tap. WizardFragment binds
 * catalogue texts to it, RegistrationRtspFragment adds to the title.
 */
public class MarkdownView extends AppCompatTextView {

    public MarkdownView(@NonNull Context context) {
        super(context);
        init();
    }

    public MarkdownView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MarkdownView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    /** Renders markdown; null or empty text clears the view. */
    public void setText(@Nullable String markdown) {
        if (TextUtils.isEmpty(markdown)) {
            super.setText("");
        } else {
            super.setText(Html.fromHtml(toHtml(markdown), Html.FROM_HTML_MODE_COMPACT));
        }
    }

    /** The HTML the markdown stands for (the subset above); other text is escaped. */
    @NonNull
    public static String toHtml(@NonNull String markdown) {
        String html = TextUtils.htmlEncode(markdown.trim());
        html = html.replaceAll("\\[([^\\]]+)\\]\\(([^)\\s]+)\\)", "<a href=\"$2\">$1</a>");
        html = html.replaceAll("\\*\\*(.+?)\\*\\*", "<b>$1</b>");
        html = html.replaceAll("(?<![\\w*])\\*(?!\\s)(.+?)(?<!\\s)\\*(?![\\w*])", "<i>$1</i>");
        html = html.replaceAll("(?<!\\w)_(?!\\s)(.+?)(?<!\\s)_(?!\\w)", "<i>$1</i>");
        html = html.replaceAll("`([^`]+)`", "<tt>$1</tt>");
        html = html.replaceAll("\\r?\\n\\s*\\r?\\n", "<br><br>");
        html = html.replaceAll("\\r?\\n", "<br>");
        return html;
    }
}
