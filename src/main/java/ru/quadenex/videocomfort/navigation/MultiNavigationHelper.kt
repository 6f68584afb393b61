package ru.quadenex.videocomfort.navigation

import android.os.Bundle
import android.util.Log
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import unnamed.BarAction

/**
 * Several navigation graphs side by side in one container: one [NavHostFragment] per graph,
 * made when the graph is first shown and kept (detached) while another graph shows, so each tab
 * keeps its own back stack. The graph shown is the primary navigation fragment, so the system
 * back key pops inside it.
 *
 * A destination or action id is looked up first in the graph shown, then in the others; the
 * graph holding it comes to the front. An id that no graph holds is logged and ignored.
 */
class MultiNavigationHelper private constructor(
    private val activity: FragmentActivity,
    @IdRes private val containerId: Int,
    private val fragmentManager: FragmentManager,
    @IdRes private val hideBarGraphId: Int,
    graphResIds: IntArray
) {

    private class GraphInfo(val resId: Int, val graphId: Int, val startId: Int, val ids: Set<Int>, val graph: NavGraph)

    private val graphs: List<GraphInfo>
    private val controllerData = MutableLiveData<NavController?>()
    private val barActionData = MutableLiveData<BarAction>()
    private var onRootBackListener: Runnable? = null
    private var currentResId: Int = 0
    /** The graph shown before the graph without the bar came over it (a tab, the unlock screen), or 0. */
    private var underResId: Int = 0
    private var showingForScreen = false

    init {
        // Inflated once, only to know which ids each graph holds.
        val controller = NavController(activity)
        controller.navigatorProvider.addNavigator(FragmentNavigator(activity, fragmentManager, containerId))
        graphs = graphResIds.map { resId ->
            val graph = controller.navInflater.inflate(resId)
            GraphInfo(resId, graph.id, graph.startDestination, collectIds(graph), graph)
        }
        // After a restore the fragment manager brings the hosts back; the primary one is shown.
        val primary = fragmentManager.primaryNavigationFragment
        graphs.firstOrNull { fragmentManager.findFragmentByTag(tagOf(it.resId)) === primary && primary != null }
            ?.let { currentResId = it.resId }
    }

    val controllerLiveData: LiveData<NavController?> get() = controllerData

    val barActionLiveData: LiveData<BarAction> get() = barActionData

    /** Runs when back is pressed on the first screen of the graph shown. */
    fun setOnRootBackListener(listener: Runnable?) {
        onRootBackListener = listener
    }

    /** The controller of the graph shown, or null before any graph shows. */
    val currentController: NavController?
        get() = currentHost()?.navController

    /** Shows the graph whose root `<navigation>` has this id, as it was left. */
    fun navigateToGraph(graphId: Int) {
        val info = graphs.firstOrNull { it.graphId == graphId || it.resId == graphId }
        if (info == null) {
            Log.w(TAG, "No graph ${name(graphId)}")
            return
        }
        if (info.startId == 0) {
            // A graph with no start destination: its host could not start.
            Log.w(TAG, "Graph ${name(graphId)} has no screens yet")
            return
        }
        try {
            show(info)
        } catch (e: IllegalStateException) {
            // Asked from inside a running fragment transaction (a screen handing over as its view
            // is created): the fragment manager refuses a nested commitNow, so show it right after.
            android.os.Handler(android.os.Looper.getMainLooper()).post { show(info) }
        }
    }

    /** Clears the back stack of the graph holding [destinationId] and opens it as its only screen. */
    fun navigateToRoot(destinationId: Int) {
        navigateClearing(destinationId, null)
    }

    fun navigateToWithArgs(destinationId: Int, args: Bundle?) {
        if (showingForScreen) return
        if (graphs.any { it.graphId == destinationId }) {
            navigateToGraph(destinationId)
            return
        }
        val controller = currentController
        if (controller != null && canNavigate(controller, destinationId)) {
            navigateSafely(controller, destinationId, args, null)
            return
        }
        val info = graphFor(destinationId) ?: return
        // A graph made for the screen asked for: its first screen opens no screen of its own
        // meanwhile (the Video tab's root hands over to the last camera).
        showingForScreen = true
        val host = try {
            show(info)
        } catch (e: IllegalStateException) {
            // As in navigateToGraph: asked from inside a running fragment transaction.
            android.os.Handler(android.os.Looper.getMainLooper()).post { navigateToWithArgs(destinationId, args) }
            return
        } finally {
            showingForScreen = false
        }
        navigateSafely(host.navController, destinationId, args, null)
    }

    fun navigateToDirections(directions: NavDirections) {
        navigateToWithArgs(directions.actionId, directions.arguments)
    }

    /** A graph id shows that graph; a destination id becomes the only screen of its graph. */
    fun showFragment(id: Int, args: Bundle?) {
        if (graphs.any { it.graphId == id }) {
            navigateToGraph(id)
        } else {
            navigateClearing(id, args)
        }
    }

    /** Opens [destinationId] in place of the screen shown. */
    fun navigateReplacing(destinationId: Int, args: Bundle?) {
        val controller = currentController ?: return navigateToWithArgs(destinationId, args)
        val current = controller.currentDestination
        val options = current?.let { NavOptions.Builder().setPopUpTo(it.id, true).build() }
        if (canNavigate(controller, destinationId)) {
            navigateSafely(controller, destinationId, args, options)
        } else {
            navigateToWithArgs(destinationId, args)
        }
    }

    /**
     * One screen back. On the first screen of the graph the root back listener runs, unless it is
     * the graph without the bar shown over another: that graph shows again, as it was left, and
     * the graph without the bar keeps no screen.
     */
    fun popBack() {
        val controller = currentController
        if (controller == null || !controller.popBackStack()) {
            val under = graphs.firstOrNull { it.resId == underResId }
            if (under == null) {
                onRootBackListener?.run()
                return
            }
            currentHost()?.childFragmentManager?.let { manager ->
                manager.beginTransaction().apply { manager.fragments.forEach { remove(it) } }.commit()
            }
            show(under)
        }
    }

    fun popUpTo(@IdRes destinationId: Int, inclusive: Boolean) {
        currentController?.popBackStack(destinationId, inclusive)
    }

    /** Back to the first screen of the graph shown. */
    fun popToRoot() {
        val controller = currentController ?: return
        val start = controller.graph.startDestination
        if (!controller.popBackStack(start, false)) {
            navigateSafely(controller, start, null, NavOptions.Builder().setPopUpTo(controller.graph.id, true).build())
        }
    }

    fun navigateUp(): Boolean {
        val controller = currentController ?: return false
        return controller.navigateUp()
    }

    private fun navigateClearing(destinationId: Int, args: Bundle?) {
        val info = graphFor(destinationId) ?: return
        val host = try {
            show(info)
        } catch (e: IllegalStateException) {
            // As in navigateToGraph: asked from inside a running fragment transaction.
            android.os.Handler(android.os.Looper.getMainLooper()).post { navigateClearing(destinationId, args) }
            return
        }
        underResId = 0
        val controller = host.navController
        val options = NavOptions.Builder().setPopUpTo(controller.graph.id, true).build()
        navigateSafely(controller, destinationId, args, options)
    }

    private fun graphFor(id: Int): GraphInfo? {
        val current = graphs.firstOrNull { it.resId == currentResId }
        val info = current?.takeIf { id in it.ids } ?: graphs.firstOrNull { id in it.ids }
            ?: graphs.firstOrNull { it.graph.getAction(id) != null } // a global action of another graph
        if (info == null) Log.w(TAG, "No graph holds ${name(id)}")
        return info
    }

    private fun canNavigate(controller: NavController, id: Int): Boolean {
        val destination = controller.currentDestination ?: controller.graph
        return destination.getAction(id) != null || controller.graph.findNode(id) != null
    }

    private fun navigateSafely(controller: NavController, id: Int, args: Bundle?, options: NavOptions?) {
        try {
            controller.navigate(id, args, options)
        } catch (e: IllegalArgumentException) {
            // An action whose target screen no graph holds.
            Log.w(TAG, "Can't navigate to ${name(id)}: ${e.message}")
        }
    }

    private fun currentHost(): NavHostFragment? =
        if (currentResId == 0) null else fragmentManager.findFragmentByTag(tagOf(currentResId)) as? NavHostFragment

    private fun show(info: GraphInfo): NavHostFragment {
        var host = fragmentManager.findFragmentByTag(tagOf(info.resId)) as? NavHostFragment
        if (host == null || currentResId != info.resId || host.isDetached) {
            val transaction = fragmentManager.beginTransaction()
            currentHost()?.takeIf { it !== host }?.let { transaction.detach(it) }
            if (host == null) {
                host = NavHostFragment.create(info.resId)
                transaction.add(containerId, host, tagOf(info.resId))
            } else if (host.isDetached) {
                transaction.attach(host)
            }
            transaction.setPrimaryNavigationFragment(host)
            transaction.setReorderingAllowed(true)
            // Set first: the graph's first screen, made inside commitNow, may already navigate in it.
            val previous = currentResId
            val previousUnder = underResId
            currentResId = info.resId
            underResId = if (info.graphId == hideBarGraphId) previous else 0
            try {
                transaction.commitNow()
            } catch (e: IllegalStateException) {
                currentResId = previous
                underResId = previousUnder
                throw e
            }
        }
        val shown = host!!
        controllerData.value = shown.navController
        if (info.graphId != hideBarGraphId) {
            barActionData.value = BarAction(info.graphId, false)
        }
        return shown
    }

    private fun name(id: Int): String =
        try {
            activity.resources.getResourceEntryName(id)
        } catch (e: Exception) {
            id.toString()
        }

    companion object {
        private const val TAG = "MultiNavigationHelper"

        private fun tagOf(resId: Int) = "nav_graph_$resId"

        private fun collectIds(graph: NavGraph): Set<Int> {
            val ids = HashSet<Int>()
            fun visit(node: NavDestination) {
                ids.add(node.id)
                if (node is NavGraph) node.forEach { visit(it) }
            }
            visit(graph)
            return ids
        }

        /**
         * @param containerId the view that holds the graphs' hosts
         * @param hideBarGraphId id of the graph shown without the bottom bar
         * @param graphResIds the graph resources (res/xml), the first shown first
         */
        @JvmStatic
        fun create(
            activity: FragmentActivity,
            @IdRes containerId: Int,
            fragmentManager: FragmentManager,
            @IdRes hideBarGraphId: Int,
            vararg graphResIds: Int
        ): MultiNavigationHelper =
            MultiNavigationHelper(activity, containerId, fragmentManager, hideBarGraphId, graphResIds)
    }
}
