package unnamed

import io.swagger.server.network.models.CoordinatesType
import io.swagger.server.network.models.MotionRegionType

/**
 * A motion region's edges in normalized coordinates (0..1): left and bottom are its bottom-left
 * corner, right and top its top-right corner (the motion detection screen and its screenshot view;
 * the view calls it RegionBounds). A missing coordinate reads as 0.
 */
object RegionUtils {
    @JvmStatic fun getLeft(region: MotionRegionType): Double = region.bottomLeft?.x ?: 0.0
    @JvmStatic fun getBottom(region: MotionRegionType): Double = region.bottomLeft?.y ?: 0.0
    @JvmStatic fun getRight(region: MotionRegionType): Double = region.topRight?.x ?: 0.0
    @JvmStatic fun getTop(region: MotionRegionType): Double = region.topRight?.y ?: 0.0

    @JvmStatic fun setLeft(region: MotionRegionType, value: Double) { region.bottomLeft?.x = value }
    @JvmStatic fun setBottom(region: MotionRegionType, value: Double) { region.bottomLeft?.y = value }
    @JvmStatic fun setRight(region: MotionRegionType, value: Double) { region.topRight?.x = value }
    @JvmStatic fun setTop(region: MotionRegionType, value: Double) { region.topRight?.y = value }

    /** The region as sent to the server, or null when a corner or coordinate is missing. */
    @JvmStatic
    fun toApiRegion(region: MotionRegionType): MotionRegionType? {
        val bl = region.bottomLeft ?: return null
        val tr = region.topRight ?: return null
        if (bl.x == null || bl.y == null || tr.x == null || tr.y == null) return null
        return region.copy(bottomLeft = CoordinatesType(bl.x, bl.y), topRight = CoordinatesType(tr.x, tr.y))
    }
}
