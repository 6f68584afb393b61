/*
 * A store with a version, a Long date, a count and a limit, plus open, close, flush, commit,
 * rollback, clear and reset calls.
 */
package unnamed

interface VersionedStore {
    fun setVersion(version: Int)
    fun getVersion(): Int
    fun getDate(): Long
    fun setDate(date: Long)
    fun getCount(): Int
    fun getLimit(): Int
    fun open()
    fun clear()
    fun close()
    fun isClosed(): Boolean
    fun isReady(): Boolean
    fun flush()
    fun rollback()
    fun commit()
    fun reset()
}
