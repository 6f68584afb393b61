/*
 * Reads the time range editor's paddings, gap, inset, colours and two handle drawables once, in
 * the constructor, into final fields. Without an AttributeSet every number is 0 and both handles
 * are null.
 */
package ru.quadenex.videocomfort.screens.video.timeline;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import ru.quadenex.videocomfort.R;
import unnamed.AttributeIds;

public class TimeRangeEditorAttributes {

    final int startPadding;
    final int endPadding;
    final int topPadding;
    final int bottomPadding;
    /**
     * EditorHandlerDrawer uses verticalGap as its horizontal touch slop, handleInset as its
     * outline width and handleColor as its fill colour.
     */
    final int verticalGap;
    final int handleInset;
    final int fillColor;
    final int strokeColor;
    final int handleColor;
    /**
     * EditorHandlerDrawer calls methods on both handles, so it needs them to be non-null.
     */
    final Drawable leftHandle;
    final Drawable rightHandle;

    public TimeRangeEditorAttributes(Context context, AttributeSet attrs) {

        if (attrs != null) {

            // Each read uses an R.styleable.TimeRangeEditorView_* index, which points into the
            // array built from AttributeIds.timeRangeEditorAttrs.
            TypedArray a = context
                    .obtainStyledAttributes(attrs, AttributeIds.timeRangeEditorAttrs, 0, 0);

            startPadding = a.getDimensionPixelSize(R.styleable.TimeRangeEditorView_treStartPadding, 0);
            endPadding = a.getDimensionPixelSize(R.styleable.TimeRangeEditorView_treEndPadding, 0);
            topPadding = a.getDimensionPixelSize(R.styleable.TimeRangeEditorView_treTopPadding, 0);
            bottomPadding = a.getDimensionPixelSize(R.styleable.TimeRangeEditorView_treBottomPadding, 0);
            verticalGap = a.getDimensionPixelSize(R.styleable.TimeRangeEditorView_treVerticalGap, 0);
            handleInset = a.getDimensionPixelSize(R.styleable.TimeRangeEditorView_treHandleInset, 0);

            fillColor = a.getColor(R.styleable.TimeRangeEditorView_treFillColor, 0);
            strokeColor = a.getColor(R.styleable.TimeRangeEditorView_treStrokeColor, 0);
            handleColor = a.getColor(R.styleable.TimeRangeEditorView_treHandleColor, 0);

            // getDrawable returns null for a handle that is not set in the layout.
            leftHandle = a.getDrawable(R.styleable.TimeRangeEditorView_treLeftHandle);
            rightHandle = a.getDrawable(R.styleable.TimeRangeEditorView_treRightHandle);

            a.recycle();

        } else {

            // A chained assignment sets all nine int fields to 0.
            startPadding =
                    endPadding =
                            topPadding =
                                    bottomPadding =
                                            verticalGap =
                                                    handleInset =
                                                            fillColor =
                                                                    strokeColor =
                                                                            handleColor = 0;

            leftHandle = rightHandle = null;
        }
    }
}
