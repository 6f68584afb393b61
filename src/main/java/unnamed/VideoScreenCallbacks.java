package unnamed;

import androidx.annotation.StringRes;

/**
 * What the video screen answers besides the player's and the panels' callbacks. Written from
 * VideoFragment, its implementer: the members it overrides that no other of its interfaces has.
 */
public interface VideoScreenCallbacks {

    void onPtzPanelOpened();

    void showMessageRes(@StringRes int message);
}
