package ru.quadenex.videocomfort.screens.video.timeline;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import unnamed.AttributeIds;

/**
 * Reads the range editor style values. Each index is a position in
 * AttributeIds.timeRangeEditorAttrs, so the two must change together.
 */
public class TimeRangeEditorAttributes {

    final int startPadding;
    final int endPadding;
    final int topPadding;
    final int bottomPadding;
    final int verticalGap;
    final int handleInset;
    final int fillColor;
    final int strokeColor;
    final int handleColor;
    final Drawable leftHandle;
    final Drawable rightHandle;

    public TimeRangeEditorAttributes(Context context, AttributeSet attrs) {

        if (attrs != null) {

            TypedArray a = context
                    .obtainStyledAttributes(attrs, AttributeIds.timeRangeEditorAttrs, 0, 0);

            startPadding = a.getDimensionPixelSize(10, 0);
            endPadding = a.getDimensionPixelSize(0, 0);
            topPadding = a.getDimensionPixelSize(1, 0);
            bottomPadding = a.getDimensionPixelSize(2, 0);
            verticalGap = a.getDimensionPixelSize(3, 0);
            // EditorHandlerDrawer uses handleInset as the outline stroke width and verticalGap as
            // the touch slop.
            handleInset = a.getDimensionPixelSize(4, 0);

            fillColor = a.getColor(9, 0);
            strokeColor = a.getColor(5, 0);
            handleColor = a.getColor(6, 0);

            // Both handles are required, because EditorHandlerDrawer.updateBounds calls methods on
            // them.
            leftHandle = a.getDrawable(7);
            rightHandle = a.getDrawable(8);

            a.recycle();

        } else {

            // Without attributes both handles are null and all sizes and colors are 0.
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
