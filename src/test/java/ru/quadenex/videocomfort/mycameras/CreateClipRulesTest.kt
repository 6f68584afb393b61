/*
 * Checks two rules of the clip editor's view model against a StubSession. A clip request over
 * recorded archive yields a new clip on the server and a FragmentsChecked event, while one inside
 * a recording gap yields NoFragments and no clip. readLastFragment must report a 30-second window
 * ending about a minute before now. The view model runs on real repositories over the session's
 * API clients, its events are collected into a shared list, and each test polls that list with
 * waitFor, which idles the main looper between checks.
 */
package ru.quadenex.videocomfort.mycameras

import android.app.Application
import com.google.gson.Gson
import io.swagger.server.network.models.SettingsBakerType
import io.swagger.server.network.models.SettingsType
import java.lang.reflect.Proxy
import org.joda.time.DateTimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.quadenex.videocomfort.data.repository.FragmentsRepositoryImpl
import ru.quadenex.videocomfort.mycameras.CreateClipViewModel.Event
import ru.quadenex.videocomfort.mycameras.StubSession.Companion.waitFor
import ru.quadenex.videocomfort.screens.video.TimeRange
import unnamed.BakedFileRepositoryImpl
import unnamed.CameraRepository3
import unnamed.ClipRepositoryImpl
import unnamed.FragmentsServiceImpl

/** The clip editor's rules against the stand-in server (cam-porch records until a minute ago). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreateClipRulesTest {

    private val session = StubSession()
    private val events = mutableListOf<Event>()
    private val viewModel: CreateClipViewModel

    init {
        // The session cache gets baker settings with a {url}/{filename} template before
        // BakedFileRepositoryImpl, which is handed that same cache, is built.
        session.cache.storeSettings(SettingsType(baker = SettingsBakerType("{url}/clips/{filename}.mp4")))
        // Any call on this CameraRepository3 throws with the method's name, so a clip path that
        // reached it would fail the test.
        val noCameras = Proxy.newProxyInstance(CameraRepository3::class.java.classLoader,
            arrayOf(CameraRepository3::class.java)) { _, m, _ -> error("not used here: ${m.name}") } as CameraRepository3
        val clips = ClipRepositoryImpl(BakedFileRepositoryImpl(session.cache, session.user, session.cameras), noCameras)
        viewModel = CreateClipViewModel(clips, FragmentsServiceImpl(FragmentsRepositoryImpl(session.cameras)), Gson())
        // Events arrive off the test thread, so the list is touched only under its own lock, as
        // seen() also does.
        viewModel.events.subscribe { synchronized(events) { events.add(it) } }
    }

    @After
    fun tearDown() = session.close()

    private fun clipsOnServer() = session.user.userBakedFilesIndex(null, null, null).blockingGet().bakedFiles.size

    private fun seen(event: Event) = synchronized(events) { event in events }

    @Test
    fun aRangeWithArchiveBecomesAClipAndARangeInAGapDoesNot() {
        // Rounding down to a whole second turns 1_700_000_123_456 into 1_700_000_123_000. The
        // requested range then runs from 600 s to 540 s ago, one minute of archive.
        val now = System.currentTimeMillis() / 1000 * 1000
        viewModel.createClip("cam-porch", TimeRange(now - 600_000, now - 540_000), false)
        waitFor("the clip") { seen(Event.FragmentsChecked) }
        assertEquals(2, clipsOnServer())

        // Between the two recorded fragments (90000 s to 86400 s ago): no clip, and the screen
        // is not told one was made.
        events.clear()
        // 88_800_000 to 88_200_000 ms back is 88,800 s to 88,200 s ago, a ten-minute range lying
        // wholly inside the gap.
        viewModel.createClip("cam-porch", TimeRange(now - 88_800_000, now - 88_200_000), false)
        waitFor("the check") { seen(Event.NoFragments) }
        // The pause gives a late FragmentsChecked time to arrive before the assertion. The server
        // count, still two, shows that no clip was baked.
        Thread.sleep(300)
        waitFor("settled") { true }
        assertFalse(events.toString(), seen(Event.FragmentsChecked))
        assertEquals(2, clipsOnServer())
    }

    @Test
    fun theEditorStartsOnTheLastThirtySecondsOfTheArchive() {
        viewModel.readLastFragment("cam-porch", DateTimeZone.UTC)
        waitFor("the last fragment") { synchronized(events) { events.any { it is Event.ReadLastFragmentCompleted } } }
        val range = synchronized(events) { events.filterIsInstance<Event.ReadLastFragmentCompleted>().first() }.fragmentBounds
        assertEquals(30_000, range.till.millis - range.since.millis)
        assertTrue(Math.abs(System.currentTimeMillis() - 60_000 - range.till.millis) < 5_000)
    }
}
