/*
 * Reports whether the configured build flavor equals FlavorType.RT.
 */
package unnamed

import ru.quadenex.videocomfort.config.FlavorType

class RtFlavorCheck(private val flavor: FlavorType) : FlavorChecker {

    override fun isRtFlavor(): Boolean {
        return flavor == FlavorType.RT
    }

}
