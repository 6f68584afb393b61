package unnamed

interface Flow<out T: Any> {

    /**
     * Collects the values into the given [collector].
     */
    public suspend fun collect(collector: ValueEmitter<T>)
}
