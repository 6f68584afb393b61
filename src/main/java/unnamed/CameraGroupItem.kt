/*
 * Builds an immutable list item for a camera group or a DVR group, to be compared by a diffing
 * adapter. Each item holds a converted group model, up to four camera previews, the number of
 * cameras left over, and two flags. The two factory methods share the same rules for previews and
 * the leftover count, and differ only in the source type and how it is converted.
 */
package unnamed

import io.swagger.server.network.models.DashboardCameraGroupType
import io.swagger.server.network.models.DashboardDvrType
import kotlin.math.max
import ru.quadenex.videocomfort.image.ImageRequestFactory

class CameraGroupItem(
    val group: CameraGroup,
    val cameras: List<CameraItem>,
    val excess: Int,
    val canManageGroup: Boolean,
    val progress: Boolean
) : DiffItem() {

    /**
     * Because the value is the hash of the class object, every CameraGroupItem has the same item
     * type.
     */
    override val itemType: Int
        get() = CameraGroupItem::class.java.hashCode()


    /**
     * Equality covers all five fields, so a change in any camera, in the leftover count or in
     * either flag makes the item compare as changed.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CameraGroupItem) return false

        if (group != other.group) return false
        if (cameras != other.cameras) return false
        if (excess != other.excess) return false
        if (canManageGroup != other.canManageGroup) return false
        if (progress != other.progress) return false

        return true
    }

    /**
     * Uses the same fields as equals, with booleans counted as 1 or 0, so equal items always have
     * equal hashes.
     */
    override fun hashCode(): Int {
        var result = group.hashCode()
        result = 31 * result + cameras.hashCode()
        result = 31 * result + excess
        result = 31 * result + (if (canManageGroup) 1 else 0)
        result = 31 * result + (if (progress) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "GroupItem(group=$group, cameras=$cameras, excess=$excess, canManageGroup=$canManageGroup, progress=$progress)"
    }

    companion object Factory {
        fun createFromCameraGroup(
            screenshotInteractor: CameraImageRequestFactory,
            cache: CameraCache,
            group: DashboardCameraGroupType,
            canManageGroup: Boolean,
            canManageCameraTariff: Boolean,
            progress: Boolean
        ): CameraGroupItem {
            // Only the first four cameras become previews, and they use the small image size.
            val cameras = group.cameras.take(4)
                .map {
                    CameraItem.create(
                        screenshotInteractor,
                        ImageRequestFactory.Size.SMALL,
                        cache,
                        it,
                        canManageCameraTariff
                    )
                }

            // The leftover count comes from cameraCount, not from the size of the list. For
            // example, cameraCount 7 gives 4 previews and excess 3, while cameraCount 2 gives
            // excess 0 because of max.
            return CameraGroupItem(
                group.toDashboardGroupItem(),
                cameras, max(0, group.cameraCount.orDefaultInt() - 4),
                canManageGroup,
                progress
            )

        }

        fun createFromDvr(
            screenshotInteractor: CameraImageRequestFactory,
            cache: CameraCache,
            group: DashboardDvrType,
            canManageGroup: Boolean,
            canManageCameraTariff: Boolean,
            progress: Boolean
        ): CameraGroupItem {
            val cameras = group.cameras.take(4)
                .map {
                    CameraItem.create(
                        screenshotInteractor,
                        ImageRequestFactory.Size.SMALL,
                        cache,
                        it,
                        canManageCameraTariff
                    )
                }

            // This uses the same four-camera cap and the same leftover formula as
            // createFromCameraGroup.
            return CameraGroupItem(
                group.toDashboardDvrItem(),
                cameras,
                max(0, group.cameraCount.orDefaultInt() - 4),
                canManageGroup,
                progress
            )
        }
    }
}
