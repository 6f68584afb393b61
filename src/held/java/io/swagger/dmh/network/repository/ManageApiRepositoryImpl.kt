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

import unnamed.wk
import unnamed.z21

/**
 * Each method calls ManageApi and passes a conversion lambda to O that turns the api model into
 * its network.models counterpart. Ids are forwarded unchanged, including null.
 */
class ManageApiRepositoryImpl @Inject constructor(
        private val api: ManageApi,
) : ManageApiRepository {
    /**
     * The summary is built from listHouseDevices rather than getHouse, so it holds the house's
     * device listing.
     */
    override fun getHouseSummary(houseID: String?): z21<InlineResponse2002Type> = api.listHouseDevices(houseID).O { it.toInlineResponse2002Type() }

    override fun getHouses(): z21<HousesType> = api.listHouses().O { it.toHousesType() }

    override fun deleteTenant(tenantId: String?): wk = api.deleteTenant(tenantId)

    /**
     * Access data comes from listHouseKeys.
     */
    override fun getHouseAccess(houseID: String?): z21<InlineResponse2003Type> = api.listHouseKeys(houseID).O { it.toInlineResponse2003Type() }

    override fun getTenants(): z21<InlineResponse2001Type> = api.listTenants().O { it.toInlineResponse2001Type() }

    override fun getHouse(houseID: String?): z21<HouseType> = api.getHouse(houseID).O { it.toHouseType() }

    /**
     * The repository name says device key, but the call goes to deleteIntercomKey.
     */
    override fun deleteDeviceKey(keyId: String?): wk = api.deleteIntercomKey(keyId)

    /**
     * The body is converted only when it is non-null; a null body reaches the api as null.
     * createTenant, updateTenant and createDeviceKey follow the same rule.
     */
    override fun updateDeviceKey(keyId: String?, body: UpdateCompanyDeviceKeyType?): z21<DeviceKeyType> = api.updateCompanyDeviceKey(
        keyId,
        if (body != null) toUpdateCompanyDeviceKey(body) else null
    ).O { toUpdatedDeviceKeyType(it) }

    override fun createTenant(body: CreateTenantType?): z21<UserType> = api.createTenant(
        if (body != null) toCreateTenant(body) else null
    ).O { it.toUserType() }

    /**
     * The response is converted back into the request type UpdateTenantType.
     */
    override fun updateTenant(tenantId: String?, body: UpdateTenantType?): z21<UpdateTenantType> = api.updateTenant(
        tenantId,
        if (body != null) toUpdateTenant(body) else null
    ).O { it.toUpdateTenantType() }

    override fun createDeviceKey(body: CreateCompanyDeviceKeyType?): z21<DeviceKeyType> = api.createCompanyDeviceKey(
        if (body != null) toCreateCompanyDeviceKey(body) else null
    ).O { toCreatedDeviceKeyType(it) }

    /**
     * Both helpers unwrap DeviceKeyData.data before converting, so create and update yield the
     * same DeviceKeyType shape.
     */
    private fun toUpdatedDeviceKeyType(it: DeviceKeyData) = it.data.toDeviceKeyType()
    private fun toCreatedDeviceKeyType(it: DeviceKeyData) = it.data.toDeviceKeyType()
}
