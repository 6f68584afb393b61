/*
 * Hosts a two-tab pager screen that shows the house address and passes user clicks to
 * TenantsViewModel. onCreate builds the pager adapter. onViewCreated then attaches the adapter and
 * tabs, subscribes to throttled back-button and address clicks, requests the address and selects
 * the tab given in the navigation arguments. renderState only updates the address text, and
 * handleAction only shows error messages. View lookups go through a per-view cache that
 * onDestroyView empties.
 */
package ru.quadenex.videocomfort.screens.gap.tenant

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import unnamed.observe
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import java.util.concurrent.TimeUnit
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.base.mvi.BaseMviFragment
import unnamed.BackPressHandler
import unnamed.LifecycleInstaller
import unnamed.TenantsFragmentArgs
import unnamed.TenantsViewState

class TenantsFragment @JvmOverloads constructor(@LayoutRes private val layoutRes: Int = R.layout.tenants_fragment) : BaseMviFragment<TenantsViewState, TenantsViewModel.Action, TenantsViewModel>(), LifecycleInstaller.LifecycleAware, BackPressHandler {

    companion object

    /**
     * With no arguments set, an empty Bundle is passed so fromBundle always receives a non-null
     * bundle.
     */
    private val navArgs by lazy { TenantsFragmentArgs.fromBundle(arguments ?: Bundle()) }


    private lateinit var pagerAdapter: TenantsFragmentPagerAdapter

    override val layoutId = layoutRes

    override fun handleAction(action: TenantsViewModel.Action) {
        when (action) {
            is TenantsViewModel.Action.ShowErrorMessage -> {
                showMessage(action.message)
            }
        }
    }

    override fun renderState(state: TenantsViewState) {
        // A null address leaves whatever text is already shown unchanged.
        state.address?.let { address ->
            findChildView<TextView>(R.id.addressText)!!.text = address
        }
    }

    override fun createViewModel(viewModelFactory: ViewModelProvider.Factory): TenantsViewModel {
        return ViewModelProviders.of(this, viewModelFactory)[TenantsViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Built once per fragment instance, so it is reused when the view is recreated; the child
        // fragment manager keeps the tab fragments nested inside this fragment.
        pagerAdapter = TenantsFragmentPagerAdapter(requireContext(), childFragmentManager)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        findChildView<ViewPager>(R.id.viewPager)!!.adapter = pagerAdapter
        findChildView<TabLayout>(R.id.tabLayout)!!.setupWithViewPager(findChildView<ViewPager>(R.id.viewPager))

        // throttleFirst lets the first tap through and drops further taps for 100 ms, so a double
        // tap cannot trigger navigateBack twice.
        addDisposable(findChildView<ImageView>(R.id.backButton)!!.observe()
                .throttleFirst(100, TimeUnit.MILLISECONDS)
                .subscribe { viewModel.navigateBack() })

        addDisposable(findChildView<TextView>(R.id.addressText)!!.observe()
                .throttleFirst(100, TimeUnit.MILLISECONDS)
                .subscribe {
                    // The pager's current index is handed to the view model, which sends it on as
                    // the tab position of the opened screen.
                    viewModel.openTabScreen(findChildView<ViewPager>(R.id.viewPager)?.currentItem!!)
                })

        viewModel.requestAddress()
        // The adapter is already attached above, so this index selects an existing tab.
        findChildView<ViewPager>(R.id.viewPager)!!.setCurrentItem(navArgs.tabPosition)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the destroyed view hierarchy; without clearing, findChildView
        // would return them after the view is recreated.
        clearViewCache()

    }
    //region VIEW_HOLDER
    private val views: MutableMap<Int, View> = mutableMapOf()

    fun clearViewCache() {
        views.clear()
    }

    /**
     * Returns the cached view when it casts to T, otherwise looks it up in the current view and
     * caches it; returns null if there is no view yet or the id is absent.
     */
    fun <T : View> findChildView(@IdRes viewRes: Int): T? {
        @Suppress("UNCHECKED_CAST")
        return views[viewRes] as? T ?: view?.findViewById<T>(viewRes)?.run {
            views[viewRes] = this
            return this
        }
    }
    //endregion
}
