package unnamed

import android.os.Bundle
import java.io.Serializable
import org.joda.time.DateTime
import ru.quadenex.videocomfort.screens.video.PlayerInput

/**
 * The archive date picker's arguments: the cameras whose archive days it shows, the date-time it
 * opens at, the event kinds and the player's input. CalendarDialog and PortraitCalendarDialog read
 * them.
 */
class CalendarArgs(arguments: Bundle? = null) {

    private val bundle: Bundle = arguments ?: Bundle()

    val selected: DateTime
        get() = bundle.getSerializable(SELECTED) as DateTime

    val uids: ArrayList<String>
        get() = bundle.getStringArrayList(UIDS) ?: ArrayList()

    val kinds: ArrayList<Int>
        get() = bundle.getIntegerArrayList(KINDS) ?: ArrayList()

    fun serializable(key: String): Serializable? = bundle.getSerializable(key)

    fun bundle(): Bundle = bundle

    fun setCameraIds(cameraIds: List<String>): CalendarArgs = apply {
        bundle.putStringArrayList(UIDS, ArrayList(cameraIds))
    }

    fun setKinds(kinds: List<Int>): CalendarArgs = apply { bundle.putIntegerArrayList(KINDS, ArrayList(kinds)) }

    fun setSelectedDate(selected: DateTime): CalendarArgs = apply { bundle.putSerializable(SELECTED, selected) }

    fun setPlayerInput(playerInput: PlayerInput): CalendarArgs = apply { bundle.putSerializable(INPUT, playerInput) }

    private companion object {
        const val SELECTED = "SELECTED"
        const val UIDS = "UIDS"
        const val KINDS = "KINDS"
        /** The key CalendarDialog reads the input with. */
        const val INPUT = "PLAYER_INPUT"
    }
}
