package unnamed

import android.graphics.Color
import androidx.annotation.ColorInt
import io.swagger.server.network.models.EstoreKindType

/**
 * The event kinds the server knows (GET v1/user/cameras/estore_event_kinds.json, kept in
 * CameraCache by EstoreKindsProvider): display name and colour per kind code. `kinds` is null
 * until loaded.
 */
class EstoreKinds(val kinds: List<EstoreKindType>?) {

    fun getName(kind: Int?): String? = find(kind)?.let { it.description ?: it.name }

    @ColorInt
    fun getColor(kind: Int?): Int {
        val color = find(kind)?.color ?: return DEFAULT_COLOR
        return try {
            Color.parseColor(color)
        } catch (e: IllegalArgumentException) {
            DEFAULT_COLOR
        }
    }

    private fun find(kind: Int?): EstoreKindType? = kinds?.firstOrNull { it.kind == kind }

    companion object {
        /** A user-defined kind, named by the event's "name" property (code 0, which no server kind uses). */
        @JvmField
        val CUSTOM: Int? = 0

        /**
         * App-side kind that marks bookmarks among a calendar day's event kinds (CalendarViewModel);
         * the server's own kinds are positive, so it never clashes with one.
         */
        const val EVENT_KIND_BOOKMARK: Int = -1

        /**
         * The kind of a bookmark in the events feed and the bookmark editor: a user-named event
         * (the custom kind; the editor writes and reads its "name" property, which only the custom
         * kind's name comes from).
         */
        @JvmField
        val BOOKMARK: Int? = CUSTOM

        /** The feed's bookmark stream (EventsLoader's estore request): the same kind. */
        @JvmField
        val ESTORE: Int? = CUSTOM

        private val DEFAULT_COLOR = Color.GRAY
    }
}
