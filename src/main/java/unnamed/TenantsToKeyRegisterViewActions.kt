package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.navigation.ScreenRefer

/** From the keys screen to key registration, telling it which screen opened it (`refer`). */
object TenantsToKeyRegisterViewActions {

    @JvmStatic
    fun actionToKeyRegister(refer: ScreenRefer): NavDirections = ActionToKeyRegister(refer)

    data class ActionToKeyRegister(val refer: ScreenRefer) : NavDirections {
        override fun getActionId(): Int = R.id.actionToKeyRegister

        override fun getArguments(): Bundle = Bundle().apply { putSerializable("refer", refer) }
    }
}
