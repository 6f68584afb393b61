/*
 * Full-screen help overlay that keeps a guide-finger image centred over a base control in the
 * parent: the portrait push-to-talk base, or the unmute switch otherwise. When attached, it
 * measures the finger, computes the base's centre relative to the parent and sets the finger's
 * left and top margins so their centres match. A LayoutWatcher listens to layout changes of both
 * views. A base change always recomputes the centre and re-places the finger. A finger change
 * re-places it only if its size changed. The overlay consumes every touch, and click listeners go
 * to the dark backdrop pane.
 */
package ru.quadenex.videocomfort.screens.video;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import ru.quadenex.videocomfort.R;

public class PTTQuickHelpView extends FrameLayout {

    private LayoutWatcher layoutWatcher = null;

    /**
     * Centre of the base view in pixels, relative to the parent's top-left corner.
     */
    private int baseCenterX;
    private int baseCenterY;

    /**
     * Last known finger size. Comparing against it keeps re-placement from looping.
     */
    private int refWidth;
    private int refHeight;

    private class LayoutWatcher implements OnLayoutChangeListener {

        private View refView;
        private View baseView;

        public LayoutWatcher(View refView, View baseView) {
            this.refView = refView;
            this.baseView = baseView;
        }

        public void detach() {
            refView.removeOnLayoutChangeListener(this);
            baseView.removeOnLayoutChangeListener(this);
        }

        public void attach() {
            refView.addOnLayoutChangeListener(this);
            baseView.addOnLayoutChangeListener(this);
        }

        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // One listener instance serves both views, so the source view decides which update
            // runs.
            if (v == refView) {
                notifyRefLayout(v);
            } else if (v == baseView) {
                notifyBaseLayout(v);
            }
        }
    }

    /**
     * Chosen once, in a field initializer that runs right after the FrameLayout constructor. A
     * later orientation change does not update it for this instance.
     */
    private int baseViewId = (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
            ? R.id.ptt_base_port
            : R.id.btnUnmuteSwitch;

    public PTTQuickHelpView(Context context) {
        this(context, null);
    }

    public PTTQuickHelpView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PTTQuickHelpView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setId(R.id.puv_ptt_help);
        LayoutInflater.from(getContext()).inflate(R.layout.video_ptt_help_guide, this, true);

        // Fills the parent so the parent-relative offsets can be reused directly as margins.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void notifyBaseLayout(View v) {
        setBaseViewPosition(v);
        placeRefView();
    }

    /**
     * placeRefView requests a layout that reports back here. Re-placing only on a size change ends
     * that cycle after one pass.
     */
    private void notifyRefLayout(View v) {
        int width = v.getWidth();
        int height = v.getHeight();

        if ((width != refWidth) || (height != refHeight)) {
            setRefViewSize(v);
            placeRefView();
        }
    }

    /**
     * Example: base centre (140, 430) and a 40x40 finger give left and top margins of 120 and 410,
     * centring the finger on the base. Right and bottom margins are kept.
     */
    private void placeRefView() {
        View ref = getRefView();

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) ref.getLayoutParams();
        layoutParams.setMargins(
                baseCenterX - refWidth / 2,
                baseCenterY - refHeight / 2,
                layoutParams.rightMargin,
                layoutParams.bottomMargin
        );

        ref.setLayoutParams(layoutParams);
        ref.requestLayout();
    }

    /**
     * Takes the difference of window coordinates, so the result is in the parent's space
     * regardless of any nesting between the parent and the child.
     */
    private int[] computeOffset(View child) {
        View parent = (View) getParent();
        int[] parentCoords = new int[2];
        parent.getLocationInWindow(parentCoords);
        int[] baseCoords = new int[2];
        child.getLocationInWindow(baseCoords);

        return new int[]{
                baseCoords[0] - parentCoords[0],
                baseCoords[1] - parentCoords[1]
        };
    }

    private void setBaseViewPosition(View v) {

        int[] coords = computeOffset(v);

        int x = coords[0];
        int y = coords[1];

        baseCenterX = x + v.getWidth() / 2;
        baseCenterY = y + v.getHeight() / 2;
    }

    /**
     * Before the first layout the view has no size, so it is measured at exactly its layout-param
     * width and height. That expects explicit pixel sizes there.
     */
    private void setRefViewSize(View ref) {
        if (ViewCompat.isLaidOut(ref)) {
            refWidth = ref.getWidth();
            refHeight = ref.getHeight();
        } else {
            ViewGroup.LayoutParams layoutParams = ref.getLayoutParams();
            int w = layoutParams.width;
            int h = layoutParams.height;

            ref.measure(
                    MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY)
            );
            refWidth = ref.getMeasuredWidth();
            refHeight = ref.getMeasuredHeight();
        }
    }


    private View getBaseView() {
        return ((View)getParent()).findViewById(baseViewId);
    }

    private View getRefView() {
        return this.findViewById(R.id.guideFinger);
    }

    /**
     * The parent is available here, not in the constructor, so base lookup and first placement
     * happen on attach. getBaseView expects the base id to exist in the parent.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        View base = getBaseView();
        layoutWatcher = new LayoutWatcher(getRefView(), base);
        layoutWatcher.attach();

        setBaseViewPosition(base);
        setRefViewSize(getRefView());
        placeRefView();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Removes the listeners from both views so they no longer reference this overlay after it
        // leaves the window.
        layoutWatcher.detach();
        layoutWatcher = null;
    }

    /**
     * Because super is not called, a click listener set on this view itself would never fire. That
     * is why clicks are routed to darkPane.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //swallow all touches
        return true;
    }

    //@see android.view.View#setOnClickListener(android.view.View.OnClickListener)
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        View darkPane = findViewById(R.id.darkPane);
        darkPane.setOnClickListener(l);
    }
}
