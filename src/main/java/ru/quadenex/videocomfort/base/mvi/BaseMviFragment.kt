package ru.quadenex.videocomfort.base.mvi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import ru.quadenex.videocomfort.BaseFragment
import ru.quadenex.videocomfort.R

/**
 * Screen bound to a [BaseMviViewModel]: inflates [layoutId], makes the view model in onCreate
 * (after injection, which runs when the fragment attaches), gives it its first state, and while
 * the view lives renders each state, handles each one-shot action, and follows each route
 * (through [BaseFragment.handleViewAction]).
 */
abstract class BaseMviFragment<S, A, VM : BaseMviViewModel<S, A>> : BaseFragment() {

    @get:LayoutRes
    abstract val layoutId: Int

    lateinit var viewModel: VM
        private set

    /** True when createViewModel gave a view model with no state yet, which has loaded nothing. */
    protected var isNewViewModel = false
        private set

    abstract fun createViewModel(viewModelFactory: ViewModelProvider.Factory): VM

    abstract fun renderState(state: S)

    open fun handleAction(action: A) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = createViewModel(viewModelFactory)
        isNewViewModel = viewModel.isStateEmpty()
        if (isNewViewModel) {
            viewModel.resetState()
            viewModel.onInit()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(layoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.state.observe(viewLifecycleOwner, Observer { renderState(it) })
        viewModel.actions.observe(viewLifecycleOwner, Observer { handleAction(it) })
        viewModel.routes.observe(viewLifecycleOwner, Observer { handleViewAction(it) })
    }

    /**
     * Takes this screen off its graph as it hands over (the splash, Loading), so that graph shown
     * again does not route once more.
     */
    protected fun leaveGraph() {
        NavHostFragment.findNavController(this).popBackStack()
        parentFragmentManager.beginTransaction().remove(this).commit()
    }

    /** The toolbar's back arrow goes back; other clicks go to [BaseFragment.onClick]. */
    override fun onClick(v: View) {
        if (v.id == R.id.toolbar_back) goBack() else super.onClick(v)
    }
}
