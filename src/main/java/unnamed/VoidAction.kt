package unnamed

/**
 * A function which can be called without any parameters and doesn't return any data.
 */
fun interface VoidAction {
    /**
     * The operator lets an instance be called as action().
     */
    operator fun invoke()
}
