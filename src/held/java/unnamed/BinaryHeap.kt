/*
 * Keeps nodes in an array-backed min-heap ordered by their compareTo, so first and poll give the
 * smallest node. Each node records its heap in segment and its slot in index. push, removeAtImpl
 * and swap keep both fields current, so remove can go straight to a node's slot. The public peek,
 * remove and poll take the heap's monitor, while push and removeAtImpl do not lock themselves.
 */
package unnamed

import kotlinx.coroutines.InternalCoroutinesApi

@InternalCoroutinesApi
public open class BinaryHeap<T> where T : IndexedSegmentHolder, T : Comparable<T> {
    private var heap: Array<T?>? = null
    @Volatile
    private var _size = 0
    public var size: Int
        get() = _size
        private set(value) {
            _size = value
        }

    /**
     * The root is the least node; it is null before the first push and after the last node is
     * removed.
     */
    public val first: T? get() = heap?.get(0)

    public inline fun isEmpty(): Boolean = size == 0

    public fun peek(): T? = synchronized(this) { first }

    public fun remove(node: T): Boolean = synchronized(this) {
        // A node whose segment is null is not held by a heap, so nothing is removed and false is
        // returned.
        if (node.segment == null) return@synchronized false
        removeAtImpl(node.index)
        true
    }

    public fun poll(): T? = synchronized(this) {
        if (size > 0) removeAtImpl(0) else null
    }

    @PublishedApi
    internal fun push(node: T): Unit {
        node.segment = this
        val heap = ensureCapacity()
        // Appends at the end, then siftUp moves the node toward the root while it is smaller than
        // its parent.
        val index = size++
        heap[index] = node
        node.index = index
        siftUp(index)
    }

    // Removes i-th element, maintaining heap invariants.
    // Returns removed element
    @PublishedApi
    internal fun removeAtImpl(index: Int): T {
        val heap = heap!!
        size--

        if (index < size) {
            swap(index, size)
            // The last node now fills the hole; it moves up if it is less than the parent of that
            // slot, otherwise down. E.g. removing index 4 of seven nodes swaps index 6 into slot
            // 4, whose parent is (4 - 1) / 2 = 1.
            val parentIndex = (index - 1) / 2

            if (index > 0 && heap[index]!! < heap[parentIndex]!!) {
                swap(index, parentIndex)
                siftUp(parentIndex)
            } else {
                siftDown(index)
            }
        }

        // clear last element and return it
        val result = heap[size]!!
        result.segment = null
        result.index = -1
        heap[size] = null // let GC do its work
        return result
    }

    /**
     * Grows by copying to twice the current size when full, so capacities run 4, 8, 16.
     */
    private fun ensureCapacity(): Array<T?> {
        var heap = heap
        if (heap == null) {
            heap = arrayOfNulls<IndexedSegmentHolder>(4) as Array<T?>
            this.heap = heap
        } else if (size >= heap.size) {
            // doubles the capacity
            heap =  heap.copyOf(size*2)
            this.heap = heap
        }
        return heap
    }

    private fun siftUp(index0: Int) {
        var index = index0
        val heap = heap!!
        while (index > 0) {
            val parentIndex = (index - 1) / 2
            val parent = heap[parentIndex]!!
            val child = heap[index]!!
            if (parent <= child) break
            swap(index, parentIndex)
            index = parentIndex
        }
    }

    private fun siftDown(index0: Int) {
        var index = index0
        val heap = heap!!
        while (true) {
            val left = 2 * index + 1
            if (left >= size) break
            val right = left + 1
            var minChild = left
            if (right < size && heap[right]!! < heap[left]!!) minChild = right
            val child = heap[minChild]!!
            val parent = heap[index]!!
            if (parent <= child) break
            swap(index, minChild)
            index = minChild
        }
    }

    private fun swap(i: Int, j: Int) {
        val heap = heap!!
        val tmp = heap[i]!!
        val other = heap[j]!!
        heap[i] = other
        heap[j] = tmp
        other.index = i
        tmp.index = j
    }
}
