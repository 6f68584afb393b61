/*
 * Abstracts a media player: source, duration, position, buffering and release, with prepared,
 * completed or error callbacks through an optional listener.
 */
package unnamed

interface MediaPlayerControl {
    fun setDataSource(path: String)
    fun getDuration(): Int
    fun getCurrentPosition(): Int
    fun setListener(listener: Listener?)
    val bufferedPercent: Int
    val sourcePath: String
    fun release()

    interface Listener {
        fun onPrepared()
        fun onCompleted()
        fun onError(exception: Exception)
    }
}
