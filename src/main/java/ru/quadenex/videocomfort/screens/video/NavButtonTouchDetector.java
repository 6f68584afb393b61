/*
 * Turns raw touches on navigation buttons into tap, hold-start, repeat and hold-end callbacks
 * using a three-state machine. A press moves AWAIT to TAP and schedules a hold message on a
 * Handler. If the finger is still down after HOLD_DELAY, the state becomes HOLD, the listener gets
 * onHoldStart, and a repeat message fires every REPEAT_DELAY until release. Release or cancel
 * clears pending messages, reports a tap or a hold end depending on the state, and returns to
 * AWAIT.
 */
package ru.quadenex.videocomfort.screens.video;

import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

//state machine for nav buttons behaviour
public class NavButtonTouchDetector implements View.OnTouchListener {

    private State state = State.AWAIT;
    /**
     * Messages are posted to the Handler's looper, so beginHold and repeatHold run there, not on
     * the touch thread, unless both are the same.
     */
    private HoldHandler handler = new HoldHandler(this);
    private ButtonListener listener;
    private View pressedView;

    //handle long press
    private static class HoldHandler extends Handler {

        private static final int MSG_HOLD = 1;
        private static final int MSG_REPEAT = MSG_HOLD + 1;

        /**
         * Both delays are in milliseconds. A 2.5 s press gives hold start at 1 s, then a repeat at
         * 2 s, then hold end at release.
         */
        private static final int HOLD_DELAY = 1000;
        private static final int REPEAT_DELAY = 1000;

        private final NavButtonTouchDetector detector;

        HoldHandler(NavButtonTouchDetector detector) {
            this.detector = detector;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_HOLD:
                    detector.beginHold();
                    break;
                case MSG_REPEAT:
                    detector.repeatHold();
                    break;
            }
        }

        void scheduleHold() {
            sendEmptyMessageDelayed(MSG_HOLD, HOLD_DELAY);
        }

        public void cancelPending() {
            removeMessages(MSG_HOLD);
            removeMessages(MSG_REPEAT);

        }

        public void scheduleRepeat() {
            sendEmptyMessageDelayed(MSG_REPEAT, REPEAT_DELAY);
        }
    }


    private enum State {
        AWAIT, TAP, HOLD
    }

    void setListener(ButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // With no listener, returns false so touches pass through untouched and no state changes.
        if (listener == null) return false;
        // getAction is not masked, so pointer-down and pointer-up events of extra fingers carry an
        // index and fall to the default branch.
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                // A down while a press is already tracked is consumed but ignored, so the first
                // pressed view stays the target.
                if (state == State.AWAIT) {
                    state = State.TAP;
                    pressedView = view;
                    handler.scheduleHold();
                    view.setPressed(true);
                }
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cancelling first stops a queued hold or repeat from firing after this release
                // has been reported.
                handler.cancelPending();
                if (state == State.TAP) {
                    notifyTap();
                } else if (state == State.HOLD) {
                    notifyHoldEnd();
                }
                state = State.AWAIT;
                pressedView = null;
                view.setPressed(false);
                return true;
            default:
                return false;
        }
    }

    /**
     * The state check stops the repeat chain once release has reset the state, even if one message
     * was already being delivered.
     */
    private void repeatHold() {
        if (state == State.HOLD) {
            notifyRepeat();
            handler.scheduleRepeat();
        }
    }

    private void beginHold() {
        // Runs only if the press is still in TAP, so a hold message that arrives after release
        // does nothing.
        if (state == State.TAP) {
            state = State.HOLD;
            notifyHoldStart();
            handler.scheduleRepeat();
        }
    }

    private void notifyTap() {
        if (listener != null) listener.onTap(pressedView);
    }

    private void notifyHoldStart() {
        if (listener != null) listener.onHoldStart(pressedView);
    }

    private void notifyHoldEnd() {
        if (listener != null) listener.onHoldEnd(pressedView);
    }

    private void notifyRepeat() {
        if (listener != null) listener.onRepeat(pressedView);
    }

    public interface ButtonListener {
        void onTap(View view);

        void onHoldStart(View view);

        void onHoldEnd(View view);

        void onRepeat(View view);
    }
}
