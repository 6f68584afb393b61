/*
 * Maps a camera's memory card state to the string resource ID that describes it. The file is
 * compiled to a Java class named MemoryCardStatusMapper, so Java callers reach this through a
 * static getter.
 */
@file:JvmName("MemoryCardStatusMapper")

package unnamed

import androidx.annotation.StringRes
import ru.quadenex.videocomfort.R
import io.swagger.server.model.CameraMemoryCardState
import io.swagger.server.network.models.CameraType

val CameraType.memoryCardStatusString: Int
        /**
         * A null card state, a null state value, or any enum value not listed here falls through
         * to the "no info" string, so every camera yields a resource.
         */
        @StringRes get() = when (memoryCardState?.state) {
            CameraMemoryCardState.StateEnum.CARDOK -> R.string.camera_memory_card_state_ok
            CameraMemoryCardState.StateEnum.CARDINSERTED -> R.string.camera_memory_card_state_inserted
            CameraMemoryCardState.StateEnum.CARDREMOVED -> R.string.camera_memory_card_state_removed
            CameraMemoryCardState.StateEnum.CARDFORMATTING -> R.string.camera_memory_card_state_formatting
            CameraMemoryCardState.StateEnum.CARDFAILED -> R.string.camera_memory_card_state_failed
            CameraMemoryCardState.StateEnum.ACCESSERROR -> R.string.camera_memory_card_state_access_error
            CameraMemoryCardState.StateEnum.CARDNOTFOUND -> R.string.camera_memory_card_state_not_found
            CameraMemoryCardState.StateEnum.FREESPACESHORTAGE -> R.string.camera_memory_card_state_free_space_shortage
            CameraMemoryCardState.StateEnum.WRITETOOSLOW -> R.string.camera_memory_card_state_write_too_slow
            else -> R.string.camera_memory_card_state_do_not_have_info
        }
