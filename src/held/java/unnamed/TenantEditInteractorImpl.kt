package unnamed

internal class TenantEditInteractorImpl(
    private val tenantsRepository: TenantsRepository,
    private val houseRepository: HouseApi,
    private val keysRepository: KeysRepository
) : HouseTenantsApi {

    /**
     * Converts each entry to a domain key, keeping order and count. An empty list gives an empty
     * list.
     */
    private fun toKeyModels(keys: List<FlatStatusInfo>): List<TenantKeyDomain> =
        keys.map {
            it.toDomainModel()
        }

    /**
     * Only the street of the house is exposed, not the whole house entity.
     */
    override fun fetchHouse(idHouse: Int): kp1<String> =
        houseRepository.getHouseInfo(idHouse)
            .u { it.extractStreet() }

    override fun fetchTenant(idHouse: Int, idTenant: Int, idFlat: Int): kp1<TenantFlatInfo> =
        tenantsRepository.getTenant(idHouse, idTenant, idFlat)

    override fun fetchFlatTenants(idFlat: Int): z21<List<TenantKeyDomain>> =
        keysRepository.getKeysByFlat(idFlat).u { toKeyModels(it) }.I()

    private fun HouseEntity.extractStreet(): String = this.street

}
