package unnamed

import io.swagger.dmh.network.models.DeviceKeyType

/**
 * Source of house info, tenants and device key types, each looked up by house id.
 */
public interface HouseDataSource {

    fun getHouseInfo(idHouse: Int): wk

    fun searchTenants(id: Int, search: String?): kp1<List<KeyItemViewState>>

    fun getTenants(id: Int): z21<List<KeyItemViewState>>

    fun getDeviceKeyTypes(idHouse: Int): z21<List<DeviceKeyType>>

}
