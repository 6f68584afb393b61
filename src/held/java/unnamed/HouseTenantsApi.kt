package unnamed

interface HouseTenantsApi {
    fun fetchHouse(idHouse: Int): kp1<String>
    /**
     * Looking up a tenant needs the house, tenant and flat ids together.
     */
    fun fetchTenant(idHouse: Int, idTenant: Int, idFlat: Int): kp1<TenantFlatInfo>
    fun fetchFlatTenants(idFlat: Int): z21<List<TenantKeyDomain>>
}
