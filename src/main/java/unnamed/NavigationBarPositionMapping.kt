/*
 * Maps each NavigationBarPosition ordinal to a case number, with LEFT as 1, RIGHT as 2 and BOTTOM
 * as 3. Any other constant keeps the array default of 0.
 */
package unnamed

import com.andrognito.flashbar.util.NavigationBarPosition

// Ordinal-indexed switch table for NavigationBarPosition.
object NavigationBarPositionMapping {

    @JvmField
    val switchMapping = IntArray(NavigationBarPosition.values().size).also {
        it[NavigationBarPosition.LEFT.ordinal] = 1
        it[NavigationBarPosition.RIGHT.ordinal] = 2
        it[NavigationBarPosition.BOTTOM.ordinal] = 3
    }
}
