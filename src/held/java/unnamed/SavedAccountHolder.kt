package unnamed

import ru.quadenex.videocomfort.data.room.entities.SavedAccount

/**
 * Always null, so callers must handle the account being absent.
 */
val savedAccount: hx0<SavedAccount>?
    get() = null
