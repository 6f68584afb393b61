/*
 * Implements tenant storage on top of the remote manage API, the keys and flats repositories, a
 * timestamped cache and a tenant DAO. A sync zips three remote loads and stores only the house's
 * tenants in the cache. Create, update and delete call the server, then resync the house whose id
 * is read from preferences, and only then emit a tenant id. Reads come from the DAO.
 * observeTenants triggers a sync and a second read when the first read is empty.
 */
package unnamed

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.Single
import io.swagger.dmh.network.models.InlineResponse2001Type
import io.swagger.dmh.network.models.FlatType
import io.swagger.dmh.network.models.UserType
import io.swagger.dmh.network.models.body.CreateTenantType
import io.swagger.dmh.network.models.body.UpdateTenantType
import io.swagger.dmh.network.repository.ManageApiRepository
import ru.quadenex.dmh.data.exceptions.EmptyException

class TenantsRepositoryImpl(
    private val manageApiRepository: ManageApiRepository,
    private val keysRepository: KeysRepository,
    private val flatRepository: FlatDataSource,
    private val cache: TimestampedCache<TenantEntity>,
    private val tenantDao: TenantFlatDao,
    private val dmhPreferences: HouseIdPreferences
) : TenantsRepository {

    /**
     * Загрузка данных о жильцах и записи в БД
     */
    override fun syncHouseTenants(idHouse: Int): Completable = Observable.zip(
        keysRepository.loadHouseKeys(idHouse).onErrorResumeNext(Observable.just(emptyList())),
        flatRepository.fetchFlats(idHouse).onErrorReturn { emptyOnError(it) }.toObservable(),
        manageApiRepository.getTenants().map { filterTenantsByFlat(idHouse, it) },
        { _, _, listTenants ->
            cache.store(listTenants)
        }
    )
        .flatMapCompletable {
            // zip pairs emissions by index, so the cache is written once per combined triple. Keys
            // and flats failures become empty lists and do not stop the sync, while a tenants
            // request failure fails the Completable. The keys and flats values are only waited
            // for. Each emission maps to an already completed source, so the result completes once
            // the zip does.
            CompletableSource { co -> co.onComplete() }
        }

    /**
     * A user with null flats is dropped. With houseId 5, a user with flats in houses 3 and 5 is
     * kept; a user with flats only in house 3 is not.
     */
    private fun filterTenantsByFlat(houseId: Int, response: InlineResponse2001Type): List<TenantEntity> =
        response.users.filter { user ->
            user.flats?.any { it.houseId == houseId } ?: false
        }.map { it.toTenantEntity() }

    /** The tenant with its links to flats (of any house: the links table is refilled as a whole). */
    private fun UserType.toTenantEntity(): TenantEntity =
        TenantEntity(idTenant = id, phone = phone, email = email).also { tenant ->
            tenant.idFlat = flats.orEmpty().map { it.toLink(id) }
        }

    private fun FlatType.toLink(idTenant: Int) =
        CommunicationTenantFlatEntity(idTenant = idTenant, idFlat = id, idHouse = houseId)

    private fun emptyOnError(it: Throwable): List<FlatEntity> = emptyList()

    /**
     * Загрузка данных о жильцах с сервера на основе tenantRequest и получение системного ид
     * участка квартиры
     */
    override fun createTenant(_email: String, _flatId: Int, _phone: String): Single<Int> {
        val tenantRequest = CreateTenantType(email = _email, flatId = _flatId, phone = _phone)
        // The server reply must hold exactly one element, or singleOrError fails. The new id is
        // emitted only after the current-house sync completes, and a sync failure fails the whole
        // Single.
        return manageApiRepository.createTenant(
            body = tenantRequest
        ).singleOrError()
            .flatMap { response: UserType ->
                Observable.zip(
                    syncCurrentHouse(),
                    Observable.just(response),
                    { _, tenant ->
                        tenant.id
                    }
                ).singleOrError()
            }
    }

    /**
     * Получение данных о жильце и квартире из БД по системным иду дому, жильцу и квартире
     */
    override fun getTenant(idHouse: Int, idTenant: Int, idFlat: Int): Single<TenantFlatType> =
        tenantDao.getTenantFlat(idHouse, idTenant, idFlat)
            .map {
                it.toTenantFlatType()
            }

    /**
     * Удаление жильца на сервере по tenantId
     */
    override fun deleteTenant(tenantId: Int): Single<Int> =
        manageApiRepository.deleteTenant(tenantId = tenantId.toString())
            .toSingleDefault(tenantId)
            .flatMap { id ->
                Observable.zip(
                    syncCurrentHouse(),
                    Observable.just(id),
                    { _, tenant ->
                        tenant
                    }
                ).singleOrError()
            }

    /**
     * Загрузка данных о жильцах с сервера на основе tenantRequest и получение системного ид
     * участка квартиры
     */
    override fun updateTenant(_tenantId: Int, _flatId: Int, _phone: String): Single<Int> {
        val tenantRequest = UpdateTenantType(flatId = _flatId, phone = _phone)
        // The emitted id is the argument passed in; the response is only awaited, and then the
        // current house is resynced.
        return manageApiRepository.updateTenant(
            tenantId = _tenantId.toString(),
            body = tenantRequest
        ).singleOrError()
            .flatMap { _ ->
                Observable.zip(
                    syncCurrentHouse(),
                    Observable.just(_tenantId),
                    { _, tenantId ->
                        tenantId
                    }
                ).singleOrError()
            }
    }

    override fun getTenantFlatTypes(idHouse: Int, search: String?): Single<List<TenantFlatType>> =
        tenantDao.searchTenantFlats(
            idHouse = idHouse,
            search = search.orEmpty(),
        )
            .map {
                // An empty DAO result becomes EmptyException, so TenantListMapper's search
                // receives an error instead of an empty list.
                if (it.isEmpty()) {
                    throw EmptyException()
                }
                mapNonEmptyTenants(it)
            }

    private fun mapNonEmptyTenants(t: List<TenantWithFlat>): List<TenantFlatType> =
        t.map { it.toTenantFlatType() }


    /**
     * Only the first DAO emission is taken, so later database changes are not pushed. The stream
     * emits at most one list and then completes.
     */
    override fun observeTenants(idHouse: Int): Observable<List<TenantFlatType>> =
        tenantDao.getFlatsWithKeyCount(idHouse)
            .firstElement()
            .toObservable()
            .doOnNext { logTenantCount(it) }
            .map { mapToTenantFlatTypes(it) }
            .doOnError { logError(it) }
            .flatMap { tenantFlatList ->
                loadTenantsOrFetch(idHouse, tenantFlatList)
            }

    /**
     * An empty (or stale) cache is filled from the server, then read again, so the first opening
     * of a house shows its tenants. A sync failure becomes an error emission.
     */
    private fun loadTenantsOrFetch(idHouse: Int, tenantFlatList: List<TenantFlatType>): Observable<List<TenantFlatType>> =
        if (tenantFlatList.isNotEmpty()) {
            Observable.just(tenantFlatList)
        } else {
            // defer builds the second DAO read only after syncHouseTenants completes. If the
            // server has no tenants for this house, that read can be empty too, and the empty list
            // is emitted without another sync.
            syncHouseTenants(idHouse).andThen(Observable.defer {
                tenantDao.getFlatsWithKeyCount(idHouse)
                    .firstElement()
                    .toObservable()
                    .map { mapToTenantFlatTypes(it) }
            })
        }

    private fun logTenantCount(tenants: List<TenantWithFlat>) {
        "Dispatching ${tenants.size} tenants from DB..."
    }

    private fun mapToTenantFlatTypes(tenants: List<TenantWithFlat>): List<TenantFlatType> =
        tenants.map { it.toTenantFlatType() }

    private fun logError(e: Throwable) {
        e.message
    }

    /**
     * Синхронизация жильцов текущего дома, результат - пустой список
     */
    private fun syncCurrentHouse(): Observable<List<TenantFlatType>> =
        syncHouseTenants(dmhPreferences.getHouseId()).andThen(Observable.just(emptyList<TenantFlatType>()))
}
