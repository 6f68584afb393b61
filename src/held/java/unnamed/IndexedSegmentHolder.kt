/*
 * Declares read and write access to a nullable segment reference and an integer index.
 */
package unnamed

import kotlinx.coroutines.InternalCoroutinesApi

@InternalCoroutinesApi
interface IndexedSegmentHolder {

    fun getSegment(): ay1<*>?

    fun setSegment(value: ay1<*>?)

    fun setIndex(value: Int)

    fun getIndex(): Int
}
