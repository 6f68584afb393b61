/*
 * Supplies zone rule ids as a Maybe, which may complete without any list.
 */
package unnamed

import io.reactivex.Maybe
import io.swagger.server.network.models.ZoneRuleIDType

interface ZoneRuleIdsProvider {

    fun getZoneRuleIds(): Maybe<List<ZoneRuleIDType>>
}
