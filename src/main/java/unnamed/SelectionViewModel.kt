/*
 * Relays selected items and selection arguments through two LiveData streams. Callers post values,
 * and observers read them through the read-only items and selections properties.
 */
package unnamed

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import ru.quadenex.core.di.scope.ApplicationScope

@ApplicationScope
class SelectionViewModel @Inject constructor() : ViewModel() {

    private val _selections = MutableLiveData<SelectionArgs>()
    private val _items = MutableLiveData<SelectionItem>()

    val items: LiveData<SelectionItem>
        get() = _items

    val selections: LiveData<SelectionArgs>
        get() = _selections

    fun postItem(item: SelectionItem) {
        // postValue delivers on the main thread, so this can be called from any thread. Rapid
        // posts may be merged so that only the last one is observed.
        _items.postValue(item)
    }

    fun postSelection(item: SelectionArgs) {
        _selections.postValue(item)
    }

    class SelectionArgs(
        val id: String,
        val bundle: Bundle
    )

    class SelectionItem(
        val id: String
    )
}
