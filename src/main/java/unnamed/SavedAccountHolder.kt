/*
 * A top-level saved-account property whose getter returns null every time.
 */
package unnamed

import io.reactivex.Maybe
import ru.quadenex.videocomfort.data.room.entities.SavedAccount

val savedAccount: Maybe<SavedAccount>?
    get() = null
