/*
 * Shows the user's clips in a list and passes list actions, button taps and permission results to
 * ClipsViewModel. State from the view model is either loading or content, and one-shot actions
 * carry errors, messages or a download request. An activity-scoped ClipsSharedViewModel lets other
 * screens trigger a reload after a clip is created. Downloads first request storage permission,
 * then the view model answers with a DownloadAction that is queued with the system
 * DownloadManager. The nested DeleteDialog reads its clip id back from its arguments and calls the
 * parent fragment's view model.
 */
package ru.quadenex.videocomfort.mycameras

import android.Manifest
import android.app.DownloadManager
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import io.swagger.server.network.models.BakedFileType

import kotlinx.android.synthetic.main.fragment_clips.*

import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.base.mvi.BaseMviFragment
import ru.quadenex.videocomfort.ui.BaseDialog
import ru.quadenex.videocomfort.ui.ReadErrorDialog

import androidx.core.content.ContextCompat
import unnamed.ClipsViewState
import unnamed.DialogArgsBuilder
import unnamed.ErrorMessageBuilder
import unnamed.IntentUtils
import unnamed.PermissionRequester
import unnamed.TabBarFragment

class ClipsFragment : BaseMviFragment<ClipsViewState, ClipsViewModel.ClipsAction, ClipsViewModel>(),
        ClipsAdapter.ClipActionListener, TabBarFragment {
    override val layoutId = R.layout.fragment_clips
    lateinit var clipsAdapter: ClipsAdapter

    /**
     * Scoped to the activity, so fragments of the same activity get this same instance. It is lazy
     * because requireActivity() needs an attached fragment, and it is first read in onCreate.
     */
    private val sharedViewModel by lazy {
        ViewModelProviders
                .of(requireActivity(), viewModelFactory)
                .get(ClipsSharedViewModel::class.java)
    }

    override fun createViewModel(viewModelFactory: ViewModelProvider.Factory): ClipsViewModel {
        return ViewModelProviders.of(this, viewModelFactory).get(ClipsViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate rather than onViewCreated, so the same adapter and its data outlive
        // view recreation.
        clipsAdapter = ClipsAdapter()
        clipsAdapter.setListener(this)
        // Observed with the fragment as lifecycle owner, so it registers once per fragment
        // instance, not once per view.
        sharedViewModel.getItems().observe(this, Observer(::handleSharedAction))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        retryButton.setOnClickListener(::onRetryClick)
        clipsView.run {
            itemAnimator = null
            adapter = clipsAdapter
            val manager = LinearLayoutManager(context)
            layoutManager = manager
            addItemDecoration(DividerItemDecoration(context, manager.orientation).apply {
                // If the drawable lookup returns null, the decoration keeps its default divider.
                ContextCompat.getDrawable(context, R.drawable.clip_divider)?.let { setDrawable(it) }
            })
        }
        addClipButton.setOnClickListener(::onRefreshClick)
        // Runs on every view creation, so returning to this screen reloads the list.
        viewModel.updateClips()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun handleAction(action: ClipsViewModel.ClipsAction) {
        // The trailing let makes the when an expression, so the compiler demands a branch for
        // every action type.
        when (action) {
            is ClipsViewModel.ClipsAction.ErrorAction -> showError(action.throwable)
            is ClipsViewModel.ClipsAction.MessageAction -> showLoadError(action.errorMessage)
            is ClipsViewModel.ClipsAction.DownloadAction -> {
                downloadFile(action.uri, action.title, action.token)
            }
        }.let { }
    }

    override fun renderState(state: ClipsViewState) {
        when (state) {
            is ClipsViewState.LoadingState -> setLoading(state.loading)
            is ClipsViewState.ContentState -> renderContent(state)
        }.let { }
    }

    private fun renderContent(state: ClipsViewState.ContentState) {
        clipsAdapter.setClips(state.clips, state.hasCreateVideosPermission)
        // A null counter sets the text to null and clears it. With used 3 and total 10, both
        // numbers are formatted into clip_time_counter.
        clipTimeCounterView.text = state.counter?.let { getString(R.string.clip_time_counter, it.used, it.total) }
        addClipButton.visibility = if (state.canCreateClips) View.VISIBLE else View.GONE
    }

    override fun onShare(item: BakedFileType, message: String) {
        // The dialog stores item.id and shows the message supplied by the adapter.
        DeleteDialog.newInstance(item.id, message).showOnce(childFragmentManager)
    }

    override fun onDownload(item: BakedFileType) {
        // viewModel.downloadClip runs only after the permission is granted. Its DownloadAction
        // then reaches downloadFile through handleAction. A denial shows a non-cancelable dialog
        // that offers the app settings.
        PermissionRequester.withActivity(requireActivity())
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withLambdaCallback { viewModel.downloadClip(item) }
                .onDeniedWithLambda {
                    AlertDialog.Builder(requireContext(), R.style.AppTheme_DialogTheme)
                            .setCancelable(false)
                            .setMessage(R.string.error_read_storage_permission_is_missing)
                            .setPositiveButton(R.string.open_settings) { dialog, which ->
                                IntentUtils.openAppSettings(requireContext())
                            }
                            .setNegativeButton(R.string.cancel) { dialog, which -> }
                            .show()
                }
                .request()
    }

    private fun downloadFile(uri: String, title: String, token: String?) {
        // If the fragment is detached (no context) or the service is unavailable, the download is
        // dropped without feedback.
        context?.let {
            (it.getSystemService(DownloadManager::class.java) as DownloadManager?)?.let {
                it.enqueue(DownloadManager.Request(Uri.parse(uri)).run {
                    setTitle(title)
                    allowScanningByMediaScanner()
                    setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    // The title is both the notification title and the file name in the public
                    // Downloads folder.
                    setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, title)
                    token?.let {
                        // The token is sent as the Cookie header. A null token sends no cookie.
                        addRequestHeader("Cookie", it)
                    }
                    // run returns its last expression, so this hands the configured Request to
                    // enqueue.
                    this
                })
            }
        }
    }

    override fun onSelect(item: BakedFileType) {
        viewModel.retryCreateClip(item)
    }

    private fun showError(throwable: Throwable) {
        ReadErrorDialog()
                .withArgs(ErrorMessageBuilder().setError(throwable))
                .showOnce(childFragmentManager)
    }

    private fun handleSharedAction(action: ClipsSharedViewModel.Action) {
        // Only this id reloads the list. Any other shared action is ignored.
        when (action.id) {
            "SHARED_ACTION_CLIP_CREATED" -> viewModel.updateClips()
            else -> {
            }
        }.let { }
    }

    private fun onRetryClick(view: View) {
        // The retry button leaves the screen instead of reloading.
        goBack()
    }

    private fun onRefreshClick(view: View) {
        // Asks the view model whether a clip may be created rather than reloading the list.
        viewModel.checkCanCreateClip()
    }

    private fun setLoading(loading: Boolean) {
        if (loading) showLoadingView() else hideLoadingView()
    }

    private fun showLoadError(message: String?) {
        // A null message falls back to the generic load error text.
        showMessage(message ?: getString(R.string.load_error_text))
    }

    class DeleteDialog : BaseDialog() {
        override fun onPositiveClick(dialog: DialogInterface) {
            super.onPositiveClick(dialog)
            // This works only when the dialog was shown through ClipsFragment's
            // childFragmentManager. Otherwise the cast yields null and nothing is deleted.
            parentFragment?.let {
                (it as? ClipsFragment)?.run { viewModel.deleteClip(this@DeleteDialog.requireArguments().getInt(ARG_ID)) }
            }
        }

        companion object {
            private const val ARG_ID = "clip_id"

            /**
             * withArgs must already have attached a bundle, since requireArguments() throws
             * otherwise. The clip id is then added to that same bundle.
             */
            fun newInstance(id: Int, message: String): BaseDialog = DeleteDialog().withArgs(DialogArgsBuilder()
                    .setMessage(message)
                    .setTitle(R.string.title_delete_clip)
                    .setPositiveButton(R.string.delete_clip)
                    .setTheme(R.style.DeleteDialogTheme)
                    .setNegativeButton(R.string.no)
            ).also { it.requireArguments().putInt(ARG_ID, id) }
        }
    }
}
