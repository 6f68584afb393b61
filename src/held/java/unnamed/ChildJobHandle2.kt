/*
 * Declares an internal job interface, deprecated at error level, whose implementers can be
 * attached to a parent object.
 */
package unnamed

import kotlinx.coroutines.InternalCoroutinesApi

@Suppress("DEPRECATION_ERROR")
@Deprecated(level = DeprecationLevel.ERROR, message = "This is internal API and may be removed in the future releases")
@InternalCoroutinesApi
public interface ChildJobHandle2 : Job2 {
    @InternalCoroutinesApi
    public fun attachParent(parentJob: s41)
}
