/*
 * A single diff item whose type id is its class object's hash code.
 */
package unnamed

object SingletonMarker : DiffItem() {

    override val itemType: Int
        get() = SingletonMarker::class.java.hashCode()
}
