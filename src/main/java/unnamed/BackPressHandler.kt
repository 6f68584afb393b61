package unnamed

/**
 * Marks a screen that takes the Back key itself (written from its implementers, which override no
 * member of it: they go back through BaseFragment.goBack and isBackHandled).
 */
interface BackPressHandler
