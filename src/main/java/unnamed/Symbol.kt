/*
 * Named marker object printed in angle brackets, such as <DONE>.
 */
package unnamed

internal class Symbol(@JvmField val symbol: String) {
    override fun toString(): String = "<$symbol>"
}
