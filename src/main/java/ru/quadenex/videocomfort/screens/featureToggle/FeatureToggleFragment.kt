/*
 * Shows a list of feature toggles and a save button, both driven by FeatureToggleState from
 * FeatureToggleViewModel. onViewCreated builds the diffing adapter and the list, and asks the view
 * model to refresh only on a first creation. After that, renderState passes each state's items to
 * the adapter and enables save from isSubmitEnabled. Row clicks, back and save are sent to the
 * view model, and this screen ignores every action it receives.
 */
package ru.quadenex.videocomfort.screens.featureToggle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.base.mvi.BaseMviFragment
import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import unnamed.DiffItem
import unnamed.FeatureToggleItemViewState
import unnamed.FeatureToggleState
import unnamed.FeatureToggleViewModel
import unnamed.AdapterDelegateViewHolder
import unnamed.LifecycleInstaller
import unnamed.setEnabledRecursively

class FeatureToggleFragment :
    BaseMviFragment<FeatureToggleState, BaseMviViewModel.Sentinel, FeatureToggleViewModel>(),
    LifecycleInstaller.LifecycleAware {

    override val layoutId: Int = R.layout.fragment_feature_toggle

    /**
     * Assigned in onViewCreated; renderState uses it without a check, so it relies on the view
     * having been created first.
     */
    private lateinit var adapter: AsyncListDifferDelegationAdapter<DiffItem>

    override fun createViewModel(viewModelFactory: ViewModelProvider.Factory) =
        ViewModelProviders.of(this, viewModelFactory).get(FeatureToggleViewModel::class.java)

    override fun renderState(state: FeatureToggleState) {
        // The adapter compares the new list with the old one through DiffItemCallback, so only
        // rows that changed are rebound.
        adapter.setItems(state.items)
        requireView().findViewById<Button>(R.id.saveButton).isEnabled = state.isSubmitEnabled
    }

    override fun handleAction(action: BaseMviViewModel.Sentinel) = Unit

    override fun onResume() {
        super.onResume()
        // Listeners are set on every resume; setOnClickListener replaces the previous one, so
        // clicks are never handled twice.
        requireView().findViewById<ImageButton>(R.id.backButton).setOnClickListener {
            viewModel.navigateBack()
        }
        requireView().findViewById<Button>(R.id.saveButton).setOnClickListener {
            viewModel.saveEnabledToggles()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = AsyncListDifferDelegationAdapter(
            DiffItem.DiffItemCallback(),
            createFeatureToggleDelegate()
        )
        val layoutManager = LinearLayoutManager(context)
        with(requireView().findViewById<RecyclerView>(R.id.featureToggleList)) {
            this.layoutManager = layoutManager
            adapter = this@FeatureToggleFragment.adapter
        }
        val dividerItemDecoration = DividerItemDecoration(context, layoutManager.orientation)
        requireView().findViewById<RecyclerView>(R.id.featureToggleList)
            .addItemDecoration(dividerItemDecoration)
        // A restored fragment keeps the view model that ViewModelProviders retained, so reloading
        // is skipped and the last state is rendered again.
        if (savedInstanceState == null) {
            viewModel.refresh()
        }
    }

    private fun createFeatureToggleDelegate() =
        AdapterDelegateViewHolder<FeatureToggleItemViewState, DiffItem>(
            R.layout.row_feature_toggle,
            { item, _, _ -> item is FeatureToggleItemViewState },
            {
                // The listener is attached once when the row is created and reads item when the
                // click happens.
                itemView.setOnClickListener {
                    viewModel.toggleFeature(item.name)
                }
                // Empty payloads mean a full bind, so the name is set only then. A partial update
                // keeps the current text but still refreshes the switch, the enabled state and the
                // name colour.
                bind { payloads ->
                    if (payloads.isEmpty()) {
                        itemView.findViewById<TextView>(R.id.featureName).text = item.name
                    }
                    itemView.findViewById<SwitchCompat>(R.id.featureSwitch).isChecked =
                        item.isChecked
                    itemView.setEnabledRecursively(item.isEnabled)
                    // The colour is applied after the enabled state, so item.nameTextColor is what
                    // the name ends up with.
                    itemView.findViewById<TextView>(R.id.featureName).setTextColor(item.nameTextColor)
                }
            },
            { parent, layoutRes ->
                LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
            }
        )
}
