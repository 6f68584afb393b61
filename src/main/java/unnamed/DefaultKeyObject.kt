/*
 * Singleton diff item whose item type is its class's hash code.
 */
package unnamed

object DefaultKeyObject : DiffItem() {
  override val itemType: Int get() = this::class.java.hashCode()
}
