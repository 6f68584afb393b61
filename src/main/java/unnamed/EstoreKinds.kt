package unnamed

/**
 * Event kinds of the archive (estore). Written for the calendar (issue 8) with the one constant it
 * uses; the events screens' members (BOOKMARK, ESTORE, CUSTOM, the kinds list) join here.
 */
class EstoreKinds {

    companion object {
        /**
         * App-side kind that marks bookmarks among a calendar day's event kinds; the server's own
         * kinds are positive, so it never clashes with one.
         */
        const val EVENT_KIND_BOOKMARK: Int = -1
    }
}
