/*
 * A DiffItem variant that carries only a message text.
 */
package unnamed

class MessageError(
    val message: String
) : DiffItem()
