/*
 * Draws a list of rectangular motion regions over the screenshot and lets the user move or resize
 * the last one, or touch another region to make it the last. The last list element is the active
 * region: it is drawn on top with an outline and two corner handles, and only it reacts to drags.
 * Region edges are read and written through RegionUtils in normalized form and converted to pixels
 * by the toView and toNormalized methods, with y flipped so that 0 is the bottom. Replacing or
 * reordering the list notifies the listener; drags only redraw.
 */
package ru.quadenex.videocomfort.camerasettings.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MotionEventCompat;

import io.swagger.server.network.models.MotionRegionType;

import java.util.List;

import unnamed.AttributeIds;
import unnamed.RegionUtils;

public class MotionDetectionScreenshot extends Screenshot {

    @NonNull
    final MotionEvent.PointerCoords touchCoords = new MotionEvent.PointerCoords();

    /**
     * These are the fill paints for BLUE, GREEN and YELLOW regions and for any other colour. Each
     * stays null when its colour attribute is missing or transparent, and a region whose paint is
     * null is not drawn at all.
     */
    @Nullable
    Paint bluePaint;

    @Nullable
    Paint greenPaint;

    @Nullable
    Paint defaultPaint;

    @Nullable
    Paint yellowPaint;

    /**
     * Holds the finger that drags the whole active region. Its x and y are the grab point as
     * fractions of the region's width and height, not pixels.
     */
    @Nullable
    Pointer movePointer;

    /**
     * The two corner pointers store pixel offsets from the corner to where the finger landed. Both
     * corners can be held at the same time, but neither together with movePointer.
     */
    @Nullable
    Pointer bottomRightPointer;

    @Nullable
    Pointer topLeftPointer;

    @Nullable
    RegionChangeListener listener;

    /**
     * A touch on a lower region reorders this list in place, so the list must support remove and
     * add.
     */
    @Nullable
    List<MotionRegionType> regions;

    public MotionDetectionScreenshot(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initAttributes(context, attrs, 0, 0);
    }

    public MotionDetectionScreenshot(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttributes(context, attrs, defStyleAttr, 0);
    }

    /**
     * Attribute indices 0 to 3 give the blue, green, default and yellow fill colours.
     */
    private void initAttributes(
            @NonNull Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        if (attrs != null) {
            final TypedArray typedArray = context.obtainStyledAttributes(
                    attrs,
                    AttributeIds.MotionDetectionScreenshot,
                    defStyleAttr,
                    defStyleRes);

            bluePaint = createPaint(typedArray, 0, Paint.Style.FILL);
            greenPaint = createPaint(typedArray, 1, Paint.Style.FILL);
            defaultPaint = createPaint(typedArray, 2, Paint.Style.FILL);
            yellowPaint = createPaint(typedArray, 3, Paint.Style.FILL);

            typedArray.recycle();
        }
    }

    float toViewX(double normalizedX) {
        return (float) normalizedX * (getWidth() - getPaddingLeft() - getPaddingRight()) + getPaddingLeft();
    }

    float toViewY(double normalizedY) {
        return (1 - (float) normalizedY) * (getHeight() - getPaddingTop() - getPaddingBottom()) + getPaddingTop();
    }

    /**
     * This inverts toViewX: with width 300 and 10 px padding on each side, view x 150 gives (150 −
     * 10) / 280 = 0.5.
     */
    double toNormalizedX(float viewX) {
        return (viewX - getPaddingLeft()) / (getWidth() - getPaddingLeft() - getPaddingRight());
    }

    /**
     * This inverts toViewY: the top of the content area gives 1 and the bottom gives 0.
     */
    double toNormalizedY(float viewY) {
        return 1 - (viewY - getPaddingTop()) / (getHeight() - getPaddingTop() - getPaddingBottom());
    }

    /**
     * A null or unlisted region colour falls back to defaultPaint. When the chosen fill paint is
     * null, the whole region is skipped, handles included. Otherwise the rectangle is filled; for
     * the active region an outline is added, plus handle circles at the top-left and bottom-right
     * corners.
     */
    void drawRegion(@NonNull Canvas canvas, @NonNull MotionRegionType region, boolean drawHandles) {
        Paint fillPaint = defaultPaint;
        if (region.getColor() != null) {
            switch (region.getColor()) {
                case BLUE:
                    fillPaint = bluePaint;
                    break;
                case GREEN:
                    fillPaint = greenPaint;
                    break;
                case YELLOW:
                    fillPaint = yellowPaint;
                    break;
                default:
                    fillPaint = defaultPaint;
                    break;
            }
        }
        if (fillPaint != null) {
            final float left = regionLeft(region), top = regionTop(region);
            final float right = regionRight(region), bottom = regionBottom(region);
            canvas.drawRect(left, top, right, bottom, fillPaint);

            if (drawHandles) {
                if (strokePaint != null) {
                    canvas.drawRect(left, top, right, bottom, strokePaint);
                }

                if (handleRadius > 0.0f) {
                    if (this.handleFillPaint != null) {
                        canvas.drawCircle(left, top, handleRadius, this.handleFillPaint);
                    }
                    if (strokePaint != null) {
                        canvas.drawCircle(left, top, this.handleRadius, strokePaint);
                    }

                    if (this.handleFillPaint != null) {
                        canvas.drawCircle(right, bottom, handleRadius, this.handleFillPaint);
                    }
                    if (strokePaint != null) {
                        canvas.drawCircle(right, bottom, handleRadius, strokePaint);
                    }
                }
            }
        }
    }

    float regionLeft(@NonNull MotionRegionType region) {
        return toViewX(RegionUtils.getLeft(region));
    }

    float regionRight(@NonNull MotionRegionType region) {
        return toViewX(RegionUtils.getRight(region));
    }

    float regionTop(@NonNull MotionRegionType region) {
        return toViewY(RegionUtils.getTop(region));
    }

    float regionBottom(@NonNull MotionRegionType region) {
        return toViewY(RegionUtils.getBottom(region));
    }

    /**
     * The setters convert view pixels back to normalized values before storing them on the region.
     */
    void setRegionLeft(@NonNull MotionRegionType region, float left) {
        RegionUtils.setLeft(region, toNormalizedX(left));
    }

    void setRegionRight(@NonNull MotionRegionType region, float right) {
        RegionUtils.setRight(region, toNormalizedX(right));
    }

    void setRegionTop(@NonNull MotionRegionType region, float top) {
        RegionUtils.setTop(region, toNormalizedY(top));
    }

    void setRegionBottom(@NonNull MotionRegionType region, float bottom) {
        RegionUtils.setBottom(region, toNormalizedY(bottom));
    }

    /**
     * Redraws and tells the listener. It is called when the list is replaced or reordered, not on
     * each drag step.
     */
    public void notifyRegionsChanged() {
        invalidate();

        if (listener != null) {
            listener.onRegionChanged();
        }
    }

    public void setListener(@Nullable RegionChangeListener listener) {
        this.listener = listener;
    }

    public void setRegions(@Nullable List<MotionRegionType> regions) {
        this.regions = regions;

        notifyRegionsChanged();
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);

        if (regions != null) {
            // Regions are painted in list order, so later ones cover earlier ones; the last,
            // active region ends up on top and is the only one drawn with handles.
            for (int i = 0; i < regions.size(); i++) {
                drawRegion(canvas, regions.get(i), i == regions.size() - 1);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are handled only while the view is enabled and at least one region exists.
        if (!isEnabled() || regions == null || regions.size() <= 0) {
            return super.onTouchEvent(event);
        }

        MotionRegionType activeRegion = regions.get(regions.size() - 1);

        final int actionIndex = MotionEventCompat.getActionIndex(event);
        switch (MotionEventCompat.getActionMasked(event)) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN: { // The first or next pointer's been added
                // The corner handles are tested only while the region is not being moved.
                // Bottom-right is tested before top-left, so when a small region puts both corners
                // within reach, the bottom-right corner wins.
                if (activeRegion != null && movePointer == null) {
                    event.getPointerCoords(actionIndex, touchCoords);
                    if (bottomRightPointer == null) {
                        final float offsetX = touchCoords.x - regionRight(activeRegion), offsetY = touchCoords.y - regionBottom(activeRegion);
                        if (Math.hypot(offsetX, offsetY) <= handleRadius) {
                            bottomRightPointer = new Pointer(event.getPointerId(actionIndex), offsetX, offsetY);
                            getParent().requestDisallowInterceptTouchEvent(true);
                            return true;
                        }
                    }
                    if (topLeftPointer == null) {
                        final float offsetX = touchCoords.x - regionLeft(activeRegion), offsetY = touchCoords.y - regionTop(activeRegion);
                        if (Math.hypot(offsetX, offsetY) <= handleRadius) {
                            topLeftPointer = new Pointer(event.getPointerId(actionIndex), offsetX, offsetY);
                            getParent().requestDisallowInterceptTouchEvent(true);
                            return true;
                        }
                    }
                }

                if (topLeftPointer == null && movePointer == null && bottomRightPointer == null) {
                    event.getPointerCoords(actionIndex, touchCoords);
                    // For a touch inside the active region, the grab point is stored as a fraction
                    // of its size. For example, a touch 30 px right of the left edge of a 120 px
                    // wide region stores 0.25, so that point stays under the finger while the
                    // region moves.
                    if (activeRegion != null && touchCoords.x >= regionLeft(activeRegion) && touchCoords.x <= regionRight(activeRegion) && touchCoords.y >= regionTop(activeRegion) && touchCoords.y <= regionBottom(activeRegion)) {
                        final float offsetX = (touchCoords.x - regionLeft(activeRegion)) / (regionRight(activeRegion) - regionLeft(activeRegion));
                        final float offsetY = (touchCoords.y - regionTop(activeRegion)) / (regionBottom(activeRegion) - regionTop(activeRegion));
                        movePointer = new Pointer(event.getPointerId(actionIndex), offsetX, offsetY);
                        getParent().requestDisallowInterceptTouchEvent(true);
                        return true;
                    } else {
                        // A touched region below the active one is brought to the top
                        for (int i = regions.size() - 2; i >= 0; i--) {
                            MotionRegionType region = regions.get(i);
                            if (touchCoords.x >= regionLeft(region) && touchCoords.x <= regionRight(region) && touchCoords.y >= regionTop(region) && touchCoords.y <= regionBottom(region)) {
                                final float offsetX = (touchCoords.x - regionLeft(region)) / (regionRight(region) - regionLeft(region));
                                final float offsetY = (touchCoords.y - regionTop(region)) / (regionBottom(region) - regionTop(region));
                                movePointer = new Pointer(event.getPointerId(actionIndex), offsetX, offsetY);
                                getParent().requestDisallowInterceptTouchEvent(true);
                                // Searching down from the second-to-last element finds the topmost
                                // region under the touch. Moving it to the end of the list makes
                                // it the active region, and the listener is told of the new order.
                                regions.add(regions.remove(i));
                                notifyRegionsChanged();
                                return true;
                            }
                        }
                    }
                }

                return super.onTouchEvent(event);
            }
            case MotionEvent.ACTION_POINTER_UP: // One of the pointers's been removed, but others are down now
            case MotionEvent.ACTION_UP: // Last pointer's been removed
            case MotionEvent.ACTION_CANCEL: {
                final int pointerId = event.getPointerId(actionIndex);
                // A cancel releases every drag; otherwise only the drag bound to the lifted
                // pointer is released and the others go on.
                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_CANCEL) {
                    topLeftPointer = null;
                    movePointer = null;
                    bottomRightPointer = null;
                }
                if (topLeftPointer != null && topLeftPointer.pointerId == pointerId) {
                    topLeftPointer = null;
                } else if (movePointer != null && movePointer.pointerId == pointerId) {
                    movePointer = null;
                } else if (bottomRightPointer != null && bottomRightPointer.pointerId == pointerId) {
                    bottomRightPointer = null;
                }

                if (topLeftPointer == null && movePointer == null && bottomRightPointer == null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }

                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                if (activeRegion != null) {
                    for (int i = 0; i < event.getPointerCount(); i++) {
                        final int pointerId = event.getPointerId(i);
                        if (topLeftPointer != null && topLeftPointer.pointerId == pointerId) {
                            event.getPointerCoords(i, touchCoords);
                            // The top-left corner follows the finger minus its grab offset, but
                            // stays at least 1.5 × handleRadius left of and above the bottom-right
                            // corner. With handleRadius 20 and the right edge at 200, left can
                            // reach at most 170.
                            setRegionLeft(activeRegion, Math.min(touchCoords.x - topLeftPointer.x, regionRight(activeRegion) - 1.5f * handleRadius));
                            setRegionTop(activeRegion, Math.min(touchCoords.y - topLeftPointer.y, regionBottom(activeRegion) - 1.5f * handleRadius));
                            invalidate();
                        } else if (movePointer != null && movePointer.pointerId == pointerId) {
                            event.getPointerCoords(i, touchCoords);
                            // deltaX is how far the left edge must move to put the stored fraction
                            // of the width under the finger; it is then clamped so the region
                            // stays inside the padding. Example: left 100, right 200, fraction
                            // 0.25 and finger at 180 give 180 − 100 − 25 = 55. If the content ends
                            // at 240, the right edge would reach 255, so deltaX becomes 40.
                            float deltaX = touchCoords.x - regionLeft(activeRegion) - movePointer.x * (regionRight(activeRegion) - regionLeft(activeRegion));
                            if (regionLeft(activeRegion) + deltaX < getPaddingLeft()) {
                                deltaX = getPaddingLeft() - regionLeft(activeRegion);
                            }
                            if (regionRight(activeRegion) + deltaX > getWidth() - getPaddingRight()) {
                                deltaX = getWidth() - getPaddingRight() - regionRight(activeRegion);
                            }
                            float deltaY = touchCoords.y - regionTop(activeRegion) - movePointer.y * (regionBottom(activeRegion) - regionTop(activeRegion));
                            if (regionTop(activeRegion) + deltaY < getPaddingTop()) {
                                deltaY = getPaddingTop() - regionTop(activeRegion);
                            }
                            if (regionBottom(activeRegion) + deltaY > getHeight() - getPaddingBottom()) {
                                deltaY = getHeight() - getPaddingBottom() - regionBottom(activeRegion);
                            }
                            // Each edge is shifted by the same delta computed above.
                            setRegionLeft(activeRegion, regionLeft(activeRegion) + deltaX);
                            setRegionTop(activeRegion, regionTop(activeRegion) + deltaY);
                            setRegionRight(activeRegion, regionRight(activeRegion) + deltaX);
                            setRegionBottom(activeRegion, regionBottom(activeRegion) + deltaY);
                            invalidate();
                        } else if (bottomRightPointer != null && bottomRightPointer.pointerId == pointerId) {
                            event.getPointerCoords(i, touchCoords);
                            // The bottom-right corner mirrors the top-left rule, staying at least
                            // 1.5 × handleRadius right of and below the top-left corner.
                            setRegionRight(activeRegion, Math.max(touchCoords.x - bottomRightPointer.x, regionLeft(activeRegion) + 1.5f * handleRadius));
                            setRegionBottom(activeRegion, Math.max(touchCoords.y - bottomRightPointer.y, regionTop(activeRegion) + 1.5f * handleRadius));
                            invalidate();
                        }
                    }
                    return true;
                }
                return super.onTouchEvent(event);
            }
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Called back by notifyRegionsChanged.
     */
    public interface RegionChangeListener {

        void onRegionChanged();
    }
}
