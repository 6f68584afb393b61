/*
 * Exercises the events, bookmarks and clips repositories directly against a StubSession, with no
 * screens involved. The tests build the repositories they need from the session's API client and
 * cache. The events helper turns the asynchronous getEvents reply into a plain value: it records
 * either the reply or the error and waits for one of them. cameraRepository is a dynamic proxy
 * that answers getCameraOrNull from the session cache and fails on any other method, so an
 * unexpected call shows up as a test failure. The session is closed after each test.
 */
package ru.quadenex.videocomfort.events

import android.app.Application
import androidx.lifecycle.Observer
import org.robolectric.RuntimeEnvironment
import io.swagger.server.ApiClient
import io.swagger.server.CollectionFormats.CSVParams
import io.swagger.server.model.UserBookmarksCreateFromParams
import io.swagger.server.model.UserCamerasAlarmEventSoftDeletePostParams
import io.swagger.server.network.models.EstoreEventType
import io.swagger.server.network.models.SettingsBakerType
import io.swagger.server.network.models.SettingsType
import io.swagger.server.network.models.UserCamerasEstoreEventsGetResponseType
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.quadenex.videocomfort.model.BookmarkItem
import ru.quadenex.videocomfort.mycameras.StubSession
import ru.quadenex.videocomfort.mycameras.StubSession.Companion.waitFor
import ru.quadenex.videocomfort.network.cache.EventCache
import ru.quadenex.videocomfort.screens.video.TimeRange
import unnamed.AppPreferences2
import unnamed.BakedFileRepositoryImpl
import unnamed.BookmarkArchiveApi
import unnamed.BookmarkRenameViewModel
import unnamed.BookmarkRenameViewModel.RenameState
import unnamed.BookmarkRepositoryImpl
import unnamed.CameraEventsRepositoryImpl
import unnamed.CameraEventsRequest
import unnamed.CameraRepository3
import unnamed.ClipRepositoryImpl
import unnamed.DeleteBookmarksTask
import unnamed.EstoreKinds
import unnamed.EstoreKindsProvider
import unnamed.LimitChecker

/** The events, bookmarks and clips data layer against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventsDataTest {

    /**
     * JUnit builds a new test object for every test method, so each test gets its own session.
     */
    private val session = StubSession()

    /**
     * error() throws an IllegalStateException naming the method, so a repository calling anything
     * but getCameraOrNull fails the test.
     */
    private val cameraRepository = Proxy.newProxyInstance(
        CameraRepository3::class.java.classLoader, arrayOf(CameraRepository3::class.java)
    ) { _, m, args ->
        when (m.name) {
            "getCameraOrNull" -> session.cache.getCameraOrNull(args[0] as String)
            else -> error("not used here: ${m.name}")
        }
    } as CameraRepository3

    @After
    fun tearDown() = session.close()

    /**
     * Only camera uids, kinds, page and page size are set; the nulls leave the other filters
     * unset. The two captured variables are written by the subscribe callbacks and polled by
     * waitFor.
     */
    private fun events(cache: EventCache, uids: CSVParams?, kinds: CSVParams?, page: Int, perPage: Int): UserCamerasEstoreEventsGetResponseType {
        var reply: UserCamerasEstoreEventsGetResponseType? = null
        var failure: Throwable? = null
        CameraEventsRepositoryImpl(session.cameras)
            .getEvents(cache, null, null, uids, null, kinds, null, page, perPage, null)
            .subscribe({ reply = it }, { failure = it })
        waitFor("events") { reply != null || failure != null }
        // Rethrown before the !! below, so a server error shows as itself rather than as a
        // NullPointerException.
        failure?.let { throw it }
        return reply!!
    }

    /**
     * A fresh cache per call, with a limit checker that answers false. The paging checks reuse one
     * cache across both pages.
     */
    private fun eventCache() = EventCache(session.cache, LimitChecker { false })

    @Test
    fun eventsArePagedFilteredByCameraAndKindAndSoftDeleted() {
        val cache = eventCache()
        // Page 1 of size 3 for kind 1 on the porch camera. A total of 4 with 3 events here leaves
        // 1 event for page 2.
        val first = events(cache, CSVParams("cam-porch"), CSVParams("1"), 1, 3)
        assertEquals(4, first.totalCount)
        assertEquals(3, first.events!!.size)
        assertTrue(first.events!!.all { it.cameraUid == "cam-porch" && it.kind == 1 })
        // Newest first, and each reply lands in the event cache.
        assertEquals(first.events!!.sortedByDescending { it.begin }, first.events)
        // The cache holds just the 3 events of page 1 so far.
        assertEquals(3, cache.size())
        val second = events(cache, CSVParams("cam-porch"), CSVParams("1"), 2, 3)
        assertEquals(1, second.events!!.size)
        // Page 2 adds its one event to the same cache: 3 + 1 = 4.
        assertEquals(4, cache.size())

        // Soft delete hides the event from the feed.
        val gone = first.events!![0]
        // The soft delete goes straight to the API and is waited for with blockingFirst before the
        // events are asked for again.
        session.cameras.userCamerasEstoreEventSoftDeletePost("cam-porch",
            UserCamerasAlarmEventSoftDeletePostParams().uuids(listOf(gone.uuid))).blockingFirst()
        // A new cache and a page of 10 fetch every remaining event from the server; the total
        // falls from 4 to 3.
        val after = events(eventCache(), CSVParams("cam-porch"), CSVParams("1"), 1, 10)
        assertEquals(3, after.totalCount)
        assertTrue(after.events!!.none { it.uuid == gone.uuid })

        // "Delete all events" of one camera (the repository's getCameraInfo) leaves the others.
        CameraEventsRepositoryImpl(session.cameras).getCameraInfo("cam-yard").blockingFirst()
        // The yard count is read with no kind filter, so events of every kind must be gone; the
        // unfiltered query below shows the other cameras still have events.
        assertEquals(0, events(eventCache(), CSVParams("cam-yard"), null, 1, 10).totalCount)
        assertTrue(events(eventCache(), null, null, 1, 50).totalCount!! > 0)
    }

    @Test
    fun eventKindsAreFetchedOnceThenServedFromTheCache() {
        // The provider reads and writes session.cache, which is where the fetched kinds are found
        // below.
        val provider = EstoreKindsProvider(session.cameras, session.cache)
        val fetched = provider.getEstoreKinds(true).blockingFirst()
        assertEquals("Motion", fetched.getName(1))
        assertSame(fetched, session.cache.estoreKinds)
        // With the server stopped a network attempt would fail, and a fresh fetch could not return
        // the same instance that assertSame demands.
        session.server.stop()
        // Cached: no network call for checkCache = true.
        assertSame(fetched, provider.getEstoreKinds(true).blockingFirst())
    }

    @Test
    fun bookmarkIsCreatedFromAnEventRenamedAndDeleted() {
        // The first event of the hall camera is sent by uuid with type ESTORE_EVENT to create a
        // bookmark.
        val event = events(eventCache(), CSVParams("cam-hall"), null, 1, 10).events!!.first()
        val created = session.cameras.userBookmarksCreateFrom(UserBookmarksCreateFromParams()
            .id(event.uuid).type(UserBookmarksCreateFromParams.TypeEnum.ESTORE_EVENT)).blockingFirst().bookmark!!
        val uuid = created.uuid!!

        // The item is built by hand from the created bookmark's id and uuid, the CUSTOM kind and
        // the event's time range, on the hall camera that cameraRepository resolves from the
        // session cache.
        val item = BookmarkItem(session.cache, EstoreEventType(id = created.id, uuid = uuid, kind = EstoreKinds.CUSTOM,
            begin = event.begin, end = event.end, cameraUid = "cam-hall"))
        val vm = BookmarkRenameViewModel(BookmarkRepositoryImpl(cameraRepository, BookmarkArchiveApi(session.cameras)))
        var state: RenameState? = null
        // observeForever needs no lifecycle owner; the observer keeps the latest state so that
        // waitFor can poll it.
        vm.state.observeForever(Observer { state = it })
        vm.renameBookmark(item, "Cat at the door")
        waitFor("rename") { state != null }
        // The state's text is the assertion message, so an unexpected state shows what it held.
        assertTrue(state.toString(), state is RenameState.BookmarkUpdated)
        // The rename is checked both in the local item and in the server copy, which is found by
        // uuid.
        assertEquals("Cat at the door", item.descriptionText)
        assertEquals("Cat at the door", serverBookmarks().first { it.uuid == uuid }.name)

        // A bookmark the server doesn't know: the failure reaches the screen.
        state = null
        // No id and a uuid the server does not know make the request fail, and the view model must
        // report UpdateFailed.
        vm.renameBookmark(BookmarkItem(session.cache, EstoreEventType(uuid = "no-such", kind = EstoreKinds.CUSTOM,
            begin = 1.0, end = 2.0, cameraUid = "cam-hall")), "x")
        waitFor("failed rename") { state != null }
        assertTrue(state is RenameState.UpdateFailed)

        // DeleteBookmarksTask takes the plain UsercamerasApi, not the rx one on session.cameras.
        // So a client is built here with the session token in the Authorization header and the
        // stub server's base URL.
        val api = ApiClient().apply {
            okBuilder.addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer token=${session.token}").build()) }
            adapterBuilder.baseUrl(session.server.baseUrl())
        }.createService(io.swagger.server.api.UsercamerasApi::class.java)
        DeleteBookmarksTask(api, uuid).execute()
        assertTrue(serverBookmarks().none { it.uuid == uuid })
    }

    /**
     * Asks for page 1 of up to 100 bookmarks with empty list filters and "desc" order; orEmpty
     * turns a missing list into an empty one.
     */
    private fun serverBookmarks() = session.cameras.userBookmarksIndex(0.0, 4e9, CSVParams(), CSVParams(), 1, 100, "desc")
        .blockingFirst().bookmarks.orEmpty()

    @Test
    fun clipsAreCreatedListedWithDownloadInfoAndDeleted() {
        // Initialised before the clip repository is used, because the last clip update is read
        // from AppPreferences2 at the end.
        AppPreferences2.init(RuntimeEnvironment.getApplication())
        // findDownloadInfo fills this template's placeholders; the URI checks below expect its
        // clips path and filename.
        session.cache.storeSettings(SettingsType(baker = SettingsBakerType(
            "{url}/clips/{filename}.mp4?cdn_token={cdn_token}&name={download_filename}")))
        val clips = ClipRepositoryImpl(BakedFileRepositoryImpl(session.cache, session.user, session.cameras), cameraRepository)
        assertTrue(clips.isAvailable)
        // The server starts with one baked file, so createBake must bring the count to 2.
        assertEquals(1, clips.bakedFiles.blockingGet().size)

        // Rounds down to whole seconds kept in milliseconds, e.g. 12345 becomes 12000, so since
        // and till compare exactly after dividing by 1000.
        val now = System.currentTimeMillis() / 1000 * 1000
        // A clip from two minutes ago to one minute ago on the porch camera.
        clips.createBake("cam-porch", TimeRange(now - 120_000, now - 60_000), false).blockingAwait()
        val files = clips.bakedFiles.blockingGet()
        assertEquals(2, files.size)
        // The new clip is found by its start in seconds: a range starting 120000 ms before now
        // gives since = (now - 120000) / 1000.
        val made = files.first { it.since == (now - 120_000) / 1000.0 }
        assertEquals((now - 60_000) / 1000.0, made.till, 0.001)
        // The last clip update kept in preferences must reach at least the clip's updatedAt,
        // allowing 0.001 for the doubles.
        assertTrue(AppPreferences2.getLastClipUpdate() >= made.updatedAt - 0.001)

        val info = clips.findDownloadInfo(made)!!
        // The URI starts with the stub server's loopback address and has the clip's filename in
        // the template's path.
        assertTrue(info.uri, info.uri.startsWith("http://127.0.0.1:"))
        assertTrue(info.uri, info.uri.contains("/clips/${made.filename}.mp4?cdn_token="))
        // The title is the download filename plus the .mp4 extension.
        assertEquals(made.downloadFilename + ".mp4", info.title)
        // No template in the settings: no download.
        session.cache.storeSettings(null)
        assertNull(clips.findDownloadInfo(made))

        // Only the baked file with id 1, present from the start, remains.
        clips.deleteBakedFile(made.id!!).blockingAwait()
        assertEquals(listOf(1), clips.bakedFiles.blockingGet().map { it.id })
    }

    @Test
    fun fastEventsRequestTakesOneCameraBeforeTheRangeEnd() {
        // Built the same way as in the bookmark test, because CameraEventsRequest also takes the
        // plain API.
        val api = ApiClient().apply {
            okBuilder.addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer token=${session.token}").build()) }
            adapterBuilder.baseUrl(session.server.baseUrl())
        }.createService(io.swagger.server.api.UsercamerasApi::class.java)
        // All porch events of every kind, newest first, serve as the reference order.
        val all = events(eventCache(), CSVParams("cam-porch"), null, 1, 50).events!!
        // The range ends a minute after the current time.
        val nowMs = System.currentTimeMillis() + 60_000
        // With a count of 2 the first execute returns the two newest events, matching the first
        // two of the reference list.
        val request = CameraEventsRequest.create(api, "cam-porch", TimeRange(0, nowMs), 2)
        assertEquals(2, request.getCount())
        val page = request.execute()!!.events!!
        assertEquals(all.take(2).map { it.uuid }, page.map { it.uuid })
        // Before the second event: only older ones.
        request.setBefore(all[1].begin!! - 0.5)
        val older = request.execute()!!.events!!
        assertEquals(all.drop(2).take(2).map { it.uuid }, older.map { it.uuid })
    }
}
