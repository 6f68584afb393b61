/*
 * An injectable ViewModel that holds no state and defines no members.
 */
package unnamed

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class CamerasViewModel @Inject constructor() : ViewModel()
