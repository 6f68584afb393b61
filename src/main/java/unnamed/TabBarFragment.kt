package unnamed

/**
 * A screen shown with the bottom navigation bar (MainActivity.updateOrientation).
 */
interface TabBarFragment
