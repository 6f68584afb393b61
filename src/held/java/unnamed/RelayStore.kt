package unnamed

/**
 * Holds values of type T; update feeds the store that observe exposes.
 */
class RelayStore<T : Any> {

    private val store = p7.D0<T>().B0()

    fun observe(): z21<T> = store.L().l()

    fun update(value: T) = store.accept(value)

}
