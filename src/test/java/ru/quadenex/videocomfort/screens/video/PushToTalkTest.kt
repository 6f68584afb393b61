/*
 * Logs in to a fresh StubServer over plain OkHttp to get a token, then builds the generated API
 * client with an interceptor that sends that token on every call. Those calls drive
 * PttControllerImpl through PushToTalkApiImpl, with a recording sender and audio interactor. The
 * test checks two things: startPtt must hand the sender the URL the server answers, attach the
 * given listener and report PTT active, and stop must release the sender, detach the listener and
 * report PTT inactive, in that order of states.
 */
package ru.quadenex.videocomfort.screens.video

import android.app.Application
import io.swagger.server.ApiClient
import io.swagger.server.network.repository.UserCamerasApiRepositoryImpl
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.quadenex.stubs.server.StubServer
import unnamed.AudioCaptureWorker
import unnamed.AudioInteractor
import unnamed.MediaPlayerControl
import unnamed.PttControllerImpl
import unnamed.PushToTalkApiImpl

/**
 * Push-to-talk against the stand-in server: the app asks the camera's talk channel with the
 * microphone sender's audio format and points the sender at the URL the server answers; stop
 * releases the sender. The microphone sender is a device, so a plain stand-in records the calls.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushToTalkTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        // Each test gets its own server, stopped in tearDown, so no server state carries from one
        // test to the next.
        server = StubServer.start(0)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** Stand-in for the microphone sender: reports AudioCaptureWorker's format, records calls. */
    private class Sender : MediaPlayerControl {
        /**
         * Holds the last path given to setDataSource. It is compared with the URL returned by
         * startPtt.
         */
        var source: String? = null
        /**
         * Holds the last listener set. Stop is expected to clear it to null.
         */
        var attached: MediaPlayerControl.Listener? = null
        var released = false
        override fun setDataSource(path: String) {
            source = path
        }
        /**
         * Duration and position return the sample rate and channel count, bufferedPercent the
         * bitrate and sourcePath the codec name. Code reading these members gets the capture
         * format, not playback values.
         */
        override fun getDuration() = AudioCaptureWorker.getSampleRate()
        override fun getCurrentPosition() = AudioCaptureWorker.getChannelCount()
        override fun setListener(listener: MediaPlayerControl.Listener?) {
            attached = listener
        }
        override val bufferedPercent = AudioCaptureWorker.getBitrate()
        override val sourcePath: String = AudioCaptureWorker.getCodecName()
        override fun release() {
            released = true
        }
    }

    @Test
    fun talkingToACameraUsesTheServersChannelAndStopReleasesTheSender() {
        // The login body carries credentials, a device name and an SSO name. The response must
        // contain a "token" field or getString throws.
        val body = JSONObject().put("email", "demo@example.com").put("password", "demo1234")
            .put("device_name", "test").put("sso_name", "vc").toString()
        val request = Request.Builder().url(server.baseUrl() + "v2/vc/sso_sessions.json")
            .post(RequestBody.create(MediaType.parse("application/json"), body)).build()
        // use closes the response after reading it. The !! throws if the response has no body.
        val token = OkHttpClient().newCall(request).execute().use { JSONObject(it.body()!!.string()).getString("token") }
        val client = ApiClient()
        client.adapterBuilder.baseUrl(server.baseUrl())
        // The interceptor must be added before createService builds the API, so that every call
        // from this client carries "Bearer token=<token>".
        client.okBuilder.addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer token=$token").build())
        }
        val repository = UserCamerasApiRepositoryImpl(client.createService(io.swagger.server.rxapi.UsercamerasApi::class.java))

        val sender = Sender()
        // Records each setPttActive call in order: [true] is expected after start and [true,
        // false] after stop.
        val pttStates = mutableListOf<Boolean>()
        val audio = object : AudioInteractor {
            override fun setPttActive(active: Boolean) {
                pttStates.add(active)
            }
        }
        val listener = object : MediaPlayerControl.Listener {
            override fun onPrepared() {}
            override fun onCompleted() {}
            override fun onError(exception: Exception) {}
        }
        // The controller is built from the API wrapper, the recording sender and the audio
        // interactor. This makes its effects observable without a device.
        val controller = PttControllerImpl(PushToTalkApiImpl(repository), sender, audio)

        // blockingFirst waits for the first answer. If the stream errors first, it throws and
        // fails the test.
        val answer = controller.startPtt("cam-porch", listener).blockingFirst()

        // The expected URL ends with the camera uid, so it checks that the request was made for
        // "cam-porch".
        assertEquals("rtmp://127.0.0.1/ptt/cam-porch", answer.url)
        assertEquals(answer.url, sender.source)
        // An identity check: the controller must pass the caller's listener object itself, not a
        // wrapper.
        assertTrue(sender.attached === listener)
        assertEquals(listOf(true), pttStates)

        // The assertions follow immediately with no waiting, so stop must release and detach
        // synchronously.
        controller.stop()
        assertTrue(sender.released)
        assertNull(sender.attached)
        assertEquals(listOf(true, false), pttStates)
    }
}
