/*
 * Declares house tenant lookups: a one-shot search, a Completable load, and an Observable item
 * stream.
 */
package unnamed

import io.reactivex.Completable

import io.reactivex.Single
import io.reactivex.Observable

interface HouseDataSource2 {
    fun searchHouseItems(idHouse: Int, search: String?): Single<List<TenantListItem>>
    fun getHouseData(idHouse: Int): Completable
    fun getHouseItems(idHouse: Int): Observable<List<TenantListItem>>
}
