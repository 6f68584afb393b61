package unnamed

/**
 * A screen that may rotate freely; as a tab screen it shows the bottom bar only in portrait.
 */
interface FullScreenFragment
