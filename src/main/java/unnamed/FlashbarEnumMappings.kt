/*
 * Holds seven IntArray tables indexed by enum ordinal, all filled once in the object's init block.
 * Each listed constant maps to 1 or 2, and any ordinal not set stays 0. Gravity, Type and
 * Direction each have two or three tables with identical contents, so any of them resolves a
 * constant to the same number.
 */
package unnamed

import com.andrognito.flashbar.Flashbar
import com.andrognito.flashbar.anim.FlashAnimBarBuilder

/**
 * Ordinal-to-branch lookup tables for the Flashbar gravity, animation type and direction enums.
 */
object FlashbarEnumMappings {
    /**
     * Sized from values(), so every ordinal of the enum is a valid index; TOP maps to 1 and BOTTOM
     * to 2.
     */
    @JvmField
    val gravityTopBottom: IntArray = IntArray(Flashbar.Gravity.values().size)

    /**
     * Holds the same mapping as gravityTopBottom, covering both TOP and BOTTOM despite its name.
     */
    @JvmField
    val gravityBottom: IntArray = IntArray(Flashbar.Gravity.values().size)

    @JvmField
    val typeEnterExit: IntArray = IntArray(FlashAnimBarBuilder.Type.values().size)

    @JvmField
    val directionLeftRight: IntArray = IntArray(FlashAnimBarBuilder.Direction.values().size)

    /**
     * Same contents as directionLeftRight: LEFT is 1 and RIGHT is 2.
     */
    @JvmField
    val directionLeftRightAlt: IntArray = IntArray(FlashAnimBarBuilder.Direction.values().size)

    @JvmField
    val typeEnterExitAlt: IntArray = IntArray(FlashAnimBarBuilder.Type.values().size)

    @JvmField
    val typeEnterExitAlt2: IntArray = IntArray(FlashAnimBarBuilder.Type.values().size)

    /**
     * Entries are written after all arrays are allocated; a constant that gets no entry here reads
     * as 0, which matches neither the 1 nor the 2 case.
     */
    init {
        gravityTopBottom[Flashbar.Gravity.TOP.ordinal] = 1
        gravityTopBottom[Flashbar.Gravity.BOTTOM.ordinal] = 2

        gravityBottom[Flashbar.Gravity.TOP.ordinal] = 1
        gravityBottom[Flashbar.Gravity.BOTTOM.ordinal] = 2

        typeEnterExit[FlashAnimBarBuilder.Type.ENTER.ordinal] = 1
        typeEnterExit[FlashAnimBarBuilder.Type.EXIT.ordinal] = 2

        directionLeftRight[FlashAnimBarBuilder.Direction.LEFT.ordinal] = 1
        directionLeftRight[FlashAnimBarBuilder.Direction.RIGHT.ordinal] = 2

        directionLeftRightAlt[FlashAnimBarBuilder.Direction.LEFT.ordinal] = 1
        directionLeftRightAlt[FlashAnimBarBuilder.Direction.RIGHT.ordinal] = 2

        typeEnterExitAlt[FlashAnimBarBuilder.Type.ENTER.ordinal] = 1
        typeEnterExitAlt[FlashAnimBarBuilder.Type.EXIT.ordinal] = 2

        typeEnterExitAlt2[FlashAnimBarBuilder.Type.ENTER.ordinal] = 1
        typeEnterExitAlt2[FlashAnimBarBuilder.Type.EXIT.ordinal] = 2
    }
}
