/*
 * Supplies the newest visible main-app control-system version above 1.47, wrapped in AppUpdate.
 * Each read of valueStream issues a fresh request. Its result is stored in CameraCache, which
 * getValue reads, and pushed to updateSubject, which valueFlow exposes.
 */
package unnamed

import io.swagger.server.model.ControlSystemVersion
import io.swagger.server.model.ControlSystemVersionsResponse
import io.reactivex.Observable
import io.reactivex.Single
import io.swagger.server.rxapi.PublicApi
import javax.inject.Inject
import ru.quadenex.core.di.scope.ApplicationScope
import org.apache.maven.artifact.versioning.DefaultArtifactVersion

@ApplicationScope
class AppUpdateManager @Inject constructor(
        private val publicApi: PublicApi,
        private val cache: CameraCache
) : ValueSource2<AppUpdate> {
    private val updateSubject = RelayStore<AppUpdate>()

    override val valueStream: Single<AppUpdate>
        get() = publicApi.vcControlSystemVersionsAndroid("main_app").singleOrError()
                .map(this::toAppUpdate)
                .doOnSuccess(this::cacheAndEmitUpdate)

    override val valueFlow: Observable<AppUpdate>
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
        // Versions compare by Maven artifact rules, so "1.47.1" and "1.100" both count as newer
        // than "1.47".
        val currentVersion = DefaultArtifactVersion("1.47")

        return response.controlSystemVersions
                .orEmpty()
                .filter { it.visible == true }
                .filter { parseLastVersion(it) > currentVersion }
                .sortedBy { parseLastVersion(it) }
                .lastOrNull()
    }

    private fun parseLastVersion(it: ControlSystemVersion) =
            DefaultArtifactVersion(it.lastVersion.orEmpty())
}
