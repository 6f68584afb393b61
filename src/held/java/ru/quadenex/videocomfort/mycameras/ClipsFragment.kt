package ru.quadenex.videocomfort.mycameras

import android.Manifest
import android.app.DownloadManager
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.core.content.getSystemService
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

import ru.quadenex.videocomfort.mycameras.ClipsSharedViewModel
import unnamed.ClipsViewState
import ru.quadenex.videocomfort.mycameras.DeleteDialogArgs
import unnamed.DialogDataBuilder
import unnamed.IntentUtils
import unnamed.PermissionRequester
import unnamed.findDrawable
import unnamed.resourceString
import unnamed.setVisible

class ClipsFragment : BaseMviFragment<ClipsViewState, ClipsViewModel.ClipsEvent, ClipsViewModel>(),
        ClipsAdapter.ClipActionListener {
    override val layoutId = R.layout.fragment_clips
    lateinit var clipsAdapter: ClipsAdapter

    private val sharedViewModel by lazy {
        ViewModelProviders
                .of(this, viewModelFactory)
                .get(ClipsSharedViewModel::class.java)
    }

    override fun createViewModel(viewModelFactory: ViewModelProvider.Factory): ClipsViewModel {
        return ViewModelProviders.of(this, viewModelFactory).get(ClipsViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is created once per fragment and survives view re-creation along with its
        // listener.
        clipsAdapter = ClipsAdapter()
        clipsAdapter.setListener(this)
        // Observed with the fragment as owner in onCreate, so one observer lasts across view
        // re-creations instead of one per view.
        sharedViewModel.getItems().observe(this, Observer(::handleSharedAction))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        retryButton.setOnClickListener(::onRetryClick)
        clipsView.run {
            // Without an item animator, lists passed to setClips redraw without change animations.
            itemAnimator = null
            adapter = clipsAdapter
            val manager = LinearLayoutManager(context)
            layoutManager = manager
            addItemDecoration(DividerItemDecoration(context, manager.orientation).apply {
                findDrawable(R.drawable.clip_divider)?.let { setDrawable(it) }
            })
        }
        addClipButton.setOnClickListener(::onRefreshClick)
        // Runs on every view creation, including when returning from the back stack.
        viewModel.reload()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onAction(action: ClipsViewModel.ClipsEvent) {
        when (action) {
            is ClipsViewModel.ClipsEvent.ClipsLoadingFailedEvent -> showError(action.throwable)
            is ClipsViewModel.ClipsEvent.NetworkErrorEvent -> showLoadError(action.message)
            is ClipsViewModel.ClipsEvent.DownloadClipEvent -> {
                downloadFile(action.uri, action.title, action.token)
            }
        }.let { }
    }

    override fun onState(state: ClipsViewState) {
        when (state) {
            is ClipsViewState.LoadingState -> setLoading(state.loading)
            is ClipsViewState.ContentState -> renderContent(state)
        }.let { }
    }

    private fun renderContent(state: ClipsViewState.ContentState) {
        clipsAdapter.setClips(state.clips, state.hasCreateVideosPermission)
        // A null counter clears the text; otherwise used and total fill the string, e.g. 3 and 10.
        clipTimeCounterView.text = state.counter?.let { resourceString(R.string.clip_time_counter, it.used, it.total) }
        addClipButton.setVisible(!state.canCreateClips)
    }

    override fun onShare(item: BakedFileType, message: String) {
        DeleteDialog.newInstance(DeleteDialogArgs().apply {
            id = item.id
            this.message = message
        }).showOnce(childFragmentManager)
    }

    override fun onDownload(item: BakedFileType) {
        PermissionRequester.withActivity(requireActivity())
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted { viewModel.downloadClip(item) }
                .onDenied {
                    AlertDialog.Builder(requireContext(), R.style.AppTheme_DialogTheme)
                            .setCancelable(false)
                            .setMessage(R.string.error_read_storage_permission_is_missing)
                            .setPositiveButton(R.string.open_settings) { dialog, which ->
                                IntentUtils.openAppSettings(requireContext())
                            }
                            .setNegativeButton(R.string.cancel) { dialog, which -> }
                            .show()
                }
                .ask()
    }

    private fun downloadFile(uri: String, title: String, token: String?) {
        // If the fragment is detached or the download service is unavailable, the download is
        // silently skipped.
        context?.let {
            it.getSystemService<DownloadManager>()?.let {
                it.enqueue(DownloadManager.Request(Uri.parse(uri)).run {
                    setTitle(title)
                    allowScanningByMediaScanner()
                    setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    // Saves into the public Downloads folder under the clip title, which is why
                    // the write-storage permission is requested before downloading.
                    setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, title)
                    // The cookie header is added only when a token is present; a null token sends
                    // the request without one.
                    token?.let {
                        addRequestHeader("Cookie", it)
                    }
                    // `run` returns its block's last value, so `this` hands the configured request
                    // to `enqueue`; without it, a null token would make the block return null.
                    this
                })
            }
        }
    }

    override fun onClipClick(item: BakedFileType) {
        viewModel.selectClip(item)
    }

    private fun showError(throwable: Throwable) {
        ReadErrorDialog()
                .setArgs(DialogDataBuilder().build(throwable))
                .showOnce(childFragmentManager)
    }

    private fun handleSharedAction(action: ClipsSharedViewModel.SharedAction) {
        when (action.id) {
            "SHARED_ACTION_CLIP_CREATED" -> viewModel.reload()
            else -> {
            }
        }.let { }
    }

    private fun onRetryClick(view: View) {
        goBack()
    }

    private fun onRefreshClick(view: View) {
        viewModel.refresh()
    }

    private fun setLoading(loading: Boolean) {
        if (loading) showLoadingView() else hideLoadingView()
    }

    private fun showLoadError(message: String?) {
        // A null message falls back to the generic load error text.
        showMessage(message ?: resourceString(R.string.load_error_text))
    }

    class DeleteDialog : BaseDialog() {
        override fun onPositiveClick(dialog: DialogInterface) {
            super.onPositiveClick(dialog)
            // The dialog is shown through this fragment's child manager, so the parent is the
            // ClipsFragment; if it is gone, nothing is deleted.
            parentFragment?.let {
                (it as? ClipsFragment)?.run { viewModel?.deleteClip(args.id.toInt()) }
            }
        }

        override fun getArgs() = DeleteDialogArgs(arguments)

        companion object {
            fun newInstance(args: DeleteDialogArgs): BaseDialog = DeleteDialog().setArgs(args
                    .setTitle(R.string.title_delete_clip)
                    .setPositiveText(R.string.delete_clip)
                    .setTheme(R.style.DeleteDialogTheme)
                    .setNegativeText(R.string.no)
            )
        }
    }
}
