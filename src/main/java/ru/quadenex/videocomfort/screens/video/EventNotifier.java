/*
 * Defines a small in-process event bus for playback position changes in the video screen. Each
 * PositionListenerBase registers itself with a shared EventNotifier when it is constructed.
 * Calling forward on any listener hands the position, the action that caused it and a bit-flag set
 * to dispatch, which calls every registered listener in registration order. clearListeners empties
 * the shared list, so listeners created after that call are the only ones reached.
 */
package ru.quadenex.videocomfort.screens.video;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

class EventNotifier {

    /**
     * Kept in registration order. The list keeps duplicates, and a listener registered twice is
     * called twice per dispatch.
     */
    private List<PositionListenerBase> listeners = new ArrayList<>();

    void registerListener(PositionListenerBase listener) {
        listeners.add(listener);
    }

    /**
     * The caller's own listener is in the list too, so it receives what it forwards.
     */
    void dispatch(@Nullable DateTime dateTime, OnPlayPositionChangedListener.PositionAction action, OnPlayPositionChangedListener.ActionFlag flag) {
        for (OnPlayPositionChangedListener listener : listeners) {
            listener.onPositionChanged(dateTime, action, flag);
        }
    }

    void clearListeners(){
        listeners.clear();
    }

    interface OnPlayPositionChangedListener {
        void onPositionChanged(@Nullable DateTime dateTime, PositionAction action, ActionFlag flag);

        /**
         * Each constant holds a bit mask. END_LIVE combines END (2) and LIVE (4) into 6, so both
         * isEnd and isLive return true for it.
         */
        enum ActionFlag {
            NONE(0),
            START(1),
            END(1 << 1),
            LIVE(1 << 2),
            END_LIVE(END.mFlags | LIVE.mFlags),
            RESET_SCALE(1 << 3);

            private int mFlags;

            ActionFlag(int flags) {
                mFlags = flags;
            }

            /**
             * Tests whether any bit of flag is set here. NONE has mask 0, so every query on it
             * returns false.
             */
            private boolean check(int flag) {
                return (mFlags & flag) != 0;
            }

            public static ActionFlag getForLive(boolean live) {
                return live ? LIVE : NONE;
            }

            public static ActionFlag getForEnd(boolean end) {
                return end ? END_LIVE : END;
            }

            boolean isStart() {
                return check(START.mFlags);
            }

            boolean isEnd() {
                return check(END.mFlags);
            }

            boolean isLive() {
                return check(LIVE.mFlags);
            }

            boolean isResetScale() {
                return check(RESET_SCALE.mFlags);
            }
        }

        enum PositionAction {
            PLAYER_TICK,
            TIMELINE_TAP,
            CALENDAR,
            NAVIGATION_TAP,
            NAVIGATION,
            LIVE_MODE,
            STOP_TRACKING,
            SELECTED_EVENT,
        }
    }

    abstract static class PositionListenerBase implements OnPlayPositionChangedListener {

        @NonNull
        private final EventNotifier notifier;

        /**
         * Registers during construction, before any subclass constructor body runs, so a dispatch
         * from another thread could reach a subclass that is not fully built.
         */
        PositionListenerBase(@NonNull EventNotifier notifier) {
            this.notifier = notifier;
            notifier.registerListener(this);
        }

        void forward(DateTime dateTime, PositionAction action, ActionFlag actionFlag) {
            notifier.dispatch(dateTime, action, actionFlag);
        }
    }
}
