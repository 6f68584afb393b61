/*
 * Carries the camera uid through a Bundle under the key cameraUid. toBundle and fromBundle must
 * use the same key.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the sensors settings screen: the camera uid. */
data class SensorsSettingsArgs(val cameraUid: String) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putString("cameraUid", cameraUid) }

    class Builder(private val cameraUid: String) {
        fun build() = SensorsSettingsArgs(cameraUid)
    }

    companion object {
        /**
         * The !! throws NullPointerException when the bundle has no cameraUid string.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = SensorsSettingsArgs(bundle.getString("cameraUid")!!)
    }
}
