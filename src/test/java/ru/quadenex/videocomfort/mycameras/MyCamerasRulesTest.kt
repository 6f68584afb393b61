/*
 * Drives MyCamerasViewModel over a StubSession and checks what its state shows: group items ahead
 * of the camera in no group, thumbnail requests, reloading, entering and leaving a group, and
 * power changes that reach the server. listScreen builds the view model on a CameraInteractorImpl
 * over the session's CameraRepository3, which answers only getCameras and userDashboard. It starts
 * the view model with onInit and blocks until a loaded, non-empty Content arrives. The last
 * Content is kept in content, which the tests read. The power test builds its own interactor
 * instead and forwards setCameraMode to the server.
 */
package ru.quadenex.videocomfort.mycameras

import android.app.Application
import androidx.lifecycle.Observer
import io.reactivex.Observable
import io.swagger.server.network.models.CameraType
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.quadenex.videocomfort.domain.interactor.camera.CameraInteractorImpl
import ru.quadenex.videocomfort.image.ImageRequestFactory
import ru.quadenex.videocomfort.mycameras.StubSession.Companion.waitFor
import unnamed.CameraGroupItem
import unnamed.CameraItem
import unnamed.CameraScreenshotProvider
import unnamed.FileDownloadRepository
import unnamed.GeofenceHelper
import unnamed.MyCamerasState

/** Rules of the Cameras tab list (MyCamerasViewModel) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyCamerasRulesTest {

    private val session = StubSession()
    private var content: MyCamerasState.Content? = null

    @After
    fun tearDown() = session.close()

    private fun listScreen(): MyCamerasViewModel {
        val interactor = CameraInteractorImpl(session.cameraRepository, GeofenceHelper())
        // Every call on this FileDownloadRepository throws, so none of the list rules may touch
        // clip downloads.
        val clips = Proxy.newProxyInstance(FileDownloadRepository::class.java.classLoader,
            arrayOf(FileDownloadRepository::class.java)) { _, m, _ -> error("not used here: ${m.name}") } as FileDownloadRepository
        val vm = MyCamerasViewModel(session.cache, clips, interactor, session.groupsManager(),
            CameraScreenshotProvider(interactor, ImageRequestFactory()))
        // Only Content states are kept, so a Loading emitted during a later reload leaves the last
        // list readable.
        vm.state.observeForever(Observer { if (it is MyCamerasState.Content) content = it })
        vm.onInit()
        waitFor("the first page") { content?.isLoaded == true && content!!.items.isNotEmpty() }
        return vm
    }

    @Test
    fun topLevelListsGroupsThenUngroupedCamerasWithThumbnailsCarryingTheUtoken() {
        listScreen()
        val items = content!!.items
        // Groups before cameras; only the camera in no group is listed at the top.
        assertEquals(listOf("Outdoor", "Home"), items.filterIsInstance<CameraGroupItem>().map { it.group.name })
        assertEquals(listOf("Neighbour's gate"), items.filterIsInstance<CameraItem>().map { it.camera.name })
        // Groups must come first: with items [Outdoor, Home, camera], the first camera index 2 is
        // above the last group index 1.
        assertTrue(items.indexOfFirst { it is CameraItem } > items.indexOfLast { it is CameraGroupItem })

        val outdoor = items.filterIsInstance<CameraGroupItem>().first { it.group.name == "Outdoor" }
        assertEquals(listOf("cam-porch", "cam-yard"), outdoor.cameras.map { it.camera.uid })
        assertEquals(0, outdoor.excess)

        val shared = items.filterIsInstance<CameraItem>().single()
        assertTrue(shared.isUserViewer)
        // Three items on the page (two groups and a camera): a medium screenshot, not a large one
        // (two or fewer), asked for with the camera's utoken cookie.
        assertTrue(shared.glideUrl.toStringUrl(), shared.glideUrl.toStringUrl().contains("/shots/cam-shared/medium.png"))
        assertEquals("utoken=ut-cam-shared", shared.glideUrl.headers["Cookie"])
        // Group thumbnails are small.
        assertTrue(outdoor.cameras[0].glideUrl.toStringUrl().contains("/shots/cam-porch/small.png"))
    }

    @Test
    fun reloadingAnUnchangedListEndsOnTheListNotOnTheSpinner() {
        val vm = listScreen()
        val states = mutableListOf<MyCamerasState>()
        // LiveData hands a new observer its current value, so states starts with the earlier
        // Content. The wait therefore needs a Content after the first Loading, not merely any
        // Content.
        vm.state.observeForever(Observer { states.add(it) })
        vm.reloadAll()
        waitFor("the list after the reload") {
            val loading = states.indexOfFirst { it is MyCamerasState.Loading }
            loading >= 0 && states.indexOfLast { it is MyCamerasState.Content } > loading
        }
    }

    @Test
    fun openingAGroupListsItsCamerasAndBackReturnsToTheTop() {
        val vm = listScreen()
        val outdoor = content!!.items.filterIsInstance<CameraGroupItem>().first { it.group.name == "Outdoor" }
        vm.applyGroups(currentGroup = outdoor.group)
        waitFor("the group's page") { content!!.items.filterIsInstance<CameraItem>().map { it.camera.uid } == listOf("cam-porch", "cam-yard") }
        // The open group is Outdoor, whose id on the server is 1.
        assertEquals(1, content!!.groupsState.currentGroup?.id)

        // navigateUpIfPossible returns true here because a group is open. The top level then has
        // no current group and again lists only the camera in no group.
        assertTrue(vm.navigateUpIfPossible())
        waitFor("the top level again") { content!!.groupsState.currentGroup == null }
        assertEquals(listOf("Neighbour's gate"), content!!.items.filterIsInstance<CameraItem>().map { it.camera.name })
    }

    @Test
    fun turningACameraOffAndOnReachesTheServer() {
        // The session's CameraRepository3 throws on setCameraMode. This delegate therefore sends
        // the mode to the server and answers with the camera as the server lists it afterwards.
        val interactor = CameraInteractorImpl(object : unnamed.CameraRepository3 by session.cameraRepository {
            override fun setCameraMode(cameraUid: String, body: io.swagger.server.model.UserCamerasModePutParams): Observable<CameraType> =
                session.cameras.userCamerasModePut(cameraUid, body)
                    .map { session.cameras.userCamerasIndexV2().blockingGet().cameras!!.first { it.uid == cameraUid } }
        }, GeofenceHelper())
        fun mode() = session.cameras.userCamerasIndexV2().blockingGet().cameras!!.first { it.uid == "cam-porch" }.mode

        // Turning the camera off must give ALWAYS_OFF both in the returned camera and on the
        // server. Turning it on gives ALWAYS_ON, read back from the server.
        assertEquals(CameraType.ModeEnum.ALWAYS_OFF, interactor.setCameraPower("cam-porch", false).blockingFirst().mode)
        assertEquals(CameraType.ModeEnum.ALWAYS_OFF, mode())
        interactor.setCameraPower("cam-porch", true).blockingFirst()
        assertEquals(CameraType.ModeEnum.ALWAYS_ON, mode())
    }
}
