package ru.quadenex.videocomfort.screens.video.timeline;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import unnamed.AttributeIds;

/**
 * Reads the timeline style values. Each index is a position in AttributeIds.timeLineAttrs, so the
 * two must change together.
 */
public class TimeLineAttributes {

    enum Placement {
        MAIN,
        LANDSCAPE
    }

    final Placement placement;

    final int topSpacing;
    final int thumbSize;
    final int bottomSpacing;
    final int editorGap;

    final int backgroundColor;
    final int eventColor;
    final int cornerRadius;
    final int lineColor;

    final Drawable thumbDrawable;

    public TimeLineAttributes(Context context, AttributeSet attrs) {

        if (attrs != null) {

            TypedArray a = context
                    .obtainStyledAttributes(attrs, AttributeIds.timeLineAttrs, 0, 0);

            // Stored as an ordinal: 0 is MAIN and 1 is LANDSCAPE. Any other value throws
            // ArrayIndexOutOfBoundsException.
            placement = Placement.values()[a.getInt(7, 0)];

            topSpacing = a.getDimensionPixelSize(4, 0);
            thumbSize = a.getDimensionPixelSize(9, 0);
            bottomSpacing = a.getDimensionPixelSize(2, 0);
            editorGap = a.getDimensionPixelSize(3, 0);

            // A background color of 0 makes onDraw skip the background fill.
            backgroundColor = a.getColor(1, 0);
            eventColor = a.getColor(5, 0);
            cornerRadius = a.getColor(8, 0);
            lineColor = a.getColor(6, 0);

            thumbDrawable = a.getDrawable(0);

            // The TypedArray must be recycled once it has been read.
            a.recycle();

        } else {

            // Without attributes there is no thumb drawable, so the TimeLineView constructor
            // throws.
            placement = TimeLineAttributes.Placement.MAIN;
            topSpacing =
                    bottomSpacing =
                            editorGap =
                                    thumbSize =
                                            backgroundColor =
                                                    eventColor =
                                                            cornerRadius =
                                                                    lineColor = 0;

            thumbDrawable = null;
        }
    }
}
