/*
 * Turns callbacks from a GestureDetector and a ScaleGestureDetector into ScrollCallbacks calls,
 * keeping one motionState so a drag and a pinch are not reported together. The owner must also
 * pass every raw event to handleRelease. That is the only place the state returns to AWAIT_GESTURE
 * and finishGesture is sent.
 */
package ru.quadenex.videocomfort.screens.video.timeline;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

class GestureListener extends GestureDetector.SimpleOnGestureListener
                      implements ScaleGestureDetector.OnScaleGestureListener {

    /**
     * AWAIT_GESTURE holds between gestures, MOVE_PROCESS after the first scroll, and SCALE_PROCESS
     * from the first pinch until release.
     */
    private enum MotionState {AWAIT_GESTURE, MOVE_PROCESS, SCALE_PROCESS}

    private MotionState motionState =
            MotionState.AWAIT_GESTURE;

    public interface ScrollCallbacks {
        void moveBy(float dx);

        void finishGesture();

        void tapAt(float x);

        void pressAt(float x, float y);

        void scaleBy(float scaleFactor);

        void startGesture();
    }

    private ScrollCallbacks callbacks;

    public GestureListener(ScrollCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    boolean handleRelease(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:

                motionState = MotionState.AWAIT_GESTURE;
                callbacks.finishGesture();
                return true;
        }
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // A tap counts only when no drag or pinch has started since the last release.
        if (motionState == MotionState.AWAIT_GESTURE) {

            float x = e.getX();
            callbacks.tapAt(x);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // A fling is consumed, and no callback follows it.
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Every press reports its point, so the owner can test what was pressed before any scroll
        // or tap callback arrives.
        callbacks.pressAt(e.getX(), e.getY());
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1,
                            MotionEvent e2, float distanceX, float distanceY) {

        // The first scroll sends startGesture before its moveBy, and scrolls during a pinch are
        // dropped. distanceX is the previous x minus the current one, so a finger moving right
        // gives a negative value.
        switch (motionState) {
            case AWAIT_GESTURE:
                // Обработка начального события
                callbacks.startGesture();

                motionState = MotionState.MOVE_PROCESS;
                callbacks.moveBy(distanceX);
                break;

            case MOVE_PROCESS:
                callbacks.moveBy(distanceX);
                break;

            case SCALE_PROCESS:
                return false;
        }

        return true;
    }


    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        if (motionState == MotionState.SCALE_PROCESS) {
            float scaleFactor = detector.getScaleFactor();
            // A factor of exactly 1 means no change and is not forwarded.
            if (scaleFactor != 1) {
                callbacks.scaleBy(scaleFactor);
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Starting a pinch overrides a drag in progress, so later scrolls are ignored until
        // release. The first factor is forwarded without the check that onScale makes.
        motionState = MotionState.SCALE_PROCESS;
        callbacks.scaleBy(detector.getScaleFactor());
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {

    }
}
