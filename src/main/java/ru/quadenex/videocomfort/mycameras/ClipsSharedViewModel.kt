package ru.quadenex.videocomfort.mycameras

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject

/**
 * Activity-wide messages between the clip screens: CreateClipFragment
 * posts "SHARED_ACTION_CLIP_CREATED", the clips list reloads on it.
 */
class ClipsSharedViewModel @Inject constructor() : ViewModel() {

    private val items = MutableLiveData<Action>()

    fun getItems(): LiveData<Action> = items

    fun post(action: Action) {
        items.value = action
    }

    data class Action(val id: String)
}
