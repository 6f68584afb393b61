/*
 * Supplies the two pages of the tenants pager: position 0 is the tenants tab and position 1 the
 * keys tab, with titles read from string resources in the same order. The adapter is created with
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible tab is resumed.
 */
package ru.quadenex.videocomfort.screens.gap.tenant

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.screens.gap.tenant.tabs.keys.TenantsTabKeysFragment
import ru.quadenex.videocomfort.screens.gap.tenant.tabs.tenants.TenantsTabTenantsFragment

class TenantsFragmentPagerAdapter constructor(private val context: Context, fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    companion object {
        /**
         * Must match both the getItem branches and the size of tabTitles.
         */
        const val NUM_ITEMS = 2
    }


    private val tabTitles = arrayOf(R.string.tab_title_tenants, R.string.tab_title_keys)


    /**
     * Creates a new fragment for each position; any position other than 0 or 1 throws.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> {
                TenantsTabTenantsFragment.create()
            }
            1 -> {
                TenantsTabKeysFragment.create()
            }
            else -> throw IllegalStateException("Unknown position")
        }
    }

    override fun getCount(): Int {
        return NUM_ITEMS
    }

    /**
     * Indexes tabTitles directly, so a position outside 0..1 throws an out-of-bounds exception.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        // Generate title based on item position
        return context.getString(tabTitles[position])
    }
}
