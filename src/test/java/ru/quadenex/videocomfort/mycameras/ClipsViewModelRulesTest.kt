/*
 * Builds ClipsViewModel directly on a StubSession, without the app's screens. Clips come from
 * ClipRepositoryImpl over BakedFileRepositoryImpl on the session's cache, user API and cameras;
 * the camera list comes from a dynamic proxy of CameraRepository3 backed by the session cache.
 * Observers record the latest content state and every action, and the tests wait on those records
 * after each view-model call.
 */
package ru.quadenex.videocomfort.mycameras

import android.app.Application
import com.google.gson.Gson
import io.reactivex.Single
import io.swagger.server.network.models.SettingsBakerType
import io.swagger.server.network.models.SettingsType
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.quadenex.videocomfort.domain.interactor.camera.CameraInteractorImpl
import ru.quadenex.videocomfort.mycameras.ClipsViewModel.ClipsAction
import ru.quadenex.videocomfort.mycameras.StubSession.Companion.waitFor
import unnamed.AppPreferences2
import unnamed.BakedFileRepositoryImpl
import unnamed.CameraRepository3
import unnamed.ClipRepositoryImpl
import unnamed.ClipsViewState
import unnamed.GeofenceHelper

/**
 * The clips list's rules against the stand-in server; the cameras come from the server through a
 * plain CameraRepository3.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ClipsViewModelRulesTest {

    private val session = StubSession()
    /**
     * The proxy answers only getCameras and getCameraOrNull from the session cache; any other call
     * fails the test with the method's name.
     */
    private val cameras = Proxy.newProxyInstance(CameraRepository3::class.java.classLoader,
        arrayOf(CameraRepository3::class.java)) { _, m, args ->
        when (m.name) {
            "getCameras" -> Single.just(session.cache.cameras)
            "getCameraOrNull" -> session.cache.getCameraOrNull(args[0] as String)
            else -> error("not used here: ${m.name}")
        }
    } as CameraRepository3
    private val viewModel: ClipsViewModel
    private val actions = mutableListOf<ClipsAction>()
    private var content: ClipsViewState.ContentState? = null

    init {
        AppPreferences2.init(RuntimeEnvironment.getApplication())
        // Stored before the repositories are built, so the download URL is made from the template
        // {url}/clips/{filename}.mp4?cdn_token={cdn_token}, which gives the
        // cdn_token=cdn-cam-porch part checked below.
        session.cache.storeSettings(SettingsType(baker = SettingsBakerType("{url}/clips/{filename}.mp4?cdn_token={cdn_token}")))
        val clips = ClipRepositoryImpl(BakedFileRepositoryImpl(session.cache, session.user, session.cameras), cameras)
        viewModel = ClipsViewModel(clips, CameraInteractorImpl(cameras, GeofenceHelper()), Gson())
        // resetState and onInit run before the observers are added. content keeps only the latest
        // ContentState and ignores other states.
        viewModel.resetState()
        viewModel.onInit()
        viewModel.state.observeForever { if (it is ClipsViewState.ContentState) content = it }
        viewModel.actions.observeForever { actions.add(it) }
    }

    @After
    fun tearDown() = session.close()

    /**
     * The server's own clip list, read with every filter null, to check what a delete really did.
     */
    private fun serverClips() = session.user.userBakedFilesIndex(null, null, null).blockingGet().bakedFiles

    @Test
    fun theListNamesEachClipsCameraDownloadsWithItsCookieAndDeletesOnTheServer() {
        viewModel.updateClips()
        waitFor("the clips") { content?.clips?.size == 1 }
        val item = content!!.clips.first()
        assertEquals("Porch", item.camera?.name)

        viewModel.downloadClip(item.clip)
        val download = actions.filterIsInstance<ClipsAction.DownloadAction>().single()
        assertTrue(download.uri, download.uri.contains("/clips/${item.clip.filename}.mp4?cdn_token=cdn-cam-porch"))
        assertEquals("utoken=ut-cam-porch", download.token)

        viewModel.deleteClip(item.clip.id)
        waitFor("the delete") { content?.clips?.isEmpty() == true }
        assertTrue(serverClips().isEmpty())
    }

    @Test
    fun aFailedDeleteKeepsTheListAndSaysWhy() {
        viewModel.updateClips()
        waitFor("the clips") { content?.clips?.size == 1 }

        // An id the server holds no clip for: the delete fails, a message action is sent, and both
        // the list and the server keep their one clip.
        viewModel.deleteClip(999)
        waitFor("the message") { actions.any { it is ClipsAction.MessageAction } }
        assertEquals(1, content!!.clips.size)
        assertEquals(1, serverClips().size)
    }
}
