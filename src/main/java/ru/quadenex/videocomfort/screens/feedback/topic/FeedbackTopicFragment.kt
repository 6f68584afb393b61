/*
 * Shows feedback topics as a one-column list and forwards taps and back navigation to
 * `FeedbackTopicViewModel`. `onViewCreated` sets up the toolbar, the list and the adapter. After
 * that, `renderState` pushes the loading flag and the topic list into the views, and
 * `handleAction` turns error actions into a dialog. `adapter` is lateinit and is only assigned in
 * `onViewCreated`, so rendering must not happen before the view exists.
 */
package ru.quadenex.videocomfort.screens.feedback.topic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.SpiceFragment
import ru.quadenex.videocomfort.base.mvi.BaseMviFragment
import unnamed.AdapterDelegate
import unnamed.AdapterDelegate2
import unnamed.DelegateViewHolder
import unnamed.DelegationAdapter
import unnamed.DiffItem
import unnamed.DialogArgsBuilder
import unnamed.FeedbackTopicItem
import unnamed.FeedbackTopicViewState
import unnamed.LayoutUtils
import unnamed.LifecycleInstaller

class FeedbackTopicFragment :
    BaseMviFragment<FeedbackTopicViewState, FeedbackTopicViewModel.Action, FeedbackTopicViewModel>(),
    LifecycleInstaller.LifecycleAware {
    /**
     * Assigned in `onViewCreated`; `renderState` throws if it runs first.
     */
    lateinit var adapter: DelegationAdapter<DiffItem>
    override val layoutId: Int = R.layout.fragment_feedback_topic

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LayoutUtils.applyInsets(view)
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.vec_ic_back)
        requireView().findViewById<Toolbar>(R.id.toolbar).setTitle(R.string.contact_us_title)
        requireView().findViewById<Toolbar>(R.id.toolbar)
            .setNavigationOnClickListener(View.OnClickListener { view ->

                viewModel.goBack()

            })
        // Removing the item animator means list updates take effect without change animations.
        requireView().findViewById<RecyclerView>(R.id.rv_list).setItemAnimator(null)
        // A grid with span count 1 lays items out as a plain vertical list. Because
        // `GridLayoutManager` extends `LinearLayoutManager`, it can be typed that way and give its
        // orientation to the divider.
        val layoutManager: LinearLayoutManager = GridLayoutManager(getContext(), 1, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rv_list).setLayoutManager(layoutManager)
        val decoration = DividerItemDecoration(getContext(), layoutManager.getOrientation())
        // The `!!` throws if the divider drawable cannot be resolved.
        decoration.setDrawable(ContextCompat.getDrawable(requireContext(),
            R.drawable.vec_divider)!!)
        requireView().findViewById<RecyclerView>(R.id.rv_list).addItemDecoration(decoration)
        // The diff callback lets `setItems` compare old and new lists instead of rebinding every
        // row.
        adapter = DelegationAdapter(DiffItem.DiffItemCallback(), createListAdapterDelegate())
        requireView().findViewById<RecyclerView>(R.id.rv_list).setAdapter(adapter)
    }

    override fun handleAction(action: FeedbackTopicViewModel.Action) {
        when (action) {
            is FeedbackTopicViewModel.Action.ShowErrorMessage -> {
                // The dialog is attached to the child fragment manager, so it belongs to this
                // fragment rather than to the activity.
                SpiceFragment.FatalErrorDialog().withArgs(DialogArgsBuilder().setMessage(action.message)).showOnce(
                    childFragmentManager)
            }
        }
    }

    override fun renderState(state: FeedbackTopicViewState) {
        // The root background and loading view are toggled together, so the two branches must stay
        // symmetric.
        if (state.isLoadingVisible) {
            setRootBackground()
            showLoadingView()
        } else {
            clearRootBackground()
            hideLoadingView()
        }
        // Items are set on every render, including while loading.
        adapter.setItems(state.listState)
    }

    override fun createViewModel(viewModelFactory: ViewModelProvider.Factory): FeedbackTopicViewModel {
        return ViewModelProviders.of(this, viewModelFactory)[FeedbackTopicViewModel::class.java]
    }

    private fun createListAdapterDelegate(): AdapterDelegate2<List<DiffItem>> {
        // This delegate claims only `FeedbackTopicItem` rows; the list and index passed to the
        // matcher are ignored.
        return AdapterDelegate(
            R.layout.item_feedback_topic,
            isFeedbackTopicItem@{ item: DiffItem, items: List<DiffItem>, index: Int -> return@isFeedbackTopicItem item is FeedbackTopicItem },
            fun DelegateViewHolder<FeedbackTopicItem>.() {
                // `item` is read when the click happens, so a recycled holder opens the topic it
                // currently shows.
                itemView.setOnClickListener(View.OnClickListener {

                    viewModel.openFeedbackForm(item.topic)

                })
                // Only a full bind (no payloads) sets the text; partial binds keep it. The cast
                // requires the root of `item_feedback_topic` to be a TextView.
                onBind { payloads: List<Any?> ->
                    if (payloads.isEmpty()) {
                        (itemView as TextView).text = item.topic
                    }
                }
            }, createFeedbackTopicItemView@{ parent: ViewGroup, layoutRes: Int ->
                LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
            })
    }

    companion object
}
