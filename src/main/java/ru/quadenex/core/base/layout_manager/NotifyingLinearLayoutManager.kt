package ru.quadenex.core.base.layout_manager

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** A vertical list layout that calls [onLayoutDone] after each completed layout pass. */
class NotifyingLinearLayoutManager(context: Context, private val onLayoutDone: () -> Unit) :
    LinearLayoutManager(context) {

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        onLayoutDone()
    }
}
