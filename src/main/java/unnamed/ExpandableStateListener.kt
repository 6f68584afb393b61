/*
 * Callback that receives each new ExpandableState.
 */
package unnamed

import ru.quadenex.dmh.app.wiget.keyboard.expandable.ExpandableState

interface ExpandableStateListener {
    fun onStateChanged(state: ExpandableState)
}
