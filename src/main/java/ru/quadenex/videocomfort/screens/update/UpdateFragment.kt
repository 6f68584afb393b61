/*
 * Renders the app-update screen: an HTML title and description, plus one button in update_column
 * for each store link in the state. Each render rebuilds the buttons from scratch. Taps on a
 * button go to the view model's openStoreLink. OpenUrl actions coming back from the view model
 * open their URL through AppUtils. The retry button only navigates back.
 */
package ru.quadenex.videocomfort.screens.update

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import kotlinx.android.synthetic.main.fragment_update.*
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.base.mvi.BaseMviFragment
import ru.quadenex.videocomfort.utility.HtmlUtils
import unnamed.AppUpdateViewModel
import unnamed.AppUtils
import unnamed.LifecycleInstaller
import unnamed.isNotNullOrEmpty
import unnamed.UpdateAction
import unnamed.UpdateViewState
import unnamed.createButton

class UpdateFragment : BaseMviFragment<UpdateViewState, UpdateAction, AppUpdateViewModel>(), LifecycleInstaller.LifecycleAware {

    override val layoutId = R.layout.fragment_update

    override fun createViewModel(viewModelFactory: ViewModelProvider.Factory): AppUpdateViewModel {
        return ViewModelProviders.of(this, viewModelFactory).get(AppUpdateViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The inflater is cloned with the AppThemeUpdate wrapper, so the layout's views take that
        // theme without changing the activity's theme.
        return super.onCreateView(inflater.cloneInContext(ContextThemeWrapper(context, R.style.AppThemeUpdate)), container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        btn_retry.setOnClickListener { goBack() }
    }

    override fun handleAction(action: UpdateAction) {
        when (action) {
            is UpdateAction.OpenUrl -> {
                AppUtils.openUrl(requireContext(), action.url)
            }
        }
    }

    override fun renderState(state: UpdateViewState) {
        // The EMPTY state hides the whole scrolling content instead of showing blank fields.
        scroll.visibility = if (state == UpdateViewState.EMPTY) View.GONE else View.VISIBLE
        textView_title.text = state.title?.let { HtmlUtils.fromHtml(it) }
        update_description.text = state.description?.let { HtmlUtils.fromHtml(it) }
        // The description view is hidden when its text is null or empty, so it leaves no blank
        // gap.
        update_description.visibility = if (update_description.text.isNotNullOrEmpty()) View.VISIBLE else View.GONE

        // Old buttons are removed first; without this, every render would add another set of
        // buttons.
        update_column.removeAllViews()

        // A null update, version or link list all give an empty list, which hides the column
        // below.
        val storeLinks = state.appUpdate?.controlSystemVersion?.storeLinks.orEmpty()
        if (storeLinks.isNotEmpty()) {
            storeLinks.apply {
                // With exactly one link, the button uses the shared link text and the
                // single-button style. With, say, three links, each of the three buttons shows its
                // own linkName in the multiple-button style.
                val text = if (size == 1) getString(R.string.fragment_update_layout_link_text) else null
                val style = if (size == 1) R.style.AppTheme_SingleButton else R.style.AppTheme_MultipleButton
                forEach { menuItem ->
                    update_column.addView(
                            createButton(requireContext(), style).apply {
                                this.text = text ?: menuItem.linkName
                                setOnClickListener { viewModel.openStoreLink(menuItem) }
                            }
                    )
                }
            }
            update_column.visibility = View.VISIBLE
        } else {
            update_column.visibility = View.GONE
        }
    }

}
