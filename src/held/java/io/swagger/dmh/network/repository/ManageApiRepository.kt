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

import unnamed.wk
import unnamed.z21

/**
 * Every id and body parameter is nullable, so null is a legal argument everywhere. The two delete
 * operations return wk with no model type. Every other operation yields a z21 of a type from
 * network.models.
 */
interface ManageApiRepository {
    fun getHouseSummary(houseID: String?): z21<InlineResponse2002Type>

    fun getHouses(): z21<HousesType>

    fun deleteTenant(tenantId: String?): wk

    fun getHouseAccess(houseID: String?): z21<InlineResponse2003Type>

    fun getTenants(): z21<InlineResponse2001Type>

    fun getHouse(houseID: String?): z21<HouseType>

    fun deleteDeviceKey(keyId: String?): wk

    fun updateDeviceKey(keyId: String?, body: UpdateCompanyDeviceKeyType?): z21<DeviceKeyType>

    fun createTenant(body: CreateTenantType?): z21<UserType>

    /**
     * The result type is UpdateTenantType, the same type as the request body, not the UserType
     * that createTenant returns.
     */
    fun updateTenant(tenantId: String?, body: UpdateTenantType?): z21<UpdateTenantType>

    fun createDeviceKey(body: CreateCompanyDeviceKeyType?): z21<DeviceKeyType>
}
