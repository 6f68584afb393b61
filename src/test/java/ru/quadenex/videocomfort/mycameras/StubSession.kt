package ru.quadenex.videocomfort.mycameras

import io.swagger.server.ApiClient
import io.swagger.server.CollectionFormats
import io.swagger.server.network.repository.UserCameraGroupsRepositoryImpl
import io.swagger.server.network.repository.UserCamerasApiRepositoryImpl
import io.swagger.server.rxapi.UsercameraGroupsApi
import io.swagger.server.rxapi.UsercamerasApi
import java.lang.reflect.Proxy
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.robolectric.shadows.ShadowLooper
import ru.quadenex.stubs.server.StubServer
import unnamed.CameraCache
import unnamed.CameraGroupsManager
import unnamed.CameraRepository3
import unnamed.KeyedCache
import io.reactivex.Single

/** The demo account logged in on a fresh stand-in server, with the API clients the cameras code uses. */
class StubSession : AutoCloseable {
    val server: StubServer = StubServer.start(0)
    val http = OkHttpClient()
    val token: String
    val cameras: UserCamerasApiRepositoryImpl
    val groups: UserCameraGroupsRepositoryImpl
    val cache = CameraCache()

    init {
        val body = RequestBody.create(MediaType.parse("application/json"),
            "{\"email\":\"demo@example.com\",\"password\":\"demo1234\"}")
        val reply = http.newCall(Request.Builder().url(server.baseUrl() + "v2/vc/sso_sessions.json").post(body).build())
            .execute().body()!!.string()
        token = Regex("\"token\"\\s*:\\s*\"([^\"]+)\"").find(reply)!!.groupValues[1]
        val client = ApiClient()
        client.okBuilder.addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer token=$token").build()) }
        client.adapterBuilder.baseUrl(server.baseUrl())
        cameras = UserCamerasApiRepositoryImpl(client.createService(UsercamerasApi::class.java))
        groups = UserCameraGroupsRepositoryImpl(client.createService(UsercameraGroupsApi::class.java))
        cache.updateCameras(cameras.userCamerasIndexV2().blockingGet().cameras.orEmpty())
    }

    /** Only getCameras is reached from the group code; it reads the account's cameras. */
    val cameraRepository: CameraRepository3 = Proxy.newProxyInstance(
        CameraRepository3::class.java.classLoader, arrayOf(CameraRepository3::class.java)
    ) { _, method, _ ->
        check(method.name == "getCameras") { "not used here: ${method.name}" }
        Single.fromCallable { cameras.userCamerasIndexV2().blockingGet().cameras }
    } as CameraRepository3

    fun groupsManager() = CameraGroupsManager(groups, cameraRepository, cache, KeyedCache())

    /** The group tree as the server has it now. */
    fun serverGroups() = groups.userCameraGroupsIndex(null as CollectionFormats.CSVParams?).blockingGet().cameraGroups

    override fun close() = server.stop()

    companion object {
        /** Runs the main looper until the condition holds (requests run on the io scheduler). */
        fun waitFor(what: String, condition: () -> Boolean) {
            val end = System.currentTimeMillis() + 10_000
            while (!condition()) {
                check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
                ShadowLooper.idleMainLooper()
                Thread.sleep(10)
            }
        }
    }
}
