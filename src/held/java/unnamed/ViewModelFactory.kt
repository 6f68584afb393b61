/*
 * Builds each requested view model from an injected map of providers keyed by class, so only
 * classes bound into that map can be created.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject
import javax.inject.Provider

import ru.quadenex.core.di.scope.ApplicationScope

/**
 * Важно в модуль закидывать только уже инициализированные классы
 */
@ApplicationScope
class ViewModelFactory @Inject constructor(
    private val viewModelMap: @JvmSuppressWildcards Map<Class<out ViewModel>, Provider<ViewModel>>,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The lookup uses the exact class as key, so an unbound class, even a subclass of a bound
        // one, raises an error.
        return viewModelMap[modelClass]?.let { it.get() as T } ?: error("Unknown viewModel class: $modelClass")
    }
}
