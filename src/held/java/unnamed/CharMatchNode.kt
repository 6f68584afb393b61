/*
 * A pattern node that matches one fixed character. Every transition moves to the child and records
 * whether the input equaled the stored character. The default transition carries the stored
 * character, marked unmatched.
 */
package unnamed

class CharMatchNode(
    child: PatternNode,
    private val character: Char
) : PatternNode(child) {

    override fun transition(character: Char): MaskTransition? =
        if ((this.character == character)) {
            MaskTransition(requireChild(), character, true, null)
        } else {
            MaskTransition(requireChild(), this.character, false, null)
        }

    override fun getDefaultTransition(): MaskTransition? {
        return MaskTransition(requireChild(), character, false, null)
    }

    override fun toString() = "$character -> ${child?.toString() ?: "null"}"
}
