/*
 * Checks CamerasGroupViewModel and the groups manager over a StubSession. It covers which cameras
 * the group screen lists and ticks, name filtering, toggle-all, and whether create, rename and
 * delete reach the session's server groups. screen builds a fresh view model, keeps the latest
 * Content state and every action in the class fields, sets the group and parent ids, requests the
 * groups, and blocks in waitFor until its condition holds. Each saving test likewise waits for
 * DismissAction before reading serverGroups. The session is closed after every test.
 */
package ru.quadenex.videocomfort.mycameras

import android.app.Application
import androidx.lifecycle.Observer
import io.swagger.server.network.models.CameraGroupType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.quadenex.videocomfort.mycameras.StubSession.Companion.waitFor
import unnamed.GroupFinder
import unnamed.GroupViewState
import unnamed.depth

/** Rules of the camera group screen and CameraGroupsManager, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CameraGroupRulesTest {

    private val session = StubSession()
    private val actions = mutableListOf<CamerasGroupViewModel.Action>()
    /**
     * Only Content states are kept, so this holds the last content shown, or null after a manual
     * reset.
     */
    private var content: GroupViewState.Content? = null

    @After
    fun tearDown() = session.close()

    /**
     * The default condition waits for non-empty camera items. A caller replaces it when no content
     * is expected, as with a missing group.
     */
    private fun screen(groupId: Int?, parentId: Int? = null, loaded: () -> Boolean = { content?.cameraItems?.isNotEmpty() == true }): CamerasGroupViewModel {
        val vm = CamerasGroupViewModel(session.cache, session.groupsManager())
        vm.state.observeForever(Observer { if (it is GroupViewState.Content) content = it })
        vm.actions.observeForever(Observer { actions += it })
        vm.setGroupId(groupId)
        vm.setParentId(parentId)
        vm.requestUserCameraGroups()
        waitFor("the cameras", loaded)
        return vm
    }

    private fun names() = content!!.cameraItems.map { it.camera.name }

    @Test
    fun editedGroupCamerasComeFirstThenUngroupedThenOthersEachOnce() {
        screen(groupId = 2)
        // Hall is in "Home" (2), the shared camera is in no group and is a viewer's camera (kept:
        // only cameras of OTHER permission are left out), Porch and Yard are in "Outdoor".
        assertEquals(listOf("Hall", "Neighbour's gate", "Porch", "Yard"), names())
        // Only Hall is ticked, because it is the only camera in group 2.
        assertEquals(setOf("cam-hall"), content!!.selectedUids)
        assertEquals("Home", content!!.groupName)
    }

    @Test
    fun filterKeepsAGroupsCamerasWhenTheGroupNameMatches() {
        val vm = screen(groupId = null)
        // "outdoor" matches the group name "Outdoor" with case ignored and keeps both of its
        // cameras. "hall" instead matches a camera name.
        vm.setFilter("outdoor")
        assertEquals(listOf("Porch", "Yard"), names())
        vm.setFilter("hall")
        assertEquals(listOf("Hall"), names())
    }

    @Test
    fun toggleAllClearsWhenAnyIsCheckedElseChecksAll() {
        val vm = screen(groupId = 1)
        // Group 1 starts with two of the four cameras ticked. The first toggle clears them all
        // because some are ticked, and the second ticks all four.
        assertEquals(2, content!!.enabledCount())
        vm.toggleAll()
        assertEquals(0, content!!.enabledCount())
        vm.toggleAll()
        assertEquals(4, content!!.enabledCount())
    }

    @Test
    fun createRenameAndDeleteReachTheServerBeforeTheScreenCloses() {
        val create = screen(groupId = null, parentId = 1)
        create.setGroupName("Garden")
        create.toggleCamera("cam-hall")
        create.saveGroup()
        waitFor("dismiss after create") { CamerasGroupViewModel.Action.DismissAction in actions }
        // The new group's id is found by name through findId, and the group itself is then looked
        // up by that id.
        val garden = session.serverGroups().let { GroupFinder.find(it, findId(it, "Garden")) }!!
        assertEquals(listOf("cam-hall"), garden.cameras.map { it.uid })
        // Created under its parent: the server nests it in "Outdoor", two levels down.
        assertEquals(1, GroupFinder.findParent(session.serverGroups(), garden.id)!!.id)
        assertEquals(2, garden.depth(session.serverGroups()))

        // Clearing both fields lets the next screen's waitFor see only its own content and
        // dismiss.
        actions.clear(); content = null
        val rename = screen(groupId = garden.id)
        rename.setGroupName("Back garden")
        rename.saveGroup()
        waitFor("dismiss after rename") { CamerasGroupViewModel.Action.DismissAction in actions }
        assertEquals("Back garden", GroupFinder.find(session.serverGroups(), garden.id)!!.name)

        actions.clear(); content = null
        val delete = screen(groupId = garden.id)
        delete.deleteGroup()
        waitFor("dismiss after delete") { CamerasGroupViewModel.Action.DismissAction in actions }
        assertNull(GroupFinder.find(session.serverGroups(), garden.id))
    }

    @Test
    fun savingAnUnchangedGroupClosesWithoutARequest() {
        val vm = screen(groupId = 2)
        // No change was made, so DismissAction is the only action recorded.
        vm.saveGroup()
        assertEquals(listOf<Any>(CamerasGroupViewModel.Action.DismissAction), actions)
    }

    @Test
    fun aGroupThatIsGoneAsksToLeave() {
        // Group 99 never yields cameras, so the wait ends on the first action instead. That action
        // is ShowConfirmAction, and it is the only one.
        screen(groupId = 99) { actions.isNotEmpty() }
        assertEquals(listOf<Any>(CamerasGroupViewModel.Action.ShowConfirmAction), actions)
    }

    @Test
    fun managerAddsUngroupedCamerasAsTheNotInGroupGroup() {
        // getCameraGroups(false) returns groups 1 and 2 and adds a group with NOT_IN_GROUP_ID that
        // holds only cam-shared.
        val groups = session.groupsManager().getCameraGroups(false).blockingGet()
        val ungrouped = GroupFinder.find(groups, GroupFinder.NOT_IN_GROUP_ID)!!
        assertEquals(listOf("cam-shared"), ungrouped.cameras.map { it.uid })
        assertTrue(groups.any { it.id == 1 } && groups.any { it.id == 2 })
    }

    private fun findId(groups: List<CameraGroupType>, name: String): Int {
        // The search checks names at the current level before descending into each child list in
        // order, returning the first match. A missing name makes the !! below throw.
        fun walk(list: List<CameraGroupType>): CameraGroupType? =
            list.firstOrNull { it.name == name } ?: list.firstNotNullOfOrNull { walk(it.cameraGroups) }
        return walk(groups)!!.id
    }
}
