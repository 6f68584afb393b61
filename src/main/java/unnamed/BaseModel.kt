package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * An activity-scoped result holder between two screens: the next screen stores its value and
 * calls refresh(); the screen that opened it sees true on the live data and clears it.
 */
open class BaseModel : ViewModel() {
    private val changed = MutableLiveData<Boolean>()

    fun refresh() = changed.setValue(true)

    fun clear() = changed.setValue(false)

    protected fun changes(): LiveData<Boolean> = changed
}
