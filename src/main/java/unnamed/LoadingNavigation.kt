package unnamed

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.quadenex.videocomfort.R

/**
 * Routes to and from the Loading screen (res/xml/nav_main.xml).
 */
object LoadingNavigation {

    /** Loading as the only screen of the start graph (after login or a confirmed email). */
    @JvmStatic
    fun create(): NavDirections = ActionOnlyNavDirections(R.id.actionToLoading)

    /** The confirm-email screen in place of Loading. */
    @JvmStatic
    fun replaceConfirmEmail(): NavDirections = ActionOnlyNavDirections(R.id.actionToConfirmEmail)

    @JvmStatic
    fun toEnvironmentListFragment(): NavDirections = ActionOnlyNavDirections(R.id.actionToEnvironmentList)
}
