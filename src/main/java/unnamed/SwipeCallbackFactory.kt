package unnamed

import androidx.recyclerview.widget.RecyclerView

abstract class SwipeCallbackFactory {

  /**
   * Callback handed to [RecyclerPaginationTrigger.Builder].
   */
  interface SwipeCallback {
    fun onSwiped()
    fun isDragEnabled(): Boolean
    fun isSwipeEnabled(): Boolean
  }

  /**
   * The factory is abstract, so callers get the builder from this companion without creating an
   * instance.
   */
  companion object {

    /**
     * Creates a [RecyclerPaginationTrigger.Builder] for [recyclerView] driven by [callback].
     */
    fun createCallback(
      recyclerView: RecyclerView,
      callback: SwipeCallback
    ) = RecyclerPaginationTrigger.Builder(recyclerView, callback)
  }
}
