package unnamed

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Tenants of a house: loaded from the intercom server into the Room cache ([TenantFlatDao]),
 * together with the house's keys and flats; registered, changed and deleted on the server, each
 * followed by a resync of the chosen house.
 */
interface TenantsRepository {
    fun syncHouseTenants(idHouse: Int): Completable

    /** Registers a tenant in a flat; answers the new tenant's id. */
    fun createTenant(_email: String, _flatId: Int, _phone: String): Single<Int>

    fun getTenant(idHouse: Int, idTenant: Int, idFlat: Int): Single<TenantFlatType>

    /** Deletes the tenant; answers its id. */
    fun deleteTenant(tenantId: Int): Single<Int>

    /** Moves the tenant to a flat and sets the phone; answers the tenant id. */
    fun updateTenant(_tenantId: Int, _flatId: Int, _phone: String): Single<Int>

    /** Cached tenant-flat rows of the house matching [search]; none is EmptyException. */
    fun getTenantFlatTypes(idHouse: Int, search: String?): Single<List<TenantFlatType>>

    /** Cached tenant-flat rows of the house, synced from the server first when there are none. */
    fun observeTenants(idHouse: Int): Observable<List<TenantFlatType>>
}
