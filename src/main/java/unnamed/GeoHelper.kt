package unnamed

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.swagger.server.network.models.ZoneRuleIDType
import javax.inject.Inject
import ru.quadenex.core.di.scope.ApplicationScope
import ru.quadenex.videocomfort.location.GeofenceIntentService

/**
 * The store of synced zone rules (GeoRulesInteractor uses it): the
 * rules of each camera whose rules were synced to this device, kept in shared preferences, and
 * whether a full sync happened. A camera takes part in later (unforced) syncs once its rules are
 * stored, and its rules are on (RulesOfWorkFragment's switch) while they are stored: each change
 * of the stored rules registers the geofences of all cameras' rules again ("<camera uid> <rule id>",
 * GeofenceIntentService reports the transitions) and hands the result to the screen's callback.
 */
@ApplicationScope
open class GeoHelper @Inject constructor(private val context: Context) {

    private val prefs = context.getSharedPreferences("geo_rules", Context.MODE_PRIVATE)
    private val gson = Gson()

    fun isSynced(): Boolean = prefs.getBoolean(KEY_SYNCED, false)

    fun isSyncEnabled(cameraUid: String): Boolean = prefs.contains(KEY_RULES + cameraUid)

    /** Replaces the camera's rules (a full sync). */
    fun setRules(cameraUid: String, rules: List<ZoneRuleIDType>) {
        prefs.edit().putString(KEY_RULES + cameraUid, gson.toJson(rules)).putBoolean(KEY_SYNCED, true).apply()
        registerGeofences()
    }

    /** Merges [rules] into the camera's stored rules by id (a rule without an id is added). */
    fun updateRules(cameraUid: String, rules: List<ZoneRuleIDType>) {
        val ids = rules.mapNotNull { it.id }.toSet()
        val kept = getRules(cameraUid).filter { it.id == null || it.id !in ids }
        prefs.edit().putString(KEY_RULES + cameraUid, gson.toJson(kept + rules)).apply()
        registerGeofences()
    }

    fun getRules(cameraUid: String): List<ZoneRuleIDType> {
        val json = prefs.getString(KEY_RULES + cameraUid, null) ?: return emptyList()
        return gson.fromJson(json, object : TypeToken<List<ZoneRuleIDType>>() {}.type)
    }

    private var resultCallback: ResultCallback<Status>? = null

    fun setResultCallback(callback: ResultCallback<Status>?) {
        resultCallback = callback
    }

    fun isRulesEnabled(cameraUid: String): Boolean = isSyncEnabled(cameraUid)

    fun enableRules(cameraUid: String, rules: List<ZoneRuleIDType>) {
        prefs.edit().putString(KEY_RULES + cameraUid, gson.toJson(rules)).apply()
        registerGeofences()
    }

    fun disableRules(cameraUid: String) {
        prefs.edit().remove(KEY_RULES + cameraUid).apply()
        registerGeofences()
    }

    /** The rules loaded from the server replace the stored ones while the camera's rules are on. */
    fun saveRules(cameraUid: String, rules: List<ZoneRuleIDType>) {
        if (isRulesEnabled(cameraUid)) enableRules(cameraUid, rules)
    }

    fun addRule(cameraUid: String, rule: ZoneRuleIDType) = updateRule(cameraUid, rule)

    fun updateRule(cameraUid: String, rule: ZoneRuleIDType) {
        if (isRulesEnabled(cameraUid)) enableRules(cameraUid, getRules(cameraUid).filter { it.id != rule.id } + rule)
    }

    fun removeRule(cameraUid: String, ruleId: String) {
        if (isRulesEnabled(cameraUid)) enableRules(cameraUid, getRules(cameraUid).filter { it.id?.toString() != ruleId })
    }

    private fun registerGeofences() {
        val intent = PendingIntent.getService(context, 0, Intent(context, GeofenceIntentService::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
        val fences = prefs.all.keys.filter { it.startsWith(KEY_RULES) }.flatMap { key ->
            getRules(key.removePrefix(KEY_RULES)).mapNotNull { rule ->
                val lat = rule.lat ?: return@mapNotNull null
                val lng = rule.lng ?: return@mapNotNull null
                val radius = rule.radius?.takeIf { it > 0 } ?: return@mapNotNull null
                Geofence.Builder().setRequestId("${key.removePrefix(KEY_RULES)} ${rule.id}")
                    .setCircularRegion(lat.toDouble(), lng.toDouble(), radius.toFloat())
                    .setExpirationDuration(Geofence.NEVER_EXPIRE)
                    .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER or Geofence.GEOFENCE_TRANSITION_EXIT)
                    .build()
            }
        }
        val client = LocationServices.getGeofencingClient(context)
        client.removeGeofences(intent).addOnCompleteListener {
            if (fences.isEmpty()) {
                resultCallback?.onResult(Status.RESULT_SUCCESS)
                return@addOnCompleteListener
            }
            try {
                client.addGeofences(GeofencingRequest.Builder().addGeofences(fences).build(), intent)
                    .addOnCompleteListener { resultCallback?.onResult(if (it.isSuccessful) Status.RESULT_SUCCESS else Status(CommonStatusCodes.ERROR)) }
            } catch (e: SecurityException) {
                resultCallback?.onResult(Status(CommonStatusCodes.ERROR))
            }
        }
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
