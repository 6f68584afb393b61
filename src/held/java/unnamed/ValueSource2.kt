package unnamed

interface ValueSource2 {
    fun getValue(): AppUpdate?
    fun getValueStream(): kp1<AppUpdate>
    fun getValueFlow(): z21<AppUpdate>
}
