/*
 * Shows a fragment whose view is inflated from one fixed layout, with no state, listeners or view
 * model behind it; tearing down its view does only the base class work.
 */
package ru.quadenex.videocomfort.screens.empty

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ru.quadenex.videocomfort.R

class EmptyScreen : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_empty_layout, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
