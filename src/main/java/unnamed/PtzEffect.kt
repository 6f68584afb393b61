package unnamed

/**
 * One-off effects of the PTZ panel for the video screen: a message, the rewind control, the
 * remaining control time, the timeline's enabled state.
 */
interface PtzEffect
