package unnamed;

import androidx.annotation.StringRes;

/**
 * What the video screen (VideoFragment) answers besides the player's and the panels' callbacks.
 */
public interface VideoScreenCallbacks {

    void onPtzPanelOpened();

    void showMessageRes(@StringRes int message);
}
