package unnamed

/**
 * Which build flavor the app is (RtFlavorCheck).
 */
interface FlavorChecker {
    fun isRtFlavor(): Boolean
}
