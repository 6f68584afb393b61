package unnamed

interface FlatDataSource {

    /**
     * countFlats takes a flat number, while the other two methods take a house id.
     */
    fun countFlats(flatNumber: Int): kp1<Long>

    fun observeFlats(houseId: Int): kp1<List<FlatEntity>>

    fun fetchFlats(houseId: Int): kp1<List<FlatEntity>>
}
