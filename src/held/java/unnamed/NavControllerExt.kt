/*
 * Installs a freshly inflated nav_graph starting at launchFragment, then pops the back stack up to
 * and including that destination.
 */
package unnamed

import androidx.navigation.NavController

fun NavController.resetNavGraph() {
    val navGraph = navInflater.inflate(R.navigation.nav_graph)
    navGraph.setStartDestination(R.id.launchFragment)
    graph = navGraph
    popBackStack(R.id.launchFragment, true)
}
