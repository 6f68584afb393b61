package unnamed

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.quadenex.videocomfort.R

/**
 * Routes from the Welcome screen (res/xml/nav_main.xml).
 */
object WelcomeDirections {

    /** After the demo login: Loading, with Welcome taken off the back stack. */
    @JvmStatic
    fun actionLoggedIn(): NavDirections = ActionOnlyNavDirections(R.id.actionLoggedIn)
}
