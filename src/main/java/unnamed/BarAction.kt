/*
 * Pairs a graph id with a selectFromUser flag.
 */
package unnamed

data class BarAction(
        val graphId: Int,
        val selectFromUser: Boolean
)
