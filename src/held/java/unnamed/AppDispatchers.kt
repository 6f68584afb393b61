/*
 * Gathers coroutine dispatchers in one object, each read once from a holder when the object
 * initializes; @JvmStatic lets Java call them as static members.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.d

object AppDispatchers {
  @JvmStatic
  val mainDispatcher: CoroutineDispatcher = PrimaryDispatcherHolder.dispatcher
  private val ioDispatcher: CoroutineDispatcher = d.a
  @JvmStatic
  val defaultDispatcher: CoroutineDispatcher = SecondaryDispatcherHolder.dispatcher
  @JvmStatic
  fun getExceptionHandler(): MainCoroutineDispatcher  = MainDispatcherHolder.dispatcher
}
