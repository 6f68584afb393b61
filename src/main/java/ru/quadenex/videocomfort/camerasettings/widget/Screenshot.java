/*
 * Base image view for the camera-settings screenshot widgets. It reads the shared handle and
 * outline styling that LineCrossingScreenshot and MotionDetectionScreenshot draw with, and saves
 * the bitmap being shown so it can be restored with the view's state. Pointer records which touch
 * pointer holds a handle or region, along with an x/y offset whose meaning each subclass defines.
 */
package ru.quadenex.videocomfort.camerasettings.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleableRes;

import ru.quadenex.videocomfort.widget.ScalableImageView;

import unnamed.AttributeIds;

public class Screenshot extends ScalableImageView {

    private static final String STATE_IMAGE_BITMAP = Screenshot.class.getCanonicalName() + ".IMAGE_BITMAP";

    private static final String STATE_SUPER = Screenshot.class.getCanonicalName() + ".SUPER";

    @Nullable
    Paint handleFillPaint;

    @Nullable
    Paint strokePaint;

    float handleRadius;

    public Screenshot(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initAttributes(context, attrs, 0, 0);
    }

    public Screenshot(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttributes(context, attrs, defStyleAttr, 0);
    }

    /**
     * Returns null when the colour attribute is absent or transparent, and callers then skip that
     * drawing step.
     */
    @Nullable
    Paint createPaint(@NonNull TypedArray typedArray, @StyleableRes int attrId, @NonNull Paint.Style style) {
        final int color = typedArray.getColor(attrId, Color.TRANSPARENT);
        if (color != Color.TRANSPARENT) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(color);
            paint.setStyle(style);

            return paint;
        }

        return null;
    }

    /**
     * Attribute indices are 0 for the handle fill colour, 1 for the handle radius (left at 0 when
     * absent), 2 for the outline colour and 3 for the outline width. strokePaint is created only
     * when the width is positive and the colour is not transparent.
     */
    private void initAttributes(
            @NonNull Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        if (attrs != null) {
            final TypedArray typedArray = context.obtainStyledAttributes(attrs, AttributeIds.Screenshot, defStyleAttr, defStyleRes);

            handleFillPaint = createPaint(typedArray, 0, Paint.Style.FILL);
            handleRadius = typedArray.getDimension(1, handleRadius);

            final float strokeWidth = typedArray.getDimension(3, -1);
            if (strokeWidth > 0.0f) {
                strokePaint = createPaint(typedArray, 2, Paint.Style.STROKE);
                if (strokePaint != null) {
                    strokePaint.setStrokeWidth(strokeWidth);
                }
            }

            typedArray.recycle();
        }
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The bitmap is restored first, then the superclass state nested under STATE_SUPER.
        if (state instanceof Bundle) {
            final Bundle bundle = (Bundle) state;

            Parcelable parcelableBitmap = bundle.getParcelable(STATE_IMAGE_BITMAP);
            if (parcelableBitmap instanceof Bitmap) {
                setImageBitmap((Bitmap) parcelableBitmap);
            }

            super.onRestoreInstanceState(bundle.getParcelable(STATE_SUPER));
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        final Bundle bundle = new Bundle();
        bundle.putParcelable(STATE_SUPER, super.onSaveInstanceState());

        // Only bitmap-backed images are saved; any other drawable is left out and therefore not
        // restored.
        Drawable drawable = getDrawable();
        if (drawable instanceof BitmapDrawable) {
            bundle.putParcelable(STATE_IMAGE_BITMAP, ((BitmapDrawable) drawable).getBitmap());
        }

        return bundle;
    }

    /**
     * Pairs a MotionEvent pointer id with the x/y offset recorded when the finger landed.
     */
    static class Pointer extends PointF {

        int pointerId;

        Pointer(int pointerId, float x, float y) {
            super(x, y);

            this.pointerId = pointerId;
        }
    }
}
