/*
 * Removes each fragment in the manager's list that matches the predicate, in its own transaction,
 * committing even after state is saved.
 */
package unnamed

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

@SuppressLint("CommitTransaction")
fun FragmentManager.removeFragmentsMatching(test: (Fragment) -> Boolean) {
    fragments.forEach {
        if (test(it)) {
            beginTransaction().remove(it).commitAllowingStateLoss()
        }
    }
}
