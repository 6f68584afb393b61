package unnamed

/**
 * A screen that stands alone: BaseFragment.replaceFragmentInStack clears the back stack before
 * showing it.
 */
interface ScreenHost {
    /** Told by the screen it hosts. */
    interface Listener
}
