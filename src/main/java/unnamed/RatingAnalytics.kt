package unnamed

/**
 * Keeps the user's answer to the rating request in the rating store (VersionedStore): when it was
 * given (date) and which (version: [DISMISSED], [POSITIVE], [NEGATIVE]). RatingMainViewModel
 * records the answers.
 */
object RatingAnalytics {
    const val DISMISSED = 1
    const val POSITIVE = 2
    const val NEGATIVE = 3

    fun onDismiss(store: VersionedStore) = record(store, DISMISSED)

    fun onPositiveRating(store: VersionedStore) = record(store, POSITIVE)

    fun onNegativeRating(store: VersionedStore) = record(store, NEGATIVE)

    private fun record(store: VersionedStore, answer: Int) {
        store.setVersion(answer)
        store.setDate(System.currentTimeMillis())
        store.commit()
    }
}
