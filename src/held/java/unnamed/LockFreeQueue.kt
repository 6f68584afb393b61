package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

// Lock-free queue made of segments; when the current segment cannot serve an operation,
// the queue moves on to the next segment and retries.
open class LockFreeQueue<E : Any>(
    singleConsumer: Boolean
) {

    companion object {
        private val curUpdater: AtomicReferenceFieldUpdater<LockFreeQueue<*>, Any> =
            AtomicReferenceFieldUpdater.newUpdater(LockFreeQueue::class.java, Any::class.java, "_cur")
    }

    @Suppress("UNCHECKED_CAST")
    private val cur: QueueSegment<E>
        get() = _cur as QueueSegment<E>

    @Volatile
    private var _cur: Any = QueueSegment<E>(8, singleConsumer)

    fun offer(element: E): Boolean {
        while (true) {
            val cur = cur
            val result = cur.tryEnqueue(element)
            // tryEnqueue results: 0 means stored, 1 means advance to the next segment and retry, 2
            // means reject. Any other value retries the same loop.
            if (result == 0) return true
            if (result == 1) {
                // The CAS fails if another thread already advanced _cur; the loop rereads cur
                // either way.
                curUpdater.compareAndSet(this, cur, cur.nextSegment())
                continue
            }
            if (result == 2) return false
        }
    }

    fun close() {
        while (true) {
            val cur = cur
            // close gives false when the segment was already frozen for moving on; the next
            // segment is closed instead.
            if (cur.close()) return
            curUpdater.compareAndSet(this, cur, cur.nextSegment())
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun poll(): E? {
        while (true) {
            val cur = cur
            val result = cur.dequeue()
            // Any result except EMPTY ends the poll, null included. EMPTY means advance to the
            // next segment and retry.
            if (result !== QueueSegment.EMPTY) return result as E
            curUpdater.compareAndSet(this, cur, cur.nextSegment())
        }
    }

    fun size(): Int {
        // Only the current segment is counted.
        return cur.size()
    }
}
