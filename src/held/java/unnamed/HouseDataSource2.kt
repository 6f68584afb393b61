package unnamed

interface HouseDataSource2 {
    fun searchHouseItems(idHouse: Int, search: String?): kp1<List<TenantListItem>>
    fun getHouseData(idHouse: Int): wk
    fun getHouseItems(idHouse: Int): z21<List<TenantListItem>>
}
