/*
 * Fetches, when invoked, a ViewModel scoped to the held fragment, built by that fragment's
 * viewModelFactory with ViewModel::class.java as the key.
 */
package ru.quadenex.videocomfort.extensions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders

import ru.quadenex.videocomfort.BaseFragment

class ViewModelExtInjectViewModel1(
    internal val fragment: BaseFragment
) : Function0<ViewModel> {

    override fun invoke(): ViewModel =
        ViewModelProviders
            .of(fragment, fragment.viewModelFactory)[ViewModel::class.java]

}
