package ru.quadenex.videocomfort.mycameras

import io.swagger.server.CollectionFormats
import io.swagger.server.network.repository.UserApiRepositoryImpl
import io.swagger.server.network.repository.UserCameraGroupsRepositoryImpl
import io.swagger.server.network.repository.UserCamerasApiRepositoryImpl
import io.swagger.server.rxapi.UserApi
import io.swagger.server.rxapi.UsercameraGroupsApi
import io.swagger.server.rxapi.UsercamerasApi
import java.lang.reflect.Proxy
import okhttp3.OkHttpClient
import org.robolectric.shadows.ShadowLooper
import ru.quadenex.stubs.server.StubServer
import ru.quadenex.videocomfort.activity.main.AppUnderTest
import unnamed.CameraCache
import unnamed.CameraGroupsManager
import unnamed.CameraRepository3
import unnamed.KeyedCache
import unnamed.Page
import io.reactivex.Single

/** The demo account logged in on a fresh stand-in server, with the API clients the cameras code uses. */
class StubSession : AutoCloseable {
    val server: StubServer = StubServer.start(0)
    val http = OkHttpClient()
    val token: String
    val cameras: UserCamerasApiRepositoryImpl
    val groups: UserCameraGroupsRepositoryImpl
    val user: UserApiRepositoryImpl
    val cache = CameraCache()

    init {
        token = AppUnderTest.sessionToken(server, "demo@example.com", "demo1234")
        val client = AppUnderTest.apiClient(server, token)
        cameras = UserCamerasApiRepositoryImpl(client.createService(UsercamerasApi::class.java))
        groups = UserCameraGroupsRepositoryImpl(client.createService(UsercameraGroupsApi::class.java))
        user = UserApiRepositoryImpl(client.createService(UserApi::class.java))
        cache.updateCameras(cameras.userCamerasIndexV2().blockingGet().cameras.orEmpty())
    }

    /**
     * The two repository calls the Cameras tab reaches: the account's cameras and a dashboard page
     * (one reply is one page item, as CameraRepositoryImpl makes it).
     */
    val cameraRepository: CameraRepository3 = Proxy.newProxyInstance(
        CameraRepository3::class.java.classLoader, arrayOf(CameraRepository3::class.java)
    ) { _, method, args ->
        when (method.name) {
            "getCameras" -> Single.fromCallable { cameras.userCamerasIndexV2().blockingGet().cameras.orEmpty() }
            "userDashboard" -> Single.fromCallable {
                val reply = user.userDashboard(args[0] as Int?, args[1] as Int?, null, null, args[4] as String?,
                    null, null, args[7] as Int?, args[8] as Int?).blockingFirst()
                Page.of(listOf(reply), reply.offset ?: 0, reply.limit ?: 1, reply.total ?: 0)
            }
            else -> error("not used here: ${method.name}")
        }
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
