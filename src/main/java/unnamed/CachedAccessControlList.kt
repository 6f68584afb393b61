/*
 * Answers permission checks from the cached user profile: no profile denies, a profile without a
 * role allows everything, and otherwise the role's permissions must contain the control's value.
 */
package unnamed

import javax.inject.Inject
import ru.quadenex.videocomfort.model.AccessControlListWrapper

class CachedAccessControlList @Inject constructor(
        private val cache: CameraCache
) : AccessControlListWrapper {

    override fun hasAccess(accessControl: AccessControlListWrapper.AccessControl): Boolean {
        if (cache.hasUserProfile()) {
            val profile = cache.getProfile() ?: return false
            // без роли ограничений нет
            val role = profile.role ?: return true
            return role.permissions?.contains(accessControl.value) ?: false
        }
        return false
    }

}
