package unnamed

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.swagger.server.network.models.ZoneRuleIDType
import javax.inject.Inject
import ru.quadenex.core.di.scope.ApplicationScope

/**
 * The store of synced zone rules (written from GeoRulesInteractor, its caller in the build): the
 * rules of each camera whose rules were synced to this device, kept in shared preferences, and
 * whether a full sync happened. A camera takes part in later (unforced) syncs once its rules are
 * stored. The geofence registration of the stored rules and the rule screens' members
 * (RulesOfWorkFragment: saveRules, addRule, enableRules, ...) join with the camera settings.
 */
@ApplicationScope
open class GeoHelper @Inject constructor(context: Context) {

    private val prefs = context.getSharedPreferences("geo_rules", Context.MODE_PRIVATE)
    private val gson = Gson()

    fun isSynced(): Boolean = prefs.getBoolean(KEY_SYNCED, false)

    fun isSyncEnabled(cameraUid: String): Boolean = prefs.contains(KEY_RULES + cameraUid)

    /** Replaces the camera's rules (a full sync). */
    fun setRules(cameraUid: String, rules: List<ZoneRuleIDType>) {
        prefs.edit().putString(KEY_RULES + cameraUid, gson.toJson(rules)).putBoolean(KEY_SYNCED, true).apply()
    }

    /** Merges [rules] into the camera's stored rules by id (a rule without an id is added). */
    fun updateRules(cameraUid: String, rules: List<ZoneRuleIDType>) {
        val ids = rules.mapNotNull { it.id }.toSet()
        val kept = getRules(cameraUid).filter { it.id == null || it.id !in ids }
        prefs.edit().putString(KEY_RULES + cameraUid, gson.toJson(kept + rules)).apply()
    }

    fun getRules(cameraUid: String): List<ZoneRuleIDType> {
        val json = prefs.getString(KEY_RULES + cameraUid, null) ?: return emptyList()
        return gson.fromJson(json, object : TypeToken<List<ZoneRuleIDType>>() {}.type)
    }

    companion object {
        private const val KEY_SYNCED = "synced"
        private const val KEY_RULES = "rules_"

        /** Whether a home Wi-Fi is set for the camera's zone rules (shared preferences "geo"). */
        @JvmStatic
        fun isWifiSet(context: Context, cameraUid: String): Boolean =
            context.getSharedPreferences("geo", Context.MODE_PRIVATE).contains("wifi_$cameraUid")
    }
}
