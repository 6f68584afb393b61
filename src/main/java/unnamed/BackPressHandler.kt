package unnamed

/** A screen that may take the back key itself; true when it did. */
interface BackPressHandler {
    fun onBackPressed(): Boolean = false
}
