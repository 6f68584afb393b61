/*
 * Base for a chain of nodes, each with an optional child; subclasses map each character to a
 * transition or null.
 */
package unnamed

abstract class PatternNode(private val child: PatternNode?) {

    abstract fun transition(character: Char): MaskTransition?

    open fun getDefaultTransition(): MaskTransition? = null

    fun getChild(): PatternNode? = child

    /**
     * Throws when the node has no child.
     */
    open fun requireChild(): PatternNode = child!!

    abstract override fun toString(): String
}
