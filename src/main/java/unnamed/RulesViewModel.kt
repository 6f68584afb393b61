package unnamed

import androidx.lifecycle.LiveData
import io.swagger.server.network.models.ZoneRuleIDType

/**
 * The zone rules the rules screen hands back to the camera settings (setRules, then
 * notifyRulesChanged).
 */
class RulesViewModel : BaseModel() {
    var rules: List<ZoneRuleIDType>? = null

    val rulesLiveData: LiveData<Boolean> get() = changes()

    fun notifyRulesChanged() = refresh()

    fun clearRules() {
        rules = null
        clear()
    }
}
