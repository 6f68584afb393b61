/*
 * Overlay layout for the video player that shows and hides a fixed set of control views and hides
 * them after 5 s without interaction. dispatchTouchEvent manages the timer: touches used by a
 * control hold it off until the finger lifts, while unused touches on active controls restart it,
 * and a single tap hides the controls. Visibility of the layout and the active state are tied, so
 * hiding the layout also deactivates it. System-UI flags and orientation decide whether window
 * insets are applied or zeroed.
 */
package ru.quadenex.videocomfort.screens.video;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.view.GestureDetectorCompat;

import java.util.ArrayList;
import java.util.List;

import ru.quadenex.videocomfort.R;

public class PlayerUI extends RelativeLayout {

    /**
     * Posted on this view's message queue by scheduleAutoHide and removed by cancelAutoHide. At
     * most one copy is pending, because scheduling always cancels first.
     */
    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            setActive(false);
        }
    };
    private boolean autoHideEnabled = true;

    private GestureDetectorCompat gestureDetector;
    private boolean active;
    private List<View> controlledViews;
    /**
     * True only while the system UI is not in fullscreen. A change to a non-landscape orientation
     * also clears it.
     */
    private boolean insetsEnabled;

    public PlayerUI(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PlayerUI(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Fails fast during construction if the inflated layout lacks a listed control.
     */
    private void addControlledView(int id) {
        View view = findViewById(id);
        if (view == null) {
            throw new IllegalArgumentException("Could not find controlled child by id");
        }
        controlledViews.add(view);
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_video_controls, this, true);

        controlledViews = new ArrayList<>();
        addControlledView(R.id.topPane);
        addControlledView(R.id.btn_back);
        addControlledView(R.id.bottomPane);
        addControlledView(R.id.btnUnmuteSwitch);
        addControlledView(R.id.trackingPane);

        gestureDetector = new GestureDetectorCompat(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                setActive(false);
                return true;
            }
        });

        // active starts false, so this call shows every enabled control and starts the first 5 s
        // hide timer.
        setActive(true);

        setOnSystemUiVisibilityChangeListener(new OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                insetsEnabled = (visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0;
            }
        });
    }

    private void cancelAutoHide() {
        removeCallbacks(hideRunnable);
    }

    public boolean isActive() {
        return active;
    }

    private void scheduleAutoHide() {
        cancelAutoHide();
        // Nothing is posted while auto-hide is disabled or the controls are hidden.
        if (autoHideEnabled && isActive()) {
            postDelayed(hideRunnable, 5000);
        }
    }

    private void setChildrenVisibility(int visibility) {
        for (View v : controlledViews) {
            // Disabled controls are skipped when showing, so they keep whatever visibility they
            // had, while hiding applies to all of them.
            if (visibility == View.VISIBLE && !v.isEnabled()) continue;
            v.setVisibility(visibility);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Children get the event first. The gesture detector only sees touches that no control
        // consumed.
        boolean handled = super.dispatchTouchEvent(ev);
        if (!handled) {
            // While inactive, unused touches return false so the event can reach views or parents
            // behind this one.
            if(isActive()) {
                // onDown returns true so the detector gets the rest of the gesture, and a tap then
                // hides the controls.
                handled = gestureDetector.onTouchEvent(ev);
                scheduleAutoHide();
            }
        } else {
            int action = ev.getActionMasked();
            if (action ==MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                scheduleAutoHide();
            } else {
                cancelAutoHide();
            }
        }
        return handled;
    }

    public void disableAutoHide() {
        autoHideEnabled = false;
        cancelAutoHide();
    }

    public void enableAutoHide() {
        autoHideEnabled = true;
        scheduleAutoHide();
    }

    @Override
    protected boolean fitSystemWindows(Rect insets) {
        // Zeroing the insets when they are off lets the content lay out behind the system bars.
        if (!insetsEnabled) insets.set(0, 0, 0, 0);
        return super.fitSystemWindows(insets);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            insetsEnabled = false;
        }
        super.onConfigurationChanged(newConfig);
    }

    public void setActive(boolean active) {
        // Repeated calls with the same value do nothing, so the timer is not restarted.
        if (active == this.active) return;
        this.active = active;
        if (active) {
            setChildrenVisibility(View.VISIBLE);
            scheduleAutoHide();
        } else {
            setChildrenVisibility(View.GONE);
            cancelAutoHide();
        }
    }

    public void toggleActive() {
        setActive(!isActive());
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // INVISIBLE and GONE both deactivate the controls and cancel the timer. VISIBLE shows them
        // and starts a new timer.
        setActive(visibility == View.VISIBLE);
    }
}
