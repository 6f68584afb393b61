package unnamed

/**
 * Single refresh call whose result carries Unit, no data.
 */
interface RefreshSignal {
    fun refresh(): z21<Unit>
}
