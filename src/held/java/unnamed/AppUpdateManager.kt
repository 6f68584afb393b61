package unnamed

import io.swagger.server.model.ControlSystemVersion
import io.swagger.server.model.ControlSystemVersionsResponse
import io.swagger.server.rxapi.PublicApi
import javax.inject.Inject
import org.apache.maven.artifact.versioning.DefaultArtifactVersion

class AppUpdateManager @Inject constructor(
        private val publicApi: PublicApi,
        private val cache: CameraCache
) : ValueSource2<AppUpdate> {
    private val updateSubject = RelayStore<AppUpdate>()

    /**
     * Each read of this property builds a new request. Its result is cached and pushed to
     * valueFlow subscribers.
     */
    override val valueStream: kp1<AppUpdate>
        get() = publicApi.vcControlSystemVersionsAndroid("main_app").d0()
                .u(this::toAppUpdate)
                .i(this::cacheAndEmitUpdate)

    override val valueFlow: z21<AppUpdate>
        get() = updateSubject.observe()

    override fun getValue(): AppUpdate? = cache.getAppUpdate()

    private fun cacheAndEmitUpdate(update: AppUpdate) {
        cache.setAppUpdate(update)
        updateSubject.update(update)
    }

    private fun toAppUpdate(response: ControlSystemVersionsResponse): AppUpdate {
        return AppUpdate(findLatestVersion(response))
    }

    private fun findLatestVersion(response: ControlSystemVersionsResponse): ControlSystemVersion? {
        // Only versions strictly newer than 1.47 qualify. Maven version ordering is used, so
        // "1.48" qualifies and "1.47" does not.
        val currentVersion = DefaultArtifactVersion("1.47")

        return response.getControlSystemVersions()
                .orEmpty()
                .filter { it.visible == true }
                .filter { parseLastVersion(it) > currentVersion }
                .sortedBy { parseLastVersion(it) }
                .lastOrNull()
    }

    private fun parseLastVersion(it: ControlSystemVersion) =
            DefaultArtifactVersion(it.lastVersion.orEmpty())
}
