/*
 * Lets the user create or edit a camera group: name it, filter the camera list by typed or spoken
 * text, tick cameras, and save or delete the group. The view model gets the group id and parent id
 * from the fragment arguments. After that the fragment only passes user input to the view model
 * and draws what comes back. States arrive through renderState as Loading or Content, and one-off
 * events arrive through handleAction. The adapter, layout manager and divider are made once in
 * onCreate and attached to each new view in onViewCreated.
 */
package ru.quadenex.videocomfort.mycameras

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_my_cameras_group.*
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.base.mvi.BaseMviFragment
import ru.quadenex.videocomfort.mycameras.CamerasGroupViewModel.Action
import ru.quadenex.videocomfort.ui.BaseDialog
import unnamed.DialogArgsBuilder
import unnamed.GroupViewState
import unnamed.IdArguments
import unnamed.IntentUtils
import unnamed.getDrawable2
import unnamed.TabBarFragment
import unnamed.orDefaultCharSequence
import unnamed.orDefaultInt

class CamerasGroupFragment : BaseMviFragment<GroupViewState, Action, CamerasGroupViewModel>(), TabBarFragment {

    companion object {
        /**
         * Lets onActivityResult tell the speech recogniser's reply apart from any other result
         * this fragment receives.
         */
        private const val REQUEST_CODE_VOICE_INPUT = 5
    }

    @Inject
    lateinit var intentUtils: IntentUtils

    /**
     * Created in onCreate and kept across views; renderContent gives it the header text and the
     * camera items.
     */
    private var adapter: CamerasGroupAdapter? = null
    private var dividerDecoration: DividerItemDecoration? = null
    /**
     * Replaced in each onViewCreated and kept so renderContent can detach it while writing the
     * name from state, so that write is not sent back to setGroupName.
     */
    private var nameWatcher: TextWatcher? = null
    private var filterWatcher: TextWatcher? = null
    private var layoutManager: LinearLayoutManager? = null

    /**
     * Built fresh on every read from the current arguments bundle.
     */
    val screenArgs: ScreenArgs
        get() = ScreenArgs(arguments)

    /**
     * Lazy so viewModel is not read while the fragment is being constructed; the first read
     * happens when onCreate builds the adapter.
     */
    private val mCamerasListener by lazy {
        CamerasGroupAdapter.OnCameraClickListener(viewModel::toggleCamera)
    }

    /**
     * Shared by both text fields: the keyboard is hidden only when neither field has focus, so
     * moving from one field to the other keeps it open.
     */
    private val focusListener: View.OnFocusChangeListener =
        View.OnFocusChangeListener { _, _ ->
            if (!group_name.hasFocus() && !filter_text.hasFocus()) {
                hideKeyboard(group_name)
                hideKeyboard(filter_text)
            }
        }

    /**
     * Both ids are set on every call, so a view model the provider returns again gets them
     * reapplied from the arguments.
     */
    override fun createViewModel(viewModelFactory: ViewModelProvider.Factory): CamerasGroupViewModel {
        return ViewModelProviders.of(this, viewModelFactory)
            .get(CamerasGroupViewModel::class.java).apply {
                setGroupId(screenArgs.getId())
                setParentId(screenArgs.getParentId())
            }
    }

    override val layoutId: Int = R.layout.fragment_my_cameras_group

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_VOICE_INPUT &&
            resultCode == Activity.RESULT_OK &&
            data != null
        ) {
            // A null or empty result list is ignored; otherwise the first (best) match is used,
            // e.g. ["front door", "front doors"] gives "front door". Setting the text fires
            // filterWatcher, which passes the filter on to s0.
            val voiceInput = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                ?.takeIf(List<String>::isNotEmpty)
            voiceInput?.let { filter_text.setText(it.first()) }
        }
        // Called for every result, including the voice one handled above.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        adapter = CamerasGroupAdapter(mCamerasListener)

        layoutManager = LinearLayoutManager(context)

        // The divider follows the layout manager's orientation, with orDefaultInt covering a null
        // manager.
        dividerDecoration = context.getDrawable2(R.drawable.bg_list_divider)?.let {
            DividerItemDecoration(context, layoutManager?.orientation.orDefaultInt()).apply { setDrawable(it) }
        }
    }

    override fun onDestroyView() {
        // The adapter and layout manager are kept for the next view: the old list lets go of them.
        cameras.adapter = null
        cameras.layoutManager = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        save.setOnClickListener { onSaveClicked(it) }

        cameras.apply {
            // Without an item animator, list changes from each new state appear at once.
            itemAnimator = null
            adapter = this@CamerasGroupFragment.adapter
            layoutManager = this@CamerasGroupFragment.layoutManager
            addItemDecoration(dividerDecoration!!)
        }

        cancel.setOnClickListener { onCancelClicked(it) }
        clearFilter.setOnClickListener { onClearFilterClicked(it) }
        delete.setOnClickListener { onDeleteClicked(it) }

        // Every filter change is sent to setFilter as a plain string, including clearing and voice
        // input; a null Editable first goes through orDefaultCharSequence.
        filterWatcher = filter_text.doAfterTextChanged { viewModel.setFilter(it.orDefaultCharSequence().toString()) }

        filter_text.setOnFocusChangeListener(focusListener)

        nameWatcher =
            group_name.doAfterTextChanged { viewModel.setGroupName(it.orDefaultCharSequence().toString()) }

        group_name.setOnFocusChangeListener(focusListener)

        confirm.setOnClickListener { onConfirmClicked(it) }

        // Without a speech recogniser the button is set to GONE and gets no click listener.
        if (intentUtils.isSpeechRecognitionAvailable(requireContext())) {
            voiceInput.setOnClickListener { startVoiceInput(it) }
        } else {
            voiceInput.setVisible(false)
        }

        // Groups are requested each time a view is created, after all listeners and watchers are
        // in place.
        viewModel.requestUserCameraGroups()
    }

    override fun handleAction(action: Action) {
        when (action) {
            is Action.DismissAction -> goBack()
            is Action.ShowErrorAction -> showErrorMessage(action.throwable)
            is Action.ShowRetryErrorAction -> showErrorDialog(action.throwable)
            is Action.ShowConfirmAction -> showDiscardDialog()
        }
    }

    override fun renderState(state: GroupViewState) {
        when (state) {
            is GroupViewState.Content -> renderContent(state)
            is GroupViewState.Loading -> renderLoading(state)
        }
    }

    private fun renderLoading(state: GroupViewState.Loading) {
        if (state.isLoading) showLoadingView()
        else hideLoadingView()
    }

    private fun renderContent(state: GroupViewState.Content) {
        // The name is written only while the field is empty, so states that arrive while the user
        // types do not overwrite the text.
        if (group_name.text.isEmpty()) {
            group_name.setTextWithoutWatcher(state.groupName, nameWatcher)
        }

        delete.setVisible(!state.isNewGroup)
        title.setText(if (state.isNewGroup) R.string.my_cameras_group_screen_create_title else R.string.my_cameras_group_screen_update_title)
        clearFilter.setVisible(state.filter.isNotEmpty())
        // A filter such as "door" shows the clear button and hides the voice button but keeps its
        // space; an empty filter removes the clear button and shows the voice button.
        voiceInput.setInvisible(state.filter.isNotEmpty())
        // A group can only be confirmed once its name is non-empty.
        confirm.isEnabled = state.groupName.isNotEmpty()

        adapter?.let {
            // The filter takes precedence over the group type: a new group with the filter "cam"
            // gets the search title, not the new-group title.
            it.setHeaderText(
                getString(
                    if (state.filter.isNotEmpty()) R.string.my_cameras_group_search_cameras_title
                    else if (state.isNewGroup) R.string.my_cameras_group_new_cameras_title
                    else R.string.my_cameras_group_update_cameras_title
                )
            )
            it.setGroups(state.cameraItems)
        }

        // The total count comes first and the enabled count second; for example, 12 items with 3
        // enabled pass 12 and then 3 to the format string.
        camsCount.text = getString(
            R.string.my_cameras_group_cameras_selected_count,
            state.cameraItems.size,
            state.enabledCount()
        )
    }

    private fun showErrorMessage(throwable: Throwable) {
        // The default text is used when the throwable has no message.
        showMessage(throwable.message ?: getString(R.string.default_error_message))
    }

    /**
     * Back and outside taps cannot dismiss this dialog; its only button leaves the screen. Nothing
     * is shown while the fragment has no context.
     */
    private fun showErrorDialog(throwable: Throwable) {
        context?.let {
            AlertDialog.Builder(it)
                .setMessage(throwable.message ?: getString(R.string.default_error_message))
                ?.setNegativeButton(android.R.string.ok) { _: DialogInterface, _: Int ->
                    goBack()
                }
                ?.setCancelable(false)
                ?.show()
        }
    }

    /**
     * This dialog cannot be cancelled and has one button, which goes back.
     */
    private fun showDiscardDialog() {
        context?.let {
            AlertDialog.Builder(it)
                .setMessage(R.string.my_cameras_group_exit_confirmation)
                ?.setNegativeButton(android.R.string.yes) { _: DialogInterface, _: Int ->
                    goBack()
                }
                ?.setCancelable(false)
                ?.show()
        }
    }

    private fun onSaveClicked(view: View) {
        // This button calls toggleAll on the camera selection; saving the group itself goes
        // through confirm.
        viewModel.toggleAll()
    }

    private fun onCancelClicked(view: View) {
        goBack()
    }

    private fun onClearFilterClicked(view: View) {
        // Setting empty text fires filterWatcher, which sends an empty filter to the view model.
        filter_text.setText("")
    }

    private fun onDeleteClicked(view: View) {
        // Shown in the child fragment manager, so the dialog can reach this fragment as its
        // parentFragment when the user confirms.
        DeleteDialog.newInstance().showOnce(childFragmentManager)
    }

    private fun startVoiceInput(view: View) {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            // Only one result is requested; onActivityResult reads just the first one in any case.
            putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1)
        }
        // The reply comes back through onActivityResult under this request code.
        startActivityForResult(intent, REQUEST_CODE_VOICE_INPUT)
    }

    private fun onConfirmClicked(view: View) {
        viewModel.saveGroup()
    }

    class DeleteDialog : BaseDialog() {

        companion object {
            fun newInstance(): DeleteDialog = DeleteDialog().apply {
                withArgs(
                    DialogArgsBuilder()
                        .setTitle(R.string.my_cameras_group_delete_title)
                        .setMessage(R.string.my_cameras_group_delete_message)
                        .setPositiveButton(R.string.my_cameras_group_delete_positive)
                        .setNegativeButton(R.string.my_cameras_group_delete_negative)
                )
            }
        }

        /**
         * If the dialog's parent is not a CamerasGroupFragment, the as? cast gives null and
         * deleteGroup is not called.
         */
        override fun onPositiveClick(dialog: DialogInterface) {
            super.onPositiveClick(dialog)
            (parentFragment as? CamerasGroupFragment)?.viewModel?.deleteGroup()
        }
    }

    class ScreenArgs @JvmOverloads constructor(bundle: Bundle? = null) : IdArguments(bundle) {

        companion object

        fun getParentId(): Int? {
            // The key "parent" holds a Serializable; a missing key or a non-Int value reads back
            // as null.
            return getSerializable("parent") as? Int
        }

        fun setParentId(parentId: Int?): ScreenArgs {
            putSerializable("parent", parentId)
            // Returns itself so calls can be chained.
            return this
        }
    }
}

/**
 * False gives GONE, which removes the view from the layout, unlike setInvisible.
 */
private fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

private fun View.setInvisible(invisible: Boolean) {
    visibility = if (invisible) View.INVISIBLE else View.VISIBLE
}

/** Sets the text without telling [watcher] (the state seeding the field, not the user typing). */
private fun android.widget.EditText.setTextWithoutWatcher(text: String, watcher: TextWatcher?) {
    watcher?.let { removeTextChangedListener(it) }
    setText(text)
    watcher?.let { addTextChangedListener(it) }
}

/**
 * Only afterTextChanged calls the action. The watcher is returned so the caller can detach it
 * later, as setTextWithoutWatcher does.
 */
private fun android.widget.TextView.doAfterTextChanged(action: (android.text.Editable?) -> Unit): TextWatcher {
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: android.text.Editable?) = action(s)
    }
    addTextChangedListener(watcher)
    return watcher
}
