/*
 * An open holder for a mutable list of device key statuses, initially empty.
 */
package unnamed

import io.swagger.dmh.network.models.DeviceKeyStatusType

open class DeviceKeyStatusHolder {
    var statuses = emptyList<DeviceKeyStatusType>()
}
