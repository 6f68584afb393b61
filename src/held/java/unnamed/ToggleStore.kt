package unnamed

interface ToggleStore {

    /**
     * Nullable, unlike isFlagSet.
     */
    fun getOptionalFlag(): Boolean?

    fun setFlag(value: Boolean)

    fun isFlagSet(): Boolean

    fun setEnabled(isEnabled: Boolean)
}
