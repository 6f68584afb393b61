/*
 * Turns a view's touch events into gesture callbacks. A down schedules a delayed handler message
 * which, if not removed first, marks a long press and reports it. The up or cancel that follows
 * then reports tap or long-press end, and after that gesture end. A second pointer cancels the
 * pending long press. The long-press flag is shared between the touch path and the handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Detects and reports some gestures based on touch events.
 */
public class TouchLongPressDetector implements View.OnTouchListener {

    private static final int longPressTimeout = ViewConfiguration.getLongPressTimeout();

    private GestureListener listener;
    /**
     * Created with the default Handler constructor, so it binds to the Looper of the thread that
     * builds the detector and runs handleMessage there.
     */
    private Handler handler = new LongPressHandler(this);

    private boolean longPressed;

    private static class LongPressHandler extends Handler {
        private TouchLongPressDetector owner;

        LongPressHandler(TouchLongPressDetector owner) {
            this.owner = owner;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    owner.longPressed = true;
                    owner.listener.onLongPress();
                    break;

                default:
                    throw new RuntimeException("Unknown message " + msg);
            }
        }
    }

    /** Simple listener that collects some gesture callbacks. */
    public interface GestureListener {

        void onGestureStart();

        void onGestureEnd();

        void onTap();

        void onLongPress();

        void onLongPressEnd();
    }

    public TouchLongPressDetector(GestureListener listener) {
        this.listener = listener;
    }

    private void cancelLongPress() {
        handler.removeMessages(2);
        longPressed = false;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                longPressed = false;
                handler.removeMessages(2);
                // Fires at down time plus the system long-press timeout, both in uptime
                // milliseconds; with a 500 ms timeout and a down at 1000, it fires at 1500 unless
                // an up, a cancel or a second pointer comes first.
                handler.sendEmptyMessageAtTime(2,
                        event.getDownTime() + longPressTimeout);

                listener.onGestureStart();

                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                cancelLongPress();

                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                if (longPressed)
                    listener.onLongPressEnd();
                cancelLongPress();
                listener.onGestureEnd();

                break;
            }
            case MotionEvent.ACTION_UP: {

                if (longPressed) {
                    longPressed = false;
                    listener.onLongPressEnd();
                } else {
                    listener.onTap();
                }

                handler.removeMessages(2);

                listener.onGestureEnd();

                break;
            }
        }

        return true;
    }
}
