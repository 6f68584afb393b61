/*
 * Sealed set of one-off UI events: parameterless ones are singleton objects and those with data
 * are data classes, so a when over ViewEvent can be exhaustive.
 */
package unnamed

sealed class ViewEvent {

    object BackEvent : ViewEvent()

    object DismissEvent : ViewEvent()

    object RefreshEvent : ViewEvent()

    object RetryEvent : ViewEvent()

    object ReloadEvent : ViewEvent()

    object CloseEvent : ViewEvent()

    data class ServerErrorEvent(
        val message: String
    ) : ViewEvent() {
        /**
         * Each toString drops the Event suffix, so logged names differ from class names;
         * StartManageArchiveEvent prints as StartManageArchiveActivity.
         */
        override fun toString(): String = "ServerError(message=$message)"
    }

    data class HandleBroadcastEvent(
        val handle: Boolean
    ) : ViewEvent() {
        override fun toString(): String = "HandleBroadcast(handle=$handle)"
    }

    data class StartManageArchiveEvent(
        val cameraUid: String
    ) : ViewEvent() {
        override fun toString(): String = "StartManageArchiveActivity(cameraUid=$cameraUid)"
    }

}
