package io.swagger.dmh.network.repository

import io.swagger.dmh.network.models.DeviceKeyType
import io.swagger.dmh.network.models.HouseType
import io.swagger.dmh.network.models.HousesType
import io.swagger.dmh.network.models.InlineResponse2001Type
import io.swagger.dmh.network.models.InlineResponse2002Type
import io.swagger.dmh.network.models.InlineResponse2003Type
import io.swagger.dmh.network.models.UserType
import io.swagger.dmh.network.models.body.CreateCompanyDeviceKeyType
import io.swagger.dmh.network.models.body.CreateTenantType
import io.swagger.dmh.network.models.body.UpdateCompanyDeviceKeyType
import io.swagger.dmh.network.models.body.UpdateTenantType

import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Every id and body parameter is nullable, so null is a legal argument everywhere. The two delete
 * operations return Completable with no model type. Every other operation yields a Observable of a type from
 * network.models.
 */
interface ManageApiRepository {
    fun getHouseSummary(houseID: String?): Observable<InlineResponse2002Type>

    fun getHouses(): Observable<HousesType>

    fun deleteTenant(tenantId: String?): Completable

    fun getHouseAccess(houseID: String?): Observable<InlineResponse2003Type>

    fun getTenants(): Observable<InlineResponse2001Type>

    fun getHouse(houseID: String?): Observable<HouseType>

    fun deleteDeviceKey(keyId: String?): Completable

    fun updateDeviceKey(keyId: String?, body: UpdateCompanyDeviceKeyType?): Observable<DeviceKeyType>

    fun createTenant(body: CreateTenantType?): Observable<UserType>

    /**
     * The result type is UpdateTenantType, the same type as the request body, not the UserType
     * that createTenant returns.
     */
    fun updateTenant(tenantId: String?, body: UpdateTenantType?): Observable<UpdateTenantType>

    fun createDeviceKey(body: CreateCompanyDeviceKeyType?): Observable<DeviceKeyType>
}
