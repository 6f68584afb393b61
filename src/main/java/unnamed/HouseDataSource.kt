/*
 * Declares house-related data operations as RxJava types. House info loads as a Completable,
 * tenant search is a one-shot Single, and tenants and device key types are streamed as
 * Observables.
 */
package unnamed

import io.reactivex.Completable

import io.reactivex.Single
import io.reactivex.Observable

import io.swagger.dmh.network.models.DeviceKeyType

public interface HouseDataSource {

    fun getHouseInfo(idHouse: Int): Completable

    fun searchTenants(id: Int, search: String?): Single<List<KeyItemViewState>>

    fun getTenants(id: Int): Observable<List<KeyItemViewState>>

    fun getDeviceKeyTypes(idHouse: Int): Observable<List<DeviceKeyType>>

}
