/*
 * Maps a stored SavedAccount to the environment screen's account view state, passing its login and
 * password.
 */
package unnamed

import ru.quadenex.videocomfort.data.room.entities.SavedAccount
import ru.quadenex.videocomfort.screens.environment.EnvironmentRecyclerAccountViewState

fun SavedAccount.toViewState(): EnvironmentRecyclerAccountViewState {
    // Arguments are positional: login first, then password.
    return EnvironmentRecyclerAccountViewState(
            login,
            password
    )
}
