/*
 * Drives the environment list screen: it keeps the environment list, the selected position and the
 * name, base URL and DMH URL form in EnvironmentListViewState, read through currentState and
 * replaced through setState. The first state holds only the repository's local list. onInit then
 * merges it with the repository flow, selects the current environment and loads that environment's
 * saved accounts. The isEditing flag is set only by setEditMode. It decides whether the add and
 * delete clicks save or cancel, or instead enter edit mode or delete. Repository work runs through
 * doRequest and doRequestCompletable, and only their success callbacks change the state.
 */
package ru.quadenex.videocomfort.screens.environment

import android.view.View
import javax.inject.Inject
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel
import ru.quadenex.videocomfort.data.room.entities.Environment
import ru.quadenex.videocomfort.data.room.entities.SavedAccount
import unnamed.EnvironmentListFragmentDirections
import unnamed.EnvironmentListViewState
import unnamed.EnvironmentRepository
import unnamed.toViewState

class EnvironmentListViewModel @Inject constructor(
    private val environmentRepository: EnvironmentRepository,
) : BaseMviViewModel<EnvironmentListViewState, EnvironmentListViewModel.ViewEvent>() {

    sealed class ViewEvent {
        object Dismissed : ViewEvent()
    }

    private var isEditing: Boolean = false
    /**
     * Read once at construction; requestEnvironments later finds it in the list with indexOf,
     * which matches by equals.
     */
    private val initialEnvironment: Environment = environmentRepository.getCurrentEnvironment()

    /**
     * Needs selectedItemPosition to be a valid index of dataList; a -1 from a failed indexOf would
     * make this getter throw.
     */
    private val selectedEnvironment: Environment
        get() = currentState.dataList[currentState.selectedItemPosition]

    override fun onInit() {
        requestEnvironments()
    }

    override fun createInitialState(): EnvironmentListViewState {
        // Holds only the local list until requestEnvironments replaces the whole state.
        return EnvironmentListViewState(environmentRepository.getEnvironmentList().toMutableList())
    }

    fun onRemoveEnvironmentClick() {
        removeEnvironment(selectedEnvironment)
    }

    private fun removeEnvironment(environment: Environment) {
        environmentRepository.updateEnvironment(environment)
        postAction(ViewEvent.Dismissed)
    }

    private fun clearForm() {
        setState(
            currentState
                .withEnvironmentName("")
                .withEnvironmentBaseUrl("")
                .withEnvironmentDmhUrl("")
        )
    }

    private fun requestEnvironments() {
        // Flow results are appended after the local entries, so an environment in both appears
        // twice and indexOf returns the first, local copy.
        val dataList = environmentRepository.getEnvironmentList().toMutableList()

        doRequest(environmentRepository.getEnvironmentsFlow(), { environments ->
            dataList.addAll(environments)
            val indexOf = dataList.indexOf(initialEnvironment)
            setState(EnvironmentListViewState(dataList, indexOf))
            // Index 0 is the new-environment slot and -1 means not found, so both keep the default
            // form; for example, index 3 fills the form from that entry.
            if (indexOf > 0) {
                selectEnvironment(indexOf)
            }
            // Throws if the current environment has no id.
            requestSavedAccounts(initialEnvironment.id!!)
        }, {
            // On failure only the locally known environments are shown
            val indexOf = dataList.indexOf(initialEnvironment)
            setState(EnvironmentListViewState(dataList, indexOf))
        })
    }

    fun onBaseUrlChanged(baseUrl: String) {
        setState(currentState.withEnvironmentBaseUrl(baseUrl))
    }

    fun onDmhUrlChanged(dmhUrl: String) {
        setState(currentState.withEnvironmentDmhUrl(dmhUrl))
    }

    fun onNameChanged(name: String) {
        setState(currentState.withEnvironmentName(name))
    }

    private fun setEditMode(isEdit: Boolean) {
        // Kept in step with the enabled fields so the click handlers can branch without reading
        // the state.
        isEditing = isEdit
        setState(
            currentState
                .withEnvironmentNameEnabled(isEdit)
                .withEnvironmentBaseUrlEnabled(isEdit)
                .withEnvironmentDmhUrlEnabled(isEdit)
                .withEnvironmentWebsocketUrlEnabled(isEdit)
                .withAddButtonTextRes(if (isEdit) R.string.save else R.string.add)
                .withDeleteButtonTextRes(if (isEdit) R.string.cancel else R.string.delete)
                .withApplyButtonEnabled(!isEdit)
        )
    }

    private fun selectEnvironment(selectedItemPosition: Int) {
        // Position 0 stands for a new environment to be added
        val isNew = selectedItemPosition == 0
        setEditMode(isNew)

        val environment = currentState.dataList[selectedItemPosition]

        // Entries in the repository's local list are read-only here: their add and delete buttons
        // are hidden. The new slot at 0 always shows both buttons.
        val contains = environmentRepository.getEnvironmentList().contains(environment)
        setState(
            currentState
                .withEnvironmentName(if (isNew) "" else environment.name)
                .withEnvironmentBaseUrl(if (isNew) "" else environment.baseUrl)
                .withEnvironmentDmhUrl(if (!isNew) environment.dmhUrl else "")
                .withAddButtonVisibility(if (contains && !isNew) View.GONE else View.VISIBLE)
                .withDeleteButtonVisibility(if (contains && !isNew) View.GONE else View.VISIBLE)
                .withSelectedItemPosition(selectedItemPosition)
        )
    }


    fun onAddEnvironmentClick(name: String, baseUrl: String, dmhUrl: String) {
        if (isEditing) {
            // A blank name or base URL makes the save click do nothing; a blank DMH URL is
            // accepted.
            if (name.isBlank() || baseUrl.isBlank()) return

            if (currentState.selectedItemPosition == 0) {
                val newEnv = Environment(
                    name = name,
                    baseUrl = baseUrl,
                    dmhUrl = dmhUrl
                )
                doRequest(environmentRepository.insertEnvironment(newEnv), { environmentId ->
                    clearForm()

                    // The id returned by the insert is written back before the object is added, so
                    // later deletes see a non-null id.
                    newEnv.id = environmentId.toInt()
                    val list = currentState.dataList.toMutableList()
                    list.add(newEnv)
                    // Normally the last index, unless an equal environment already sits earlier in
                    // the list.
                    val indexOf = list.indexOf(newEnv)
                    setEditMode(false)
                    setState(
                        currentState
                            .withDataList(list)
                            .withSelectedItemPosition(indexOf)
                            .withEnvironmentName(newEnv.name)
                            .withEnvironmentBaseUrl(newEnv.baseUrl)
                            .withEnvironmentDmhUrl(newEnv.dmhUrl)
                    )
                }, { })
            } else {
                // Mutates the object held in dataList in place, so the list shows the new values
                // without being rebuilt.
                val environment = selectedEnvironment
                environment.name = name
                environment.baseUrl = baseUrl
                environment.dmhUrl = dmhUrl
                doRequestCompletable(environmentRepository.selectEnvironment(environment), {
                    setEditMode(false)
                }, { })
            }
        } else {
            // In view mode the first click only unlocks the fields and turns the button into save.
            setEditMode(true)
        }
    }

    fun onDeleteEnvironmentClick() {
        // In edit mode this button reads cancel: it empties the fields but stays in edit mode.
        if (isEditing) {
            clearForm()
        } else {
            val itemToDelete = selectedEnvironment
            // Entries with a null or negative id are skipped without any feedback.
            itemToDelete.id?.takeIf { it >= 0 }?.also { id ->
                doRequestCompletable(environmentRepository.removeEnvironment(itemToDelete), {
                    val list = currentState.dataList.toMutableList()
                    list.remove(itemToDelete)
                    // After removal the selection jumps to the environment named demo; if that
                    // entry is not in the list, the position becomes -1.
                    val demoEnvironment = environmentRepository.getEnvironmentByName("demo")
                    val indexOf = list.indexOf(demoEnvironment)

                    setState(
                        currentState
                            .withDataList(list)
                            .withSelectedItemPosition(indexOf)
                            .withEnvironmentName(demoEnvironment.name)
                            .withEnvironmentBaseUrl(demoEnvironment.baseUrl)
                            .withEnvironmentDmhUrl(demoEnvironment.dmhUrl)
                            .withAddButtonVisibility(View.GONE)
                            .withDeleteButtonVisibility(View.GONE)
                    )
                }, { })
            }
        }
    }

    fun onEnvironmentSelected(position: Int) {
        // Reselecting the current row is ignored, so unsaved form text is kept.
        if (position == currentState.selectedItemPosition) return
        selectEnvironment(position)
    }

    fun openAuth(login: String, password: String) {
        openDirection(
            EnvironmentListFragmentDirections.actionEnvironmentListFragmentToAuthFragment()
                .apply {
                    setLogin(login)
                    setPassword(password)
                })
    }


    private fun requestSavedAccounts(environmentId: Int) {
        // Each SavedAccount becomes one row view state, and the result replaces the whole recycler
        // list.
        doRequest(environmentRepository.getSavedAccounts(environmentId), {
            val list = it.map(SavedAccount::toViewState)
            setState(currentState.withRecyclerList(list))
        }, { })
    }

    fun showNotification() {
        // Navigates by the raw navigation id
        openPage(R.id.environment_info)
    }
}
