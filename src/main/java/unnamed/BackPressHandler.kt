package unnamed

/**
 * Marks a screen that takes the Back key itself (its implementers override no member of it: they
 * go back through BaseFragment.goBack and isBackHandled).
 */
interface BackPressHandler
