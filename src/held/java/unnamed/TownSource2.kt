package unnamed

interface TownSource2 {
    fun getTowns(updateCache: Boolean): kp1<List<SearchTownItemViewState>>
}
