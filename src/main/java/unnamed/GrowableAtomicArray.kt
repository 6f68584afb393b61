package unnamed

import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.jvm.Volatile

/**
 * Array of atomic references that grows when [set] is called with an index past its current [size].
 * Growing copies the elements into a larger [AtomicReferenceArray] and publishes it
 * through the `@Volatile` field.
 */
internal class GrowableAtomicArray<T>(initialLength: Int) {
  @Volatile
  private var array = AtomicReferenceArray<T?>(initialLength)

  operator fun get(index: Int): T? {
    val a = array
    // An index past the end reads as null instead of throwing.
    return if (index < a.length()) a[index] else null
  }

  operator fun set(index: Int, value: T?) {
    val a = array
    val length = a.length()
    if (index < length) { // fast path
      a[index] = value
      return
    }
    // Otherwise must grow

    // grow by doubling
    val newSize = maxOf(index + 1, 2 * length)
    // For example, length 4 with index 9 gives size 10, and length 4 with index 5 gives size 8.
    val newArray = AtomicReferenceArray<T?>(newSize)
    for (i in 0 until length)
      newArray[i] = a[i]
    newArray[index] = value
    // The new array replaces the old one only after the copy and the new value are in place.
    array = newArray
  }

  val size: Int get() = array.length()
}
