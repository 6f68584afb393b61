/*
 * Renders the About screen of an MVI pair: the view model pushes AboutViewState snapshots into
 * renderState and one-off PrepareResult actions into handleAction. Each render resets every text,
 * visibility and click listener from the state alone. It also rebuilds the custom link buttons and
 * the store update buttons from scratch, so repeated renders do not stack views. Store buttons
 * send clicks back through viewModel.openStoreLink, which emits an OpenUrl action handled here,
 * while other links are opened directly with AppUtils.openUrl.
 */
package ru.quadenex.videocomfort.screens.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import io.swagger.server.model.StoreLink
import ru.quadenex.core.utils.ViewUtils
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.base.mvi.BaseMviFragment
import unnamed.AboutViewState
import unnamed.AppUtils
import unnamed.LinkConfig.LinkInfo
import unnamed.PrepareResult
import unnamed.LifecycleInstaller.LifecycleAware
import unnamed.createButton
import unnamed.isNotNullOrEmpty

class AboutFragment : BaseMviFragment<AboutViewState, PrepareResult, AboutViewModel>(),
    LifecycleAware {
    override val layoutId = R.layout.fragment_about

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflater is cloned with the rounded dialog theme, so the layout inflated by the base
        // class picks up that theme's styles.
        return super.onCreateView(
            inflater.cloneInContext(
                ContextThemeWrapper(
                    context,
                    R.style.HttpsBaseUnnamed_Dialog_Rounded
                )
            ), container, savedInstanceState
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passes the fragment itself as the back button's click listener.
        requireView().findViewById<ImageButton>(R.id.toolbar_back).setOnClickListener(this)
    }

    /**
     * Only OpenUrl and ShowMessage are handled; any other action is ignored.
     */
    override fun handleAction(action: PrepareResult) {
        if (action is PrepareResult.OpenUrl) {
            AppUtils.openUrl(requireContext(), action.url)
        } else if (action is PrepareResult.ShowMessage) {
            showMessage(action.message)
        }
    }

    override fun renderState(state: AboutViewState) {
        // The scroll content is hidden only while the state equals the Empty initial state, so a
        // loaded state with blank fields still shows it.
        requireView().findViewById<ScrollView>(R.id.scroll).visibility =
            if (state == AboutViewState.Empty) View.GONE else View.VISIBLE
        if (state.isLoading) showLoadingView() else hideLoadingView()
        requireView().findViewById<TextView>(R.id.app_name).text = state.appName
        requireView().findViewById<TextView>(R.id.app_version).text = state.appVersion
        requireView().findViewById<TextView>(R.id.app_description).text = state.appDescription
        // The description, privacy policy, user agreement and manual entries collapse to GONE when
        // their value is null or empty, so no blank row or dead button remains.
        requireView().findViewById<TextView>(R.id.app_description).visibility =
            if (state.appDescription.isNotNullOrEmpty()) View.VISIBLE else View.GONE
        requireView().findViewById<Button>(R.id.privacy_policy).text = getString(R.string.privacy_policy)
        // The listener captures this render's state, so each later render replaces it with one
        // that points at the newer URL.
        requireView().findViewById<Button>(R.id.privacy_policy).setOnClickListener(View.OnClickListener { view: View? ->
            AppUtils.openUrl(
                requireContext(),
                state.privacyPolicyUrl
            )
        })
        requireView().findViewById<Button>(R.id.privacy_policy).visibility =
            if (state.privacyPolicyUrl.isNotNullOrEmpty()) View.VISIBLE else View.GONE
        requireView().findViewById<Button>(R.id.user_agreement).text = getString(R.string.user_agreement)
        requireView().findViewById<Button>(R.id.user_agreement).setOnClickListener(View.OnClickListener { view: View? ->
            AppUtils.openUrl(
                requireContext(),
                state.userAgreementUrl
            )
        })
        requireView().findViewById<Button>(R.id.user_agreement).visibility =
            if (state.userAgreementUrl.isNotNullOrEmpty()) View.VISIBLE else View.GONE
        requireView().findViewById<Button>(R.id.user_manual).text = getString(R.string.user_manual)
        requireView().findViewById<Button>(R.id.user_manual).setOnClickListener(View.OnClickListener { view: View? ->
            AppUtils.openUrl(
                requireContext(),
                state.userManualUrl
            )
        })
        requireView().findViewById<Button>(R.id.user_manual).visibility =
            if (state.userManualUrl.isNotNullOrEmpty()) View.VISIBLE else View.GONE
        // Clearing before adding keeps exactly one button per link across re-renders; without it,
        // each state update would append duplicates.
        requireView().findViewById<LinearLayout>(R.id.links_column).removeAllViews()
        // A null links list is treated as empty, which hides the column.
        val links: List<LinkInfo> = state.links ?: emptyList()
        if (!links.isEmpty()) {
            for (linkInfo: LinkInfo in links) {
                // Each link button gets the rounded dialog theme wrapper plus the Button_Text
                // style, mixed-case 16sp text, and a 16dp top margin that spaces it from the
                // button above.
                val button: Button = createButton(
                    ContextThemeWrapper(requireContext(), R.style.HttpsBaseUnnamed_Dialog_Rounded),
                    R.style.Button_Text
                )
                button.setAllCaps(false)
                button.setTextSize(16f)
                button.setText(linkInfo.title)
                val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
                )
                params.setMargins(0, ViewUtils.dpToPx(16), 0, 0)
                button.setLayoutParams(params)
                button.setOnClickListener(View.OnClickListener { view: View? ->
                    AppUtils.openUrl(
                        requireContext(),
                        linkInfo.url
                    )
                })
                this.requireView().findViewById<LinearLayout>(R.id.links_column).addView(button)
            }

            requireView().findViewById<LinearLayout>(R.id.links_column).visibility = View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(R.id.links_column).visibility = View.GONE
        }

        requireView().findViewById<LinearLayout>(R.id.update_column).removeAllViews()
        // Store links come from nested update info; a null at appUpdate, controlSystemVersion or
        // storeLinks yields an empty list and hides the update column.
        val storeLinks: List<StoreLink> =
            state.appUpdate?.controlSystemVersion?.storeLinks ?: emptyList()
        if (!storeLinks.isEmpty()) {
            // A single store link gets a common caption instead of its own name
            val single: Boolean = storeLinks.size == 1
            // For example, one store link gives a single primary button captioned with the
            // open_update_page string, while three links give three secondary buttons, each
            // labelled with its own linkName.
            val buttonText: String? = if (single) getString(R.string.open_update_page) else null
            val styleId: Int = if (single) R.style.Button_Primary else R.style.Button_Secondary

            for (storeLink: StoreLink in storeLinks) {
                val button: Button =
                    createButton(this.requireContext(), styleId)
                button.setText(if (buttonText != null) buttonText else storeLink.linkName)
                // Store clicks go through the view model rather than opening directly, so links
                // without a URL are dropped there.
                button.setOnClickListener(View.OnClickListener { view: View? ->
                    viewModel.openStoreLink(
                        storeLink
                    )
                })
                this.requireView().findViewById<LinearLayout>(R.id.update_column).addView(button)
            }

            this.requireView().findViewById<LinearLayout>(R.id.update_column).visibility = View.VISIBLE
        } else {
            this.requireView().findViewById<LinearLayout>(R.id.update_column).visibility = View.GONE
        }
    }

    /**
     * The view model is scoped to this fragment and built by the injected factory, so it outlives
     * configuration changes of the fragment.
     */
    override fun createViewModel(viewModelFactory: ViewModelProvider.Factory): AboutViewModel {
        return ViewModelProviders.of(
            this,
            viewModelFactory
        ).get(AboutViewModel::class.java)
    }
}
