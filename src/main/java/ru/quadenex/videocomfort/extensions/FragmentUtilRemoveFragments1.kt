/*
 * A singleton fragment predicate that returns true for every fragment.
 */
package ru.quadenex.videocomfort.extensions

import androidx.fragment.app.Fragment

internal object FragmentUtilRemoveFragments1 : Function1<Fragment, Boolean> {

    override fun invoke(fragment: Fragment) = true

}
