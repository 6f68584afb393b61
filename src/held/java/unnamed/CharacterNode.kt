/*
 * Matches one fixed character; every transition leads to the child node, carrying the input and
 * true on a match, or the node's own character and false otherwise and by default.
 */
package unnamed

class CharacterNode(child: PatternNode?, private val ownCharacter: Char) : PatternNode(child) {

    override fun transition(character: Char): MaskTransition? {
        return if (ownCharacter == character) {
            MaskTransition(requireChild(), character, true, character)
        } else {
            MaskTransition(requireChild(), ownCharacter, false, ownCharacter)
        }
    }

    override fun getDefaultTransition(): MaskTransition? = MaskTransition(requireChild(), ownCharacter, false, ownCharacter)

    override fun toString(): String = "{" + ownCharacter + "} -> " + child.toString()

}
