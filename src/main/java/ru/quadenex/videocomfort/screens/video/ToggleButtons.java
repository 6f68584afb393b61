/*
 * Pairs two views that swap on tap: tapping one hides it, shows the other and calls the matching
 * listener method, so normally only one of them is visible. showFirst and showSecond set the same
 * states without calling the listener, setShown enables or disables both together, and hideOpts
 * hides both.
 */
package ru.quadenex.videocomfort.screens.video;

import android.view.View;

import ru.quadenex.core.utils.ViewUtils;

public class ToggleButtons {
    interface Listener {
        void onFirstTap();

        void onSecondTap();
    }

    private View firstView;
    private Listener listener;
    private View secondView;

    ToggleButtons(View v, int fullScreenId, int toFullScreenId, Listener listener) {
        this.listener = listener;
        firstView = v.findViewById(fullScreenId);
        secondView = v.findViewById(toFullScreenId);
        bindClicks();
    }

    private void bindClicks() {
        firstView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                view.setVisibility(View.GONE);
                secondView.setVisibility(View.VISIBLE);

                listener.onFirstTap();
            }
        });

        secondView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                view.setVisibility(View.GONE);
                firstView.setVisibility(View.VISIBLE);

                listener.onSecondTap();
            }
        });
    }

    void setShown(boolean shown) {
        // Both views change together, so the pair is never half enabled.
        ViewUtils.setViewsEnabled(shown, secondView);
        ViewUtils.setViewsEnabled(shown, firstView);
    }

    void showFirst() {
        // Same state as after a tap on firstView, but without calling onFirstTap.
        firstView.setVisibility(View.GONE);
        secondView.setVisibility(View.VISIBLE);
    }

    void showSecond() {
        // Same state as after a tap on secondView, but without calling onSecondTap.
        secondView.setVisibility(View.GONE);
        firstView.setVisibility(View.VISIBLE);
    }

    /**
     * Hides both views (while there is nothing to toggle), no listener call.
     */
    void hideOpts() {
        firstView.setVisibility(View.GONE);
        secondView.setVisibility(View.GONE);
    }
}
