/*
 * Implements ArchiveApi2 by passing clip listing, deletion and creation to two generated API
 * repositories, and reads settings and permissions from a camera cache. A successful index request
 * also updates the last clip update time kept in AppPreferences2.
 */
package unnamed

import io.swagger.server.network.models.ResponseOkType
import io.swagger.server.network.models.UserBakedFilesIndexResponseType
import io.swagger.server.network.models.body.UserCamerasBakedFilesCreateParamsType
import io.swagger.server.network.repository.UserApiRepository
import io.swagger.server.network.repository.UserCamerasApiRepository
import io.reactivex.Maybe
import io.reactivex.Single
import javax.inject.Inject

class BakedFileRepositoryImpl @Inject constructor(
    private val cache: CameraCache,
    private val userApiRepository: UserApiRepository,
    private val userCamerasApiRepository: UserCamerasApiRepository
): ArchiveApi2 {
    override fun deleteClip(clipId: Int): Single<ResponseOkType> {
        return userApiRepository.userBakedFilesDelete(clipId)
    }

    override fun getSessionToken(): String? {
        return cache.getCachedSettings()?.baker?.template
    }

    override fun getBakedFilesIndex(): Single<UserBakedFilesIndexResponseType>  {
        // All three query arguments are null. doOnSuccess stores the timestamp before subscribers
        // get the response, and it does not run on error.
        return userApiRepository
            .userBakedFilesIndex(null, null, null)
            .doOnSuccess { saveLatestUpdate(it) }
    }

    override fun isAvailable(): Boolean = cache.canDownloadVideos()

    override fun getCameraArchive(cameraUid: String, since: Double, till: Double, digest: Boolean, digestRatio: Double?): Maybe<ResponseOkType> {
        // singleElement turns the create call into a Maybe: it emits the only value, completes
        // empty if none arrives, and fails if more than one arrives.
        return userCamerasApiRepository.userCamerasBakedFilesCreate(cameraUid,
                UserCamerasBakedFilesCreateParamsType(since, till, digest, digestRatio)
        ).singleElement()
    }

    companion object {
        /**
         * Starts from the stored value, so the stored time never moves backward. For example, a
         * stored 100.0 and status 3 clips at 90.0 and 150.0 leave 150.0. Clips with any other
         * status are ignored.
         */
        private fun saveLatestUpdate(response: UserBakedFilesIndexResponseType) {
            var timestamp = AppPreferences2.getLastClipUpdate()

            response.bakedFiles.forEach {
                if (it.status == 3 && it.updatedAt.orDefaultDouble() > timestamp) {
                    timestamp = it.updatedAt.orDefaultDouble()
                }
            }

            // The value is written back even when no clip raised it.
            AppPreferences2.setLastClipUpdate(timestamp)
        }
    }
}
