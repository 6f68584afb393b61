/*
 * Robolectric tests that drive PtzViewModel against a local StubServer, with two accounts
 * competing for the PTZ lock on one camera. The interactor helper logs an account in over HTTP and
 * builds a PtzInteractor whose every request carries that session's bearer token. The view model's
 * actions and state LiveData are recorded into lists by forever-observers. The tests then run the
 * main looper in a polling loop until an expected effect appears. The first test has the other
 * account take the lock before pressing; the second takes a free lock, releases it, and waits
 * until the other account can take it.
 */
package ru.quadenex.videocomfort.screens.video.ptz

import android.app.Application
import android.os.Looper
import io.swagger.server.ApiClient
import io.swagger.server.network.models.CameraType
import io.swagger.server.network.repository.UserCamerasApiRepositoryImpl
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.quadenex.stubs.server.StubServer
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.data.exception.local.ptz.LockException
import ru.quadenex.videocomfort.screens.video.ptz.DirectionalView.OnDirectionListener.PtzDirection
import unnamed.AndroidResourceProvider
import unnamed.PanelVisibilityEvent
import unnamed.PtzEffect
import unnamed.PtzInteractor
import unnamed.PtzViewState
import unnamed.ShowSnackbarMessage
import unnamed.UpdateTimeControl
import unnamed.UserCamerasServiceImpl

/**
 * The PTZ panel's lock handling: a press with the lock held by another user shows the lock
 * message and stops the control countdown; a press with a free lock takes it and counts down;
 * releasing the pad gives the lock back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PtzViewModelLockTest {

    private lateinit var server: StubServer
    /**
     * Every check and command in both tests uses this one uid, so both accounts contend for the
     * same lock.
     */
    private val camera = CameraType(uid = "cam-porch")

    @Before
    fun setUp() {
        // Each test starts its own server here and stops it in tearDown.
        server = StubServer.start(0)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Builds an interactor logged in as the given account. It POSTs the credentials as JSON to the
     * session endpoint and reads the "token" field of the reply. It then builds an ApiClient whose
     * calls send "Bearer token=<token>". Both builder settings are made before createService runs
     * on the next lines.
     */
    private fun interactor(email: String, password: String): PtzInteractor {
        val body = JSONObject().put("email", email).put("password", password)
            .put("device_name", "test").put("sso_name", "vc").toString()
        val request = Request.Builder().url(server.baseUrl() + "v2/vc/sso_sessions.json")
            .post(RequestBody.create(MediaType.parse("application/json"), body)).build()
        // use closes the response after the body is read; a reply without a body fails here on the
        // !! assertion.
        val token = OkHttpClient().newCall(request).execute().use { JSONObject(it.body()!!.string()).getString("token") }
        val client = ApiClient()
        client.adapterBuilder.baseUrl(server.baseUrl())
        client.okBuilder.addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer token=$token").build())
        }
        val repository = UserCamerasApiRepositoryImpl(client.createService(io.swagger.server.rxapi.UsercamerasApi::class.java))
        return PtzInteractor(UserCamerasServiceImpl(repository), AndroidResourceProvider(RuntimeEnvironment.getApplication()), true)
    }

    /**
     * Polls for up to 20 s. Each pass runs the main looper's pending tasks, where LiveData
     * deliveries land, then returns the first non-null result of what, or sleeps 20 ms and tries
     * again. A lambda that keeps returning null gives about a thousand passes and then the "timed
     * out" AssertionError.
     */
    private fun <T> waitFor(what: () -> T?): T {
        val until = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun pressWhileAnotherUserHoldsTheLockShowsTheLockMessage() {
        // The other account's check runs first and blockingFirst waits for it, so the lock is
        // already held when the view model's account presses.
        interactor("anna@example.com", "anna1234").checkPtzAvailable(camera.uid).blockingFirst()

        val viewModel = PtzViewModel(interactor("demo@example.com", "demo1234"))
        val effects = mutableListOf<PtzEffect>()
        val states = mutableListOf<PtzViewState>()
        // observeForever needs no lifecycle owner, so every effect and state is kept in emission
        // order for the asserts below.
        viewModel.actions.observeForever { effects.add(it) }
        viewModel.state.observeForever { states.add(it) }
        viewModel.setCamera(camera, false, false, false)

        viewModel.onPtzDirectionPressed(PtzDirection.UP)

        val message = RuntimeEnvironment.getApplication().getString(R.string.ptz_lock_exception_message)
        // The press goes over the network, so the snackbar is awaited rather than read at once.
        val shown = waitFor { effects.filterIsInstance<ShowSnackbarMessage>().firstOrNull() }
        assertEquals(message, shown.message)
        assertTrue(states.any { it is PtzViewState.Error && it.error is LockException })
        // No countdown runs for a control that was not granted.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        // An UpdateTimeControl with zero seconds still passes; only a positive count would mean a
        // countdown ran after the refusal.
        assertTrue(effects.none { it is UpdateTimeControl && it.secondsUntilFinished > 0 })
    }

    @Test
    fun pressWithAFreeLockTakesItAndReleaseGivesItBack() {
        val demo = interactor("demo@example.com", "demo1234")
        val viewModel = PtzViewModel(demo)
        val effects = mutableListOf<PtzEffect>()
        viewModel.actions.observeForever { effects.add(it) }
        viewModel.setCamera(camera, false, false, false)

        // No other account touched the lock in this test, so the press finds it free.
        viewModel.onPtzDirectionPressed(PtzDirection.LEFT)
        // The command went through: the countdown of the control time starts.
        waitFor { effects.filterIsInstance<UpdateTimeControl>().firstOrNull() }
        // The lock is ours now: another check finds it held by us.
        assertEquals(false, demo.checkPtzAvailable(camera.uid).blockingFirst())

        viewModel.onDirectionReleased()
        // The enabled panel event is taken as the sign that the release has been handled.
        waitFor { effects.filterIsInstance<PanelVisibilityEvent>().firstOrNull { it.isEnabled } }
        // Released: the next check takes the free lock again.
        val anna = interactor("anna@example.com", "anna1234")
        // runCatching turns a failed check into null and takeIf drops false, so waitFor retries
        // until the other account's check reports the lock free.
        waitFor { runCatching { anna.checkPtzAvailable(camera.uid).blockingFirst() }.getOrNull()?.takeIf { it } }
    }
}
