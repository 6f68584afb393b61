package unnamed

interface StringProvider2 {

    /**
     * Returns the string wrapped in kp1.
     */
    fun get() : kp1<String>
}
