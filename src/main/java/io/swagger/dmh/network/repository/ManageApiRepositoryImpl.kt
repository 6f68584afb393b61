/*
 * Adapts the injected ManageApi to ManageApiRepository. Each read call forwards its id unchanged
 * and maps the api result into a network.models type with a to...Type extension. Each write call
 * first converts its body with a body-package extension, then maps the response back. The two
 * deletes hand the api's Completable straight through. Several methods use an api call with a
 * different name, so check the body before assuming the api method.
 */
package io.swagger.dmh.network.repository

import io.swagger.dmh.api.ManageApi
import io.swagger.dmh.model.DeviceKeyData
import io.swagger.dmh.network.models.DeviceKeyType
import io.swagger.dmh.network.models.HouseType
import io.swagger.dmh.network.models.HousesType
import io.swagger.dmh.network.models.InlineResponse2001Type
import io.swagger.dmh.network.models.InlineResponse2002Type
import io.swagger.dmh.network.models.InlineResponse2003Type
import io.swagger.dmh.network.models.UserType
import io.swagger.dmh.network.models.toDeviceKeyType
import io.swagger.dmh.network.models.toHouseType
import io.swagger.dmh.network.models.toHousesType
import io.swagger.dmh.network.models.toInlineResponse2001Type
import io.swagger.dmh.network.models.toInlineResponse2002Type
import io.swagger.dmh.network.models.toInlineResponse2003Type
import io.swagger.dmh.network.models.toUserType
import io.swagger.dmh.network.models.body.CreateCompanyDeviceKeyType
import io.swagger.dmh.network.models.body.CreateTenantType
import io.swagger.dmh.network.models.body.UpdateCompanyDeviceKeyType
import io.swagger.dmh.network.models.body.UpdateTenantType
import io.swagger.dmh.network.models.body.toCreateCompanyDeviceKey
import io.swagger.dmh.network.models.body.toCreateTenant
import io.swagger.dmh.network.models.body.toUpdateCompanyDeviceKey
import io.swagger.dmh.network.models.body.toUpdateTenant
import io.swagger.dmh.network.models.body.toUpdateTenantType

import javax.inject.Inject

import io.reactivex.Completable
import io.reactivex.Observable

/**
 * The api is the only constructor parameter and the only field, and it is supplied by constructor
 * injection.
 */
class ManageApiRepositoryImpl @Inject constructor(
        private val api: ManageApi,
) : ManageApiRepository {
    /**
     * The summary is built from the api's house-device listing, not from a summary call; the id,
     * null included, is passed unchanged.
     */
    override fun getHouseSummary(houseID: String?): Observable<InlineResponse2002Type> = api.listHouseDevices(houseID).map { it.toInlineResponse2002Type() }

    /**
     * Takes no parameters, and toHousesType converts the api response as a single object.
     */
    override fun getHouses(): Observable<HousesType> = api.listHouses().map { it.toHousesType() }

    /**
     * The api's Completable is returned without mapping, so its completion and errors reach the
     * caller directly.
     */
    override fun deleteTenant(tenantId: String?): Completable = api.deleteTenant(tenantId)

    /**
     * Access data comes from the api's house-key listing and is converted into
     * InlineResponse2003Type.
     */
    override fun getHouseAccess(houseID: String?): Observable<InlineResponse2003Type> = api.listHouseKeys(houseID).map { it.toInlineResponse2003Type() }

    override fun getTenants(): Observable<InlineResponse2001Type> = api.listTenants().map { it.toInlineResponse2001Type() }

    /**
     * Unlike the summary and access reads, this method maps to the api call of the same name.
     */
    override fun getHouse(houseID: String?): Observable<HouseType> = api.getHouse(houseID).map { it.toHouseType() }

    /**
     * The key is deleted through the api's intercom-key call, and the Completable passes through
     * unchanged.
     */
    override fun deleteDeviceKey(keyId: String?): Completable = api.deleteIntercomKey(keyId)

    /**
     * The body is converted only when present, so a null body reaches the api as null. The
     * response arrives as a DeviceKeyData wrapper, and its data field is unwrapped before
     * conversion.
     */
    override fun updateDeviceKey(keyId: String?, body: UpdateCompanyDeviceKeyType?): Observable<DeviceKeyType> = api.updateCompanyDeviceKey(
        keyId,
        body?.toUpdateCompanyDeviceKey()
    ).map { toUpdatedDeviceKeyType(it) }

    /**
     * Uses the same null-passing body conversion as the other writes. The created tenant comes
     * back as UserType.
     */
    override fun createTenant(body: CreateTenantType?): Observable<UserType> = api.createTenant(
        body?.toCreateTenant()
    ).map { it.toUserType() }

    /**
     * The response is converted back into UpdateTenantType, the same type as the input body, not
     * into UserType.
     */
    override fun updateTenant(tenantId: String?, body: UpdateTenantType?): Observable<UpdateTenantType> = api.updateTenant(
        tenantId,
        body?.toUpdateTenant()
    ).map { it.toUpdateTenantType() }

    /**
     * Mirrors updateDeviceKey: the body is converted only when non-null, then the wrapper's data
     * field becomes a DeviceKeyType.
     */
    override fun createDeviceKey(body: CreateCompanyDeviceKeyType?): Observable<DeviceKeyType> = api.createCompanyDeviceKey(
        body?.toCreateCompanyDeviceKey()
    ).map { toCreatedDeviceKeyType(it) }

    /**
     * Both helpers unwrap DeviceKeyData.data and convert it the same way; only their names differ.
     */
    private fun toUpdatedDeviceKeyType(it: DeviceKeyData) = it.data.toDeviceKeyType()
    private fun toCreatedDeviceKeyType(it: DeviceKeyData) = it.data.toDeviceKeyType()
}
