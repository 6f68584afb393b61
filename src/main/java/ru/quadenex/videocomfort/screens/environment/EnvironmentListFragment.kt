/*
 * Lets the user choose, edit, add and delete environment entries and see saved accounts, as an MVI
 * screen. onViewCreated wires each toolbar item, button, spinner and text field to a view-model
 * call. renderState and handleAction are overrides from BaseMviFragment that receive the state and
 * event types it is parameterised with. Input flows one way into the view model, and renderState
 * writes every field of the returned EnvironmentListViewState back onto the views. The text fields
 * both report edits to the view model and get their text set from state, so the same widgets are
 * on both paths. The spinner adapter is built per view, while the account list adapter lives as
 * long as the fragment.
 */
package ru.quadenex.videocomfort.screens.environment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import kotlin.jvm.JvmField
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.base.mvi.BaseMviFragment
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import unnamed.DiffItem
import unnamed.EnvironmentAdapter
import unnamed.EnvironmentListViewState
import unnamed.AdapterDelegateViewHolder
import unnamed.LifecycleInstaller
import unnamed.closeSoftKeyboard
import unnamed.setTextSafe

class EnvironmentListFragment :
    BaseMviFragment<EnvironmentListViewState, EnvironmentListViewModel.ViewEvent, EnvironmentListViewModel>(),
    LifecycleInstaller.LifecycleAware {


    /**
     * The annotation targets the property getter, so lint checks that the returned id is a layout
     * resource.
     */
    @get:LayoutRes
    override val layoutId = R.layout.fragment_environment_list

    /**
     * Built once per fragment, not per view. The delegate is created here, but it only reaches
     * viewModel inside lambdas that run when rows are bound or tapped. Rows are compared with
     * DiffItemCallback.
     */
    private val accountsAdapter = AsyncListDifferDelegationAdapter<DiffItem>(DiffItem.DiffItemCallback(), createSavedAccountDelegate())
    /**
     * Assigned in onViewCreated and read in renderState, so a state may only be rendered after the
     * view has been set up.
     */
    private lateinit var environmentItemListAdapter: EnvironmentAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Toolbar>(R.id.toolbar).apply {
            setNavigationOnClickListener {
                viewModel.navigateBack()
            }
            inflateMenu(R.menu.profile_menu)
            setOnMenuItemClickListener {
                // Returning true marks the info item as handled; any other item returns false, so
                // the toolbar leaves it unhandled.
                return@setOnMenuItemClickListener when (it.itemId) {
                    R.id.action_info -> {
                        viewModel.showNotification()
                        true
                    }
                    else -> false
                }
            }
        }
        // The apply button calls onRemoveEnvironmentClick; whether it can be pressed comes from
        // isApplyButtonEnabled in renderState.
        requireView().findViewById<Button>(R.id.apply_button).setOnClickListener {
            viewModel.onRemoveEnvironmentClick()
        }
        requireView().findViewById<Button>(R.id.add_button).setOnClickListener {
            // All three fields are read at click time, so the values sent are what is on screen
            // then, although each edit has already gone through the watchers below.
            viewModel.onAddEnvironmentClick(
                name = requireView().findViewById<TextInputEditText>(R.id.environmentName).text.toString(),
                baseUrl = requireView().findViewById<TextInputEditText>(R.id.environmentBaseUrl).text.toString(),
                dmhUrl = requireView().findViewById<TextInputEditText>(R.id.environmentDmhUrl).text.toString()
            )
        }
        requireView().findViewById<Button>(R.id.delete_button).setOnClickListener {
            viewModel.onDeleteEnvironmentClick()
        }
        // A new adapter is made for each view, so after the view is recreated renderState compares
        // the state list against this fresh adapter's list.
        environmentItemListAdapter = EnvironmentAdapter(layoutInflater)
        requireView().findViewById<Spinner>(R.id.spinner_environment_list).apply {
            adapter = environmentItemListAdapter
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {}
                // Spinner selection can also change through setSelection in renderState, so the
                // view model may receive a position it has just set. The position indexes
                // environmentItemListAdapter.environments.
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    viewModel.onEnvironmentSelected(position)
                }
            }
        }
        // afterTextChanged sends the whole current text after each change, whether typed or set
        // from code in renderState.
        requireView().findViewById<TextInputEditText>(R.id.environmentName).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.onNameChanged(s.toString())
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        requireView().findViewById<TextInputEditText>(R.id.environmentBaseUrl).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.onBaseUrlChanged(s.toString())
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        requireView().findViewById<TextInputEditText>(R.id.environmentDmhUrl).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.onDmhUrlChanged(s.toString())
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        requireView().findViewById<RecyclerView>(R.id.recycler).apply {
            // With no item animator, list updates from setItems appear without item animations.
            itemAnimator = null
            val layoutManager = LinearLayoutManager(this@EnvironmentListFragment.context, RecyclerView.VERTICAL, false)
            setLayoutManager(layoutManager)
            val dividerItemDecoration =
                DividerItemDecoration(this@EnvironmentListFragment.context, layoutManager.orientation)
            addItemDecoration(dividerItemDecoration)
            adapter = accountsAdapter
        }
    }

    override fun handleAction(action: EnvironmentListViewModel.ViewEvent) {
        // Dismissed is the only handled event and only hides the soft keyboard.
        when (action) {
            is EnvironmentListViewModel.ViewEvent.Dismissed -> requireActivity().closeSoftKeyboard()
        }
    }

    override fun renderState(state: EnvironmentListViewState) {
        // The check uses equals, so the spinner is only refreshed when the list content changes.
        // If an identical list is emitted again, both the assignment and notifyDataSetChanged are
        // skipped.
        if (environmentItemListAdapter.environments != state.dataList) {
            environmentItemListAdapter.environments = state.dataList
            environmentItemListAdapter.notifyDataSetChanged()
        }
        // Set after the adapter update so the position indexes the current list, not the previous
        // one.
        // -1 (the chosen environment is in neither list, e.g. one set by the setting) selects nothing.
        if (state.selectedItemPosition >= 0) {
            requireView().findViewById<Spinner>(R.id.spinner_environment_list).setSelection(state.selectedItemPosition)
        }
        // Each render writes the state's text back into the same fields whose watchers report
        // edits to the view model.
        requireView().findViewById<TextInputEditText>(R.id.environmentName).setTextSafe(state.environmentName)
        requireView().findViewById<TextInputEditText>(R.id.environmentBaseUrl).setTextSafe(state.environmentBaseUrl)
        requireView().findViewById<TextInputEditText>(R.id.environmentDmhUrl).setTextSafe(state.environmentDmhUrl)
        requireView().findViewById<TextInputEditText>(R.id.environmentName).isEnabled = state.environmentNameEnabled
        requireView().findViewById<TextInputEditText>(R.id.environmentBaseUrl).isEnabled = state.environmentBaseUrlEnabled
        requireView().findViewById<TextInputEditText>(R.id.environmentDmhUrl).isEnabled = state.environmentDmhUrlEnabled
        // setText here takes a string resource id, so addButtonTextRes and deleteButtonTextRes
        // must be string resources. The visibility values must be View.VISIBLE, INVISIBLE or GONE.
        requireView().findViewById<Button>(R.id.add_button).setText(state.addButtonTextRes)
        requireView().findViewById<Button>(R.id.add_button).visibility = state.addButtonVisibility
        requireView().findViewById<Button>(R.id.delete_button).setText(state.deleteButtonTextRes)
        requireView().findViewById<Button>(R.id.delete_button).visibility = state.deleteButtonVisibility
        requireView().findViewById<Button>(R.id.apply_button).isEnabled = state.isApplyButtonEnabled
        // AsyncListDiffer computes the diff off the main thread and then dispatches row updates,
        // so the shown rows can briefly lag behind the state.
        accountsAdapter.setItems(state.recyclerList)
    }

    override fun createViewModel(viewModelFactory: ViewModelProvider.Factory): EnvironmentListViewModel {
        // Scoped to this fragment, so the same view model instance is returned across
        // configuration changes for as long as the fragment exists.
        return ViewModelProviders.of(this, viewModelFactory)[EnvironmentListViewModel::class.java]
    }

    fun clearViewCache() {
    }

    // Row for a saved account: tapping it opens auth with that account's credentials.
    private fun createSavedAccountDelegate(): AdapterDelegate<List<DiffItem>> {
        // The predicate accepts only EnvironmentRecyclerAccountViewState items. The last lambda
        // inflates the row without attaching it, leaving attachment to the RecyclerView.
        return AdapterDelegateViewHolder<EnvironmentRecyclerAccountViewState, DiffItem>(R.layout.item_account_recycler,
            { item, _, _ -> item is EnvironmentRecyclerAccountViewState },
            {
                itemView.setOnClickListener {
                    viewModel.openAuth(item.login, item.password)
                }
                // Login and password are filled only on a full bind, when payloads are empty;
                // partial-payload binds leave the text as it is.
                bind { payloads ->
                    if (payloads.isEmpty()) {
                        itemView.findViewById<TextView>(R.id.text_login).setText(item.login)
                        itemView.findViewById<TextView>(R.id.text_password).setText(item.password)
                    }
                }
            },
            { parent, layoutRes -> LayoutInflater.from(parent.context).inflate(layoutRes, parent, false) })
    }

    companion object {

        @JvmField
        val savedAccountKey = EnvironmentListFragment::class.java.simpleName + "_saved_account"

    }
}
