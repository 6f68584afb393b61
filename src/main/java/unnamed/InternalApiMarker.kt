/*
 * Declares an empty marker interface whose use requires opting into internal coroutines API.
 */
package unnamed

import kotlinx.coroutines.InternalCoroutinesApi

@InternalCoroutinesApi
public interface InternalApiMarker
