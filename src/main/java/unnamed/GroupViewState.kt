/*
 * Models a screen as either a loading flag or editable content; Content derives its selection,
 * count and camera list from cameraItems on every read rather than storing them.
 */
package unnamed

import io.swagger.server.network.models.CameraType
import ru.quadenex.videocomfort.mycameras.CamerasGroupViewModel.CameraItem

sealed class GroupViewState {

    class Loading(
        val isLoading: Boolean
    ): GroupViewState() {

        /**
         * Equality rests only on isLoading, so any two instances with the same flag are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Loading) return false

            if (isLoading != other.isLoading) return false

            return true
        }

        /**
         * Matches equals: 1 for true, 0 for false.
         */
        override fun hashCode(): Int {
            return if (isLoading) 1 else 0
        }

        override fun toString(): String {
            return "Loading(isLoading=$isLoading)"
        }
    }

    data class Content(
        val isNewGroup: Boolean = true,
        val cameraItems: List<CameraItem> = emptyList(),
        val groupName: String = "",
        val filter: String = ""
    ): GroupViewState() {

        /**
         * Null uids are dropped and repeated uids collapse, so this set can be smaller than
         * enabledCount().
         */
        val selectedUids: Set<String>
            get() = enabledItems.mapNotNull { it.camera.uid }.toSet()

        fun enabledCount(): Int = enabledItems.size

        /**
         * Filtered anew on each access, so counts track the current cameraItems; three items with
         * two checked give enabledCount 2.
         */
        private val enabledItems: List<CameraItem>
            get() = cameraItems.filter { it.checked }

        /**
         * Includes unchecked items too, in list order.
         */
        val cameras: List<CameraType>
            get() = cameraItems.map { it.camera }
    }
}
