/*
 * Image view that sizes itself to the drawable's aspect ratio along whichever side the layout
 * fills. A layout height of match_parent or 0 keeps the height and derives the width. Failing
 * that, the same check on the width keeps the width and derives the height. Otherwise, or without
 * a drawable, measuring is left to the parent class.
 */
package ru.quadenex.videocomfort.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class ScalableImageView extends AppCompatImageView {

    public ScalableImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScalableImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            ViewGroup.LayoutParams lp = getLayoutParams();
            if (lp.height == ViewGroup.LayoutParams.MATCH_PARENT
                    || lp.height == 0) {

                // Height is given: derive the width from the drawable's aspect ratio
                int maxHeight = Math.max(MeasureSpec.getSize(heightMeasureSpec),
                        getMinimumHeight()) - getPaddingBottom() - getPaddingTop();
                // The larger of spec size and minimum height is used. Example: a 200x100 drawable,
                // a height spec of 300 and 10 px top and bottom padding give maxHeight = 300 - 20
                // = 280 and width = 200 * 280 / 100 = 560.
                int width = drawable.getIntrinsicWidth() * maxHeight / drawable.getIntrinsicHeight();

                int specMode = MeasureSpec.getMode(heightMeasureSpec);
                // Both new specs reuse the mode of the height spec, and the padding removed above
                // is added back.
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(width + getPaddingLeft() + getPaddingRight(), specMode);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight + getPaddingTop() + getPaddingBottom(), specMode);
            } else if (lp.width == ViewGroup.LayoutParams.MATCH_PARENT
                    || lp.width == 0) {

                // Width is given: derive the height from the drawable's aspect ratio
                int maxWidth = Math.max(MeasureSpec.getSize(widthMeasureSpec),
                        getMinimumWidth()) - getPaddingLeft() - getPaddingRight();
                int height = drawable.getIntrinsicHeight() * maxWidth / drawable.getIntrinsicWidth();

                int specMode = MeasureSpec.getMode(widthMeasureSpec);
                // Mirror of the height case, with both specs taking the width spec's mode.
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth + getPaddingLeft() + getPaddingRight(), specMode);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height + getPaddingTop() + getPaddingBottom(), specMode);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
