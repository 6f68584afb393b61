package unnamed

import io.swagger.server.network.models.ZoneRuleIDType

interface ZoneRuleIdsProvider {

    /**
     * Supplies the available zone rule IDs as a single list.
     */
    fun getZoneRuleIds(): hx0<List<ZoneRuleIDType>>
}
