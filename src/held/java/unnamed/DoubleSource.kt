package unnamed

interface DoubleSource {
    fun loadDouble(checkCache: Boolean): z21<Double>
}
