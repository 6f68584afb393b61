/*
 * Serves tenant editing by passing each request to a repository: the house lookup keeps only its
 * street, the tenant comes back unchanged, and flat keys become domain models emitted as an
 * Observable.
 */
package unnamed

import io.reactivex.Single
import io.reactivex.Observable

internal class TenantEditInteractorImpl(
    private val tenantsRepository: TenantsRepository,
    private val houseRepository: HouseApi,
    private val keysRepository: KeysRepository
) : HouseTenantsApi {

    private fun toKeyModels(keys: List<FlatStatusInfo>): List<TenantKeyDomain> =
        keys.map {
            it.toDomainModel()
        }

    override fun fetchHouse(idHouse: Int): Single<String> =
        houseRepository.getHouseInfo(idHouse)
            .map { it.extractStreet() }

    override fun fetchTenant(idHouse: Int, idTenant: Int, idFlat: Int): Single<TenantFlatType> =
        tenantsRepository.getTenant(idHouse, idTenant, idFlat)

    override fun fetchFlatTenants(idFlat: Int): Observable<List<TenantKeyDomain>> =
        keysRepository.getFlatKeys(idFlat).map { toKeyModels(it) }.toObservable()

    private fun HouseEntity.extractStreet(): String = this.street

}
