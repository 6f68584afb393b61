/*
 * A growable FIFO ring buffer. addLast writes at tail and removeFirstOrNull reads at head, and
 * both wrap with a mask, so the capacity stays a power of two (16, 32, …).
 */
package unnamed

open class ArrayQueue<T : Any> {
    private var elements = arrayOfNulls<Any?>(16)

    private var head = 0

    private var tail = 0

    private fun grow() {
        val p = elements
        val n = p.size
        val os = arrayOfNulls<Any?>(n shl 1)
        p.copyInto(os, 0, head)
        p.copyInto(os, n - head, 0, head)
        elements = os
        head = 0
        tail = n
    }

    fun addLast(element: T) {
        val p = elements
        p[tail] = element
        tail = (tail +  1) and  (p.size -  1)
        // The queue is never left full: when tail catches head, grow doubles the array and copies
        // head..end and then 0..head, which keeps the order.
        if (tail == head) grow()
    }

    fun removeFirstOrNull(): T? {
        val elements = elements
        val head = head
        if (head == tail) return null
        val element = elements[head]
        // Clears the slot so that the array keeps no reference to the removed element.
        elements[head] = null
        this.head = (head +  1) and (elements.size -  1)
        @Suppress("UNCHECKED_CAST")
        return element as T
    }

    fun isEmpty(): Boolean = head == tail
}
