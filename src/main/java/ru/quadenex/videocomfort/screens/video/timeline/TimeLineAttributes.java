/*
 * Reads the timeline's layout sizes, colours and thumb drawable once, in the constructor, into
 * final fields. Without an AttributeSet every number is 0, placement is MAIN and the thumb
 * drawable is null.
 */
package ru.quadenex.videocomfort.screens.video.timeline;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import ru.quadenex.videocomfort.R;
import unnamed.AttributeIds;

/**
 * Reads the timeline style values. Each value is read by its
 * R.styleable.TimeLineView_* index in AttributeIds.timeLineAttrs.
 */
public class TimeLineAttributes {

    /**
     * The stored integer picks the constant by position: 0 is MAIN and 1 is LANDSCAPE. Any other
     * value makes values()[...] throw ArrayIndexOutOfBoundsException.
     */
    enum Placement {
        MAIN,
        LANDSCAPE
    }

    final Placement placement;

    /**
     * Sizes are in pixels, already converted from their dimension units, and an absent attribute
     * gives 0.
     */
    final int topSpacing;
    final int thumbSize;
    final int bottomSpacing;
    final int editorGap;

    /**
     * Colours are ARGB ints. 0 is fully transparent and is also the value when the attribute is
     * absent.
     */
    final int backgroundColor;
    final int eventColor;
    final int cornerRadius;
    final int lineColor;

    /**
     * Null when the attribute is not set.
     */
    final Drawable thumbDrawable;

    public TimeLineAttributes(Context context, AttributeSet attrs) {

        if (attrs != null) {

            TypedArray a = context
                    .obtainStyledAttributes(attrs, AttributeIds.timeLineAttrs, 0, 0);

            placement = Placement.values()[a.getInt(R.styleable.TimeLineView_tlPlacement, 0)];

            topSpacing = a.getDimensionPixelSize(R.styleable.TimeLineView_tlTopSpacing, 0);
            thumbSize = a.getDimensionPixelSize(R.styleable.TimeLineView_tlThumbSize, 0);
            bottomSpacing = a.getDimensionPixelSize(R.styleable.TimeLineView_tlBottomSpacing, 0);
            editorGap = a.getDimensionPixelSize(R.styleable.TimeLineView_tlEditorGap, 0);

            backgroundColor = a.getColor(R.styleable.TimeLineView_tlBackgroundColor, 0);
            eventColor = a.getColor(R.styleable.TimeLineView_tlEventColor, 0);
            cornerRadius = a.getColor(R.styleable.TimeLineView_tlCornerRadius, 0);
            lineColor = a.getColor(R.styleable.TimeLineView_tlLineColor, 0);

            thumbDrawable = a.getDrawable(R.styleable.TimeLineView_tlThumb);

            // The TypedArray is recycled only after every read, because a recycled array may not
            // be read.
            a.recycle();

        } else {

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
