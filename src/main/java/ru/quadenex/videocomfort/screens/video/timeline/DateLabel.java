/*
 * Lays out and draws one date caption ("EEEE, d MMMM") inside the rectangle given to setBounds.
 * update must run after setBounds and before draw, because it reads the bounds and computes the
 * position that draw uses.
 */
package ru.quadenex.videocomfort.screens.video.timeline;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextPaint;

import androidx.annotation.NonNull;

import org.joda.time.DateTime;

public class DateLabel {

    private final TextPaint paint = new TextPaint();
    private String text;
    private Rect bounds;
    private float x;
    private float y;
    private boolean centered;

    DateLabel() {
        paint.setColor(0xb3ffffff);
        paint.setTextSize(11f * Resources.getSystem().getDisplayMetrics().scaledDensity);
        text = "";
    }

    void update(TimeScale scale, @NonNull DateTime date) {
        text = date.toString("EEEE, d MMMM");
        // Half the text width. x is the left edge of the text, so subtracting this centres the
        // text on the target point.
        float right = paint.measureText(text) / 2;

        if (centered) {
            x = Math.round(bounds.width() / 2) + bounds.left - right;
        } else {
            x = scale.dateToX(date) - right;
            if (x < bounds.left) {
                x = bounds.left;
            }
            // Keeps the text inside the bounds. The right-side clamp is applied last, so it wins
            // when the text is wider than the bounds.
            if (x > bounds.right - right * 2) {
                x = bounds.right - right * 2;
            }
        }

        // The baseline sits one text size below the top of the bounds.
        y = bounds.top + paint.getTextSize();
    }

    void draw(Canvas canvas) {
        canvas.drawText(text, x, y, paint);
    }

    void setBounds(Rect bounds) {
        this.bounds = bounds;
    }

    void setCentered(boolean centered) {
        this.centered = centered;
    }
}
