/*
 * Declares RxJava lookups for a house, one tenant of a flat, and all tenants of a flat.
 */
package unnamed

import io.reactivex.Single
import io.reactivex.Observable

interface HouseTenantsApi {
    fun fetchHouse(idHouse: Int): Single<String>
    fun fetchTenant(idHouse: Int, idTenant: Int, idFlat: Int): Single<TenantFlatType>
    fun fetchFlatTenants(idFlat: Int): Observable<List<TenantKeyDomain>>
}
